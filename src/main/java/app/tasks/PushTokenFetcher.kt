package app.tasks

import app.data.model.DeviceResponse
import app.push.PushTokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation

suspend fun fetchPushToken(app: EssApp) {
    // Failures in token retrieval, the request or the DeviceResponse cast are all ignored.
    runCatching {
        val token = FirebaseMessaging.getInstance().getToken().await()
        app.apiClient.requestWithRetry(PushTokenRequest(app, token, null, 2)) as DeviceResponse
    }
}

/**
 * Started by EssApp: once the saved session is loaded, each time the app becomes signed in (a
 * restored session at start, then every sign-in) the device's push token is registered
 * (fetchPushToken). A new token later comes through EssFirebaseMessagingService.onNewToken.
 */
class PushTokenRegistrar(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.session.loadJob.join()
        app.session.accessFlow.map { app.session.isLoggedIn }.distinctUntilChanged().collect { loggedIn ->
            if (loggedIn) fetchPushToken(app)
        }
    }
}
