/*
 * Fetches the chart of the given kind in the background and caches any successful result under
 * that kind. The hides of the progress bar and refresh indicator run for every reply, success or
 * failure.
 */
package app.chat

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.viva.Chart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.R

fun ChartFragment.loadCached(kind: String) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { VivaApi.chart(kind) }
        if (!isAdded) return@launch
        progressBar.visibility = View.GONE
        refreshLayout.setRefreshing(false)
        val chart = result.data as Chart?
        if (result.ok && chart != null) {
            chartCache[kind] = chart
            // A late reply for a kind that is no longer selected is cached but not drawn.
            if (kind == chartKey) showChart(chart)
        } else if (chartCache[kind] == null) {
            emptyText.text = if (result.message.isBlank()) {
                getString(R.string.error_generic)
            } else {
                result.message
            }
            emptyText.visibility = View.VISIBLE
        } else {
            Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }
}
