/*
 * Reloads the chat history on the IO dispatcher and rebuilds the adapter's item list from scratch,
 * putting a DayItem header before each run of messages that share a date. Nothing changes unless
 * the fragment is still added and the reply is ok; the adapter is then fully refreshed.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.viva.ChatMessage
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Перед сообщениями каждого нового дня вставляем заголовок с датой.
fun ChatFragment.loadHistory() {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { VivaApi.messages() }
        if (!isAdded || !result.ok) return@launch
        // Null data becomes an empty list, so a successful but empty reply clears the chat.
        val messages = result.data as List<ChatMessage>? ?: emptyList()
        val items = adapter.items
        items.clear()
        var currentDay = ""
        for (message in messages) {
            val date = message.date
            // A blank date neither adds a header nor resets currentDay, so dates A, A, blank, B
            // give the header A, three messages, then the header B and one message.
            if (!date.isBlank() && date != currentDay) {
                // Дата с днём недели, первая буква заглавная; при ошибке разбора — как есть
                val title = try {
                    val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
                    if (parsed != null) {
                        SimpleDateFormat("d MMMM (EEEE)", Locale.getDefault()).format(parsed)
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                    } else {
                        date
                    }
                } catch (e: Exception) {
                    date
                }
                items.add(DayItem(title))  // свой заголовок дня
                currentDay = date
            }
            items.add(MessageItem(message))
        }
        adapter.notifyDataSetChanged()
        // Headers count as items, so items.size - 1 is always the last message, and scrolling
        // happens only when autoScroll is on.
        if (messages.isNotEmpty() && autoScroll) {
            list.scrollToPosition(items.size - 1)
        }
    }
}
