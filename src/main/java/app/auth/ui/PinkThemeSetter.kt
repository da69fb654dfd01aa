/*
 * Sets the pink theme in the app's theme store, packaged as a suspend job over a coroutine scope.
 */
package app.auth.ui

import app.session.ThemeMode
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The store call's result is discarded by let {}, giving Unit.
 */
internal suspend fun setPinkTheme(app: EssApp) = app.themeStore.setTheme(ThemeMode.Pink).let {}

/** ThemeSelectAction's job for the pink theme. */
class PinkThemeSetter(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the work runs through the stored app.
     */
    override suspend fun invoke(scope: CoroutineScope) = setPinkTheme(app)
}
