/*
 * Runs CheckAppVersion on the IO dispatcher and ends silently when no version comes back. A dialog
 * to download or skip is offered only when the returned version is newer than the built-in current
 * version and is not the one saved as skipped.
 */
package app.coroutines

import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.viva.ApiResult
import app.viva.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.MainActivity
import ru.ixnoria.ultra.R

suspend fun CoroutineScope.UpdateCheckCoroutine(activity: MainActivity) {
    val updateInfo = withContext(Dispatchers.IO) { CheckAppVersion(null).j(Unit) as ApiResult }.data as AppVersion? ?: return
    val context = activity
    val version = updateInfo.version
    val latestParts = MainActivity.parseVersionParts(version)
    val currentParts = MainActivity.parseVersionParts("1.0.9")
    val partCount = maxOf(latestParts.size, currentParts.size)
    // Compares the offered version with the installed one part by part; missing parts count as 0
    for (index in 0 until partCount) {
        val latestPart = if (index in 0..latestParts.lastIndex) latestParts[index] else 0
        val currentPart = if (index in 0..currentParts.lastIndex) currentParts[index] else 0
        // For example, offered parts [1,1] against current [1,0,9] are equal at index 0, and at
        // index 1 we have 1 > 0, so the dialog path runs. Lists [1,0,9] and [1,0,9,0] finish the
        // loop with no dialog.
        if (latestPart == currentPart) continue
        if (latestPart > currentPart) {
            val prefs = context.getSharedPreferences("viva_update", 0)
            // The skip only suppresses the dialog while the offered version string matches the
            // saved one exactly. Skip stores the current string here.
            if (prefs.getString("skipped_version", "") == version) return

            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.update_title)
                .setMessage(context.getString(R.string.update_message_version, version))
                .setPositiveButton(R.string.update_action_download) { _, _ ->
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.url))
                    )
                }
                .setNegativeButton(R.string.update_action_skip) { _, _ ->
                    prefs.edit().putString("skipped_version", version).apply()
                }
                .create()
                .show()
        }
        // The first differing part decides the outcome, so a lower offered part ends the check
        // with no dialog.
        return
    }
}
