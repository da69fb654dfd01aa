/*
 * Saves the dark theme through the app's theme store, wrapped as a suspend job that takes a
 * coroutine scope.
 */
package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * let {} drops setTheme's result, so this returns Unit.
 */
internal suspend fun setDarkTheme(app: EssApp) = app.themeStore.setTheme(ThemeMode.Dark).let {}

/** ThemeSelectAction's job for the dark theme. */
class DarkThemeSetter(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; it only fills the function type's parameter.
     */
    override suspend fun invoke(scope: CoroutineScope) = setDarkTheme(app)
}
