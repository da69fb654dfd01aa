package app.tasks

import app.data.model.DeviceResponse
import app.push.PushTokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.selvatix.app.EssApp
import kotlinx.coroutines.tasks.await

suspend fun fetchPushToken(app: EssApp) {
    // Failures in token retrieval, the request or the DeviceResponse cast are all ignored.
    runCatching {
        val token = FirebaseMessaging.getInstance().getToken().await()
        app.getApiClient().requestWithRetry(PushTokenRequest(app, token, null, 2)) as DeviceResponse
    }
}
