package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Поиск клипов по запросу и вывод результатов в resultsBox. */
suspend fun ChartFragment.runSearch(query: String) {
        val r = withContext(Dispatchers.IO) { VivaApi.searchClips(query) }
        if (!isAdded) return
        // Null data shows an empty list. On failure the box keeps its old results.
        if (r.ok) ChartFragment.bindClipRows(this, clipsLayout, r.data as List<*>? ?: emptyList<Any>())
    }
