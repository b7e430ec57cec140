package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.R

fun ClipSearchFragment.loadPage(page: Int) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { searchPage() }
        // Ignore replies to superseded requests; only the one matching the latest page is
        // shown.
        if (!isAdded || page != this@loadPage.page) return@launch
        progressBar.visibility = View.GONE
        if (result.ok) {
            val list = result.data as List<*>? ?: emptyList<Any>()
            // Показываем только первые двадцать результатов
            val page = list.take(20)
            // Replace rather than append, so each reply shows at most twenty clips.
            resultsAdapter.clips.clear()
            resultsAdapter.clips.addAll(page)
            resultsAdapter.notifyDataSetChanged()
            if (page.isEmpty()) {
                statusText.text = getString(R.string.clips_empty)
                statusText.visibility = View.VISIBLE
            } else {
                statusText.visibility = View.GONE
            }
            // Кнопка «ещё», если всего результатов больше двадцати
            moreButton.visibility = if (result.total > 20) View.VISIBLE else View.GONE
        } else {
            // Ошибка поиска — показываем текст ответа
            statusText.text = result.message
            // On error the previous clips remain in the adapter.
            statusText.visibility = View.VISIBLE
        }
    }
}
