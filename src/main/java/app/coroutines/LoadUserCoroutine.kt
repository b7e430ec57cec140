package app.coroutines

import app.viva.ApiResult
import app.viva.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixnoria.ultra.MainActivity
import ru.ixnoria.ultra.R

suspend fun CoroutineScope.LoadUserCoroutine(activity: MainActivity, token: String) {
    // Only data is checked, not ok, and a missing profile ends the coroutine with the name and
    // avatar views untouched.
    val profile = withContext(Dispatchers.IO) {
        FetchConfig(token, null).j(Unit) as ApiResult
    }.data as UserProfile? ?: return
    val name = profile.name
    // A blank name keeps whatever text the view already showed.
    if (!name.isBlank()) {
        val view = activity.userName
        view.text = name
    }
    // avatarUrl takes precedence over photoUrl. With neither set, the placeholder is set directly
    // and no image request is built.
    val avatar = profile.avatarUrl ?: profile.photoUrl
    if (avatar != null) {
        val avatarView = activity.userAvatar
        val context = avatarView.context
        val imageLoader = D1.a_2.a(context)
        val requestBuilder = N1.h_2(context)
        requestBuilder.c = avatar
        requestBuilder.e(avatarView)
        requestBuilder.b()
        requestBuilder.d(R.drawable.avatar_placeholder)
        requestBuilder.c(R.drawable.avatar_placeholder)
        imageLoader.b(requestBuilder.a())
    } else {
        val avatarView = activity.userAvatar
        avatarView.setImageResource(R.drawable.avatar_placeholder)
    }
}
