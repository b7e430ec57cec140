package app.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.R

private fun ClipSearchFragment.loadPage(page: Int) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { searchPage() }
        // Ignore replies to superseded requests; only the one matching the latest requestCount is
        // shown.
        if (!isAdded || page != requestCount) return@launch
        progress.visibility = View.GONE
        if (result.ok) {
            val list = result.data as List<*>? ?: emptyList<Any>()
            // Показываем только первые двадцать результатов
            val page = list.take(20)
            // Replace rather than append, so each reply shows at most twenty clips.
            adapter.clips.clear()
            adapter.clips.addAll(page)
            adapter.notifyDataSetChanged()
            if (page.isEmpty()) {
                empty.text = getString(R.string.clips_empty)
                empty.visibility = View.VISIBLE
            } else {
                empty.visibility = View.GONE
            }
            // Кнопка «ещё», если всего результатов больше двадцати
            more.visibility = if (result.total > 20) View.VISIBLE else View.GONE
        } else {
            // Ошибка поиска — показываем текст ответа
            empty.text = result.message
            // On error the previous clips remain in the adapter.
            empty.visibility = View.VISIBLE
        }
    }
}
