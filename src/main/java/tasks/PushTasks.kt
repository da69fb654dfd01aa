@file:Suppress("FunctionName")

package tasks

import app.data.model.DeviceResponse
import app.push.PushTokenRequest
import app.tasks.refreshSession
import com.selvatix.app.EssApp

// The work EssFirebaseMessagingService starts on the app scope for a push or a new token. The
// service calls each by this name inside runCatching, so each is a suspend function that does its
// work when called.

/** A new push token (onNewToken) goes to the server: POST devices, with requestWithRetry's retry. */
suspend fun TokenUploadTask(app: EssApp, token: String): DeviceResponse =
    app.apiClient.requestWithRetry(PushTokenRequest(app, token, null, 2)) as DeviceResponse

/**
 * A ring by push: the socket connects, so the call's signalling reaches the app (as
 * MainActivity.handleCallIntent does for the same ring, whatever onIncomingRing answers).
 */
suspend fun RingTask(app: EssApp) {
    app.ws.connect()
}

/** An "app.update" push: the update check (SessionRefresher: UpdateManager.checkForUpdate, not forced). */
suspend fun AppUpdateTask(app: EssApp) = refreshSession(app)
