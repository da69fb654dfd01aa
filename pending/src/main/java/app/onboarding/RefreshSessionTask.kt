package app.onboarding

import app.auth2.AuthScreen
import com.selvatix.app.EssApp

internal class RefreshSessionTask(private val app: EssApp) {
    suspend operator fun invoke() {
        // Calls syncAccount with the app update and the second argument fixed to true.
        AuthScreen.syncAccount(app.getAppUpdate(), true)
    }
}
