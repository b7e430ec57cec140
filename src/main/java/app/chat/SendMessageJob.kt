/*
 * Posts the typed text on the IO dispatcher, then reports the outcome on the main thread.
 */
package app.chat

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.AuthActivity
import ru.ixnoria.ultra.R

// Отправка сообщения на сервер. При протухшем токене очищаем сессию и
// возвращаем на экран входа.
fun ChatFragment.submitMessage(sendText: String) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { VivaApi.sendMessage(this@submitMessage, sendText) }
        if (!isAdded) return@launch
        // The send button is re-enabled for every reply, before the token check.
        send.isEnabled = true
        if (!result.ok && (result.message.contains("Токен", ignoreCase = true)
                        || result.message.contains("token", ignoreCase = true))) {
            authStore.clear()
            startActivity(Intent(requireContext(), AuthActivity::class.java))
            requireActivity().finish()
            return@launch
        }
        // A non-blank server message wins; a blank one falls back to the sent or error string.
        val text = if (result.message.isBlank()) {
            getString(if (result.ok) R.string.chat_sent else R.string.chat_send_error)
        } else result.message
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        // Only a successful send resets the compose area: input text, mentions, reply bar and
        // emoji panel.
        if (result.ok) {
            input.setText("")
            mentions = null
            replyBar.visibility = View.GONE
            emojiScroll.visibility = View.GONE
            // With autoScroll on, the next loadHistory scrolls to the newest message.
            autoScroll = true
            input.requestFocus()
            // Reloads what is playing now, after the compose area has been reset.
            loadNowPlaying()
        }
    }
}
