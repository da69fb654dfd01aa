package app.onboarding

import app.session.ThemeMode
import com.selvatix.app.EssApp

internal class DarkThemeTask(
    private val app: EssApp,
) {
    /**
     * Switches to Dark mode only; session and server state stay untouched.
     */
    suspend fun run() {
        app.themeStore.setMode(ThemeMode.Dark)
    }
}
