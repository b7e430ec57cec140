/*
 * Submits a clip vote in the background and updates the player's action button from the reply.
 */
package app.chat

import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.viva.ClipVote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.R

fun PlayerFragment.vote(body: ClipVote, button: Button) {
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) { VivaApi.submitVote(body) }
        if (!isAdded) return@launch
        // Ответ «уже голосовали» тоже считаем состоявшимся голосом
        val alreadyVoted = !result.ok && result.message.contains("голосовали", ignoreCase = true)
        if (result.ok || alreadyVoted) {
            // A copy with the same clip and entry ids and true as the third argument replaces
            // orderState and redraws the button.
            val done = ClipVote(body.clipId, body.entryId, true)
            orderState = done
            updateActionButton(done)
        } else {
            // Any other failure only re-enables the button, so the user can try again.
            button.isEnabled = true
        }
        // An already-voted reply has a non-blank message, so the toast shows that message rather
        // than error_generic.
        val text = if (result.message.isBlank()) {
            getString(if (result.ok) ru.ixnoria.ultra.R.string.voted else ru.ixnoria.ultra.R.string.error_generic)
        } else result.message
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
}
