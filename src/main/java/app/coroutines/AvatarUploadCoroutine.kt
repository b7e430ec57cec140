/*
 * Reads the chosen image off the main thread and stops if reading gave nothing or the bytes are
 * too many. Otherwise it uploads them with the token, reports the outcome in a toast and rebinds
 * any returned profile. Each of the three exits hides the progress view and re-enables the avatar
 * button.
 */
package app.coroutines

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.viva.ApiResult
import app.viva.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.ProfileActivity
import ru.ixnoria.ultra.R

suspend fun CoroutineScope.AvatarUploadCoroutine(
    activity: ProfileActivity,
    uri: Uri,
    token: String,
) {
    val upload = withContext(Dispatchers.IO) { ReadImageUpload(activity, uri, null).j(Unit) as Upload? }
    if (upload == null) {
        val view = activity.progress
        view.visibility = View.GONE
        val button = activity.avatarButton
        button.isEnabled = true
        Toast.makeText(activity, R.string.avatar_upload_error, Toast.LENGTH_LONG).show()
        return
    }
    // The limit is strict: 3145728 bytes passes, while 3145729 is refused before any upload call.
    if (upload.bytes.size > 3145728) {
        val view = activity.progress
        view.visibility = View.GONE
        val button = activity.avatarButton
        button.isEnabled = true
        Toast.makeText(activity, R.string.avatar_too_large, Toast.LENGTH_LONG).show()
        return
    }

    val result = withContext(Dispatchers.IO) { UploadAvatar(token, upload, null).j(Unit) as ApiResult }
    val view2 = activity.progress
    view2.visibility = View.GONE
    val button2 = activity.avatarButton
    button2.isEnabled = true
    // A blank server message falls back to a local string chosen by result.ok. A non-blank one is
    // shown as it is, on success too.
    val message = result.message.ifBlank {
        activity.getString(
            if (result.ok) {
                R.string.avatar_uploaded
            } else {
                R.string.avatar_upload_error
            }
        )
    }
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    val profile = result.data as UserProfile?
    if (profile != null) {
        ProfileActivity.bindProfile(activity, profile)
    }
}
