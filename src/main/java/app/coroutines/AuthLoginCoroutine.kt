package app.coroutines

import android.content.Intent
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
        RequestAuth(isRegister, segment, type)
    }
    // Loading is cleared before either branch, so the spinner stops on failure as well as success.
    activity.setLoading(false)
    val profile = result.data
    if (result.ok && profile != null) {
        val store = activity.store
        val token = profile.first
        val name = profile.second
        val editor = store.prefs.edit()
        editor.putString("token", token)
        editor.putString("name", name)
        editor.apply()
        // Finishing the auth screen keeps Back from returning to it after login.
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    } else {
        activity.showError(result.message)
    }
}
