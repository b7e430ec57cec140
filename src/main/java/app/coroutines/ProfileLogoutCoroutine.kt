/*
 * Follows the same flow as LogoutCoroutine but starts from ProfileActivity and calls
 * ClearLocalData. The token call is skipped when none is stored, while clearing the store and
 * switching to AuthActivity always happen.
 */
package app.coroutines

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.AuthActivity
import ru.ixnoria.ultra.ProfileActivity

suspend fun CoroutineScope.ProfileLogoutCoroutine(activity: ProfileActivity) {
    val store = activity.store
    val token = store.token()
    if (token != null) {
        withContext(Dispatchers.IO) {
            ClearLocalData(token, null).j(Unit)
        }
    }
    val store2 = activity.store
    store2.clear()
    activity.startActivity(Intent(activity, AuthActivity::class.java))
    activity.finish()
}
