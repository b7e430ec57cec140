package app.chat

import android.widget.ImageButton
import android.widget.Toast
import app.viva.Clip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Отправка заявки: по ответу снова включает кнопку, показывает сообщение и при успехе обновляет чарт и страницу. */
    suspend fun ChartFragment.submitClip(
        request: Clip,
        submitBtn: ImageButton,
    ) {
        val r = withContext(Dispatchers.IO) {
            VivaApi.voteClipInList(request)
        }
        if (!isAdded) return
        // This runs only while attached. After an early return the button stays disabled.
        submitBtn.isEnabled = true
        val msg = r.message.ifBlank {
            getString(if (r.ok) R.string.vote_ok else R.string.vote_error)
        }
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
        // Chart and page reload only on success, so a failed submit keeps the current view.
        if (r.ok) {
            loadChart(true)
            loadSuggestions()
        }
    }
