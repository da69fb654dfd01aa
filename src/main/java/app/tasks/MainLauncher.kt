package app.tasks

import app.core.AppServices
import com.selvatix.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun launchMain(activity: MainActivity) {
    // The app comes from AppServices rather than from a parameter.
    AppServices.app().sync.acceptPendingInvite(activity)
}

/** Started by MainActivity.onNewIntent on the app scope when signed in: see launchMain. */
class MainLauncher(private val activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchMain(activity)
}
