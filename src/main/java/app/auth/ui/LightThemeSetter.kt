/*
 * Saves the light theme as a job that ThemeSelectAction can launch on any coroutine scope.
 */
package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * setTheme's result is dropped with let {}, so this returns Unit.
 */
internal suspend fun setLightTheme(app: EssApp) = app.themeStore.setTheme(ThemeMode.Light).let {}

/** ThemeSelectAction's job for the light theme. */
class LightThemeSetter(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the stored app is used instead.
     */
    override suspend fun invoke(scope: CoroutineScope) = setLightTheme(app)
}
