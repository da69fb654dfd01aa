/*
 * Clears the app session; PeriodicRefresher wraps that call as a coroutine block and ignores its
 * scope argument.
 */
package app.tasks

import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Each call runs once and only clears the session, with no timer or repetition here.
 */
suspend fun refreshPeriodically(app: EssApp) {
    app.session.clearSession()
}

/** refreshPeriodically launched as a coroutine block (ActionJobStarter's default kind). */
class PeriodicRefresher(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshPeriodically(app)
}
