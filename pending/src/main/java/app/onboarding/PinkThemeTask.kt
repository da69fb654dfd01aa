package app.onboarding

import app.session.ThemeMode
import com.selvatix.app.EssApp

internal class PinkThemeTask(
    private val app: EssApp,
) {
    /**
     * Switches to Pink mode only; session and server state stay untouched.
     */
    suspend fun run() {
        app.themeStore.setMode(ThemeMode.Pink)
    }
}
