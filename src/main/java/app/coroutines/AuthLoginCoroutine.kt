/*
 * Passes segment and type to the register or login path, chosen by isRegister, on the IO
 * dispatcher. Back on the caller's context, it either stores the returned values in preferences
 * and opens MainActivity, or shows the result message.
 */
package app.coroutines

import android.content.Intent
import app.viva.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.AuthActivity
import ru.ixnoria.ultra.MainActivity

suspend fun CoroutineScope.AuthLoginCoroutine(
    activity: AuthActivity,
    isRegister: Boolean,
    segment: String,
    type: String,
) {
    val result = withContext(Dispatchers.IO) {
        ApiClient.login(if (isRegister) "/api/auth/register" else "/api/auth/login", segment, type)
    }
    // Loading is switched off before the result is checked, so both success and failure leave the
    // screen out of its loading state.
    activity.setLoading(false)
    val profile = result.data as S2.d_2?
    if (result.ok && profile != null) {
        val store = activity.store
        // Both fields are cast to String, so a null or non-string value throws here before
        // anything is saved.
        val token = profile.n as String
        val name = profile.o as String
        val editor = store.prefs.edit()
        editor.putString("token", token)
        editor.putString("name", name)
        editor.apply()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes AuthActivity, so going back from MainActivity does not return to this
        // screen.
        activity.finish()
    } else {
        activity.showError(result.message)
    }
}
