/*
 * Fetches the profile for key on the IO dispatcher and hides the progress view. It then binds the
 * profile when the call succeeded with data, or else puts the result message in the status text.
 */
package app.coroutines

import android.view.View
import app.viva.ApiResult
import app.viva.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.ProfileActivity

suspend fun CoroutineScope.LoadProfileCoroutine(activity: ProfileActivity, key: String) {
    val result = withContext(Dispatchers.IO) {
        LoadProfile(key, null).j(Unit) as ApiResult
    }
    val view = activity.progress
    view.visibility = View.GONE
    val profile = result.data as UserProfile?
    if (result.ok && profile != null) {
        ProfileActivity.bindProfile(activity, profile)
    } else {
        val view2 = activity.status
        view2.text = result.message
    }
}
