package app.coroutines

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.delay
import ru.ixnoria.ultra.MainActivity

suspend fun CoroutineScope.LiveRefreshCoroutine(activity: MainActivity) {
    while (isActive) {
        // The tab is read every round, so switching tabs changes the next load.
        val isLive = activity.selectedTab == "live"
        // The load runs as a separate job and is not awaited; a slow load can overlap the next
        // round.
        activity.lifecycleScope.launch(Dispatchers.IO) { SendPresence(activity, isLive, null).j(Unit) }
        // Waits before the next round; the pause is scheduled by the dispatcher's delay support
        delay(30_000)
    }
}
