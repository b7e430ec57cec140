package app.chat

import android.content.Intent
import app.viva.Clip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.AuthActivity

/** Запрос с проверкой ответа: ошибка токена ведёт к выходу и экрану входа, иначе результат показывается в диалоге. */
    suspend fun ClipSearchFragment.runAuthCheck(request: Clip) {
        val res = withContext(Dispatchers.IO) { VivaApi.orderInfo(request, this@runAuthCheck) }
        if (!isAdded) return
        val msg = res.message
        // Only a failed reply whose message contains the token word, in any case, logs the user
        // out. Other errors fall through to the dialog.
        if (!res.ok && (msg.contains("Токен", true) || msg.contains("token", true))) {
            // Saved auth data is cleared before going to the login screen, so it cannot reuse the
            // stale token.
            store.clear()
            startActivity(Intent(requireContext(), AuthActivity::class.java))
            requireActivity().finish()
            return
        }
        // A blank server message is replaced by a generic success or error text.
        val text = msg.ifBlank { getString(if (res.ok) R.string.check_ok else R.string.check_error) }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.check_title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }
