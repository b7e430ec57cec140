/*
 * Fetches suggestions off the main thread and, if the fragment is still added and the call
 * succeeds, binds them to tipsLayout, using an empty list when data is null.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Загрузка подсказок и вывод их в suggestBox. */
suspend fun ChartFragment.loadSuggestions() {
        val r = withContext(Dispatchers.IO) { VivaApi.suggest() }
        if (!isAdded) return
        if (r.ok) ChartFragment.bindClipRows(this, tipsLayout, r.data as List<*>? ?: emptyList<Any>())
    }
