/*
 * Suspend function object that calls AuthScreen.syncAccount with the app's appUpdate value and
 * true, ignoring the scope it receives.
 */
package app.onboarding

import app.auth2.AuthScreen
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class RefreshSessionTask(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthScreen.syncAccount(app.appUpdate, true)
    }
}
