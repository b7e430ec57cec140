package app.chat

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.viva.Chart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.R

private fun ChartFragment.loadCached(kind: String) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { api.chart(kind) }
        if (!isAdded) return@launch
        progress.visibility = View.GONE
        refresh.setRefreshing(false)
        val chart = result.data as Chart?
        if (result.ok && chart != null) {
            // Cache every successful chart, but bind it only if its kind is still selected.
            chartsByKind[kind] = chart
            if (kind == selectedKind) bindChart(chart)
        } else if (chartsByKind[kind] == null) {
            empty.text = if (result.message.isBlank()) {
                getString(R.string.error_generic)
            } else {
                result.message
            }
            empty.visibility = View.VISIBLE
        } else {
            Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }
}
