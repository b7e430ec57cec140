/*
 * Fetches the current live info in the background and passes it, with orderState, to bindOrder; a
 * detached fragment or null data is ignored.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.viva.LiveNow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PlayerFragment.loadInfo() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { VivaApi.info() }
        if (!isAdded) return@launch
        val info = result.data as LiveNow? ?: return@launch
        bindOrder(info, orderState)
    }
}
