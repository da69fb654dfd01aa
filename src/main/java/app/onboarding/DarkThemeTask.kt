/*
 * Switches the app's theme store to dark mode when invoked; the coroutine scope passed in goes
 * unused.
 */
package app.onboarding

import app.session.ThemeMode
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The completion continuation is accepted but never stored or read.
 */
internal class DarkThemeTask(
    private val app: EssApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.themeStore.setMode(ThemeMode.Dark)
    }
}
