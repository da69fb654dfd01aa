package app.onboarding

import app.data.model.RefreshBody
import app.data.model.TokenBody
import com.google.firebase.messaging.FirebaseMessaging
import com.selvatix.app.EssApp
import kotlinx.coroutines.tasks.await

internal class FcmTokenSyncTask(
    private val app: EssApp,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        // Captured before finish() clears the session, since logout still needs it afterwards.
        val refresh = app.session.refreshFlow.value
        // A failed token lookup or device deletion must not stop the local sign-out below.
        runCatching {
            val token = FirebaseMessaging.getInstance().token.await()
            app.apiClient.api.deleteDevices(TokenBody(token!!))
        }
        if (refresh.isNullOrBlank()) {
            finish()
            return
        }
        runCatching { app.apiClient.api.logout(RefreshBody(refresh)) }
        finish()
    }

    private suspend fun finish() {
        app.wsClient.disconnect()
        app.session.clearSession()
        onComplete()
    }
}
