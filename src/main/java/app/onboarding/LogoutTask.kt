/*
 * Suspend function object whose only work is passing the held ConfigHolder to the app's language
 * store through setLanguage. It ignores the scope it receives.
 */
package app.onboarding

import app.session.ConfigHolder
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class LogoutTask(
    private val app: EssApp,
    private val request: ConfigHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.languageStore.setLanguage(request)
    }
}
