package app.onboarding

import app.session.ConfigHolder
import com.selvatix.app.EssApp

internal class LogoutTask(
    private val app: EssApp,
    private val request: ConfigHolder,
) {
    /**
     * Hands the held config to the language store's p, nothing more.
     */
    suspend operator fun invoke() {
        app.languageStore.setLanguage(request)
    }
}
