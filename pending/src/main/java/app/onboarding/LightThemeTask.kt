package app.onboarding

import app.session.ThemeMode
import com.selvatix.app.EssApp

internal class LightThemeTask(
    private val app: EssApp,
) {
    /**
     * Switches to Light mode only; session and server state stay untouched.
     */
    suspend fun run() {
        app.themeStore.setMode(ThemeMode.Light)
    }
}
