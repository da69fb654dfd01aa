package app.onboarding

import app.data.model.RefreshBody
import app.data.model.TokenBody
import com.google.firebase.messaging.FirebaseMessaging
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class FcmTokenSyncTask(
    private val app: EssApp,
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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

    // Clearing the session brings sign-in back, which cancels the settings screen's scope this runs
    // in: the rest of the sign-out still runs.
    private suspend fun finish() = withContext(NonCancellable) {
        app.ws.disconnect()
        app.session.clearSession()
        // The cached chats and messages were the signed-out user's: the next sign-in starts empty.
        withContext(Dispatchers.IO) { app.db.clearAllTables() }
        onComplete()
    }
}
