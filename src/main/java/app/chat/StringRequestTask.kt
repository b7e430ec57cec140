/*
 * Runs a named query on the IO dispatcher and drops its result; there is no isAdded check and no
 * UI update.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ChatFragment.stringRequest(queryName: String) {
    lifecycleScope.launch {
        withContext(Dispatchers.IO) { VivaApi.runQuery(queryName) }
    }
}
