package app.push

import app.data.model.RegisterDeviceBody
import com.selvatix.app.EssApp
import kotlin.coroutines.Continuation

/**
 * The request TokenRefresher.requestWithRetry runs (and runs again after a token refresh or an
 * endpoint switch) for a push token: kind 2 registers it, `POST devices {token, platform:
 * "android", tokenType: "alert"}`, and gives the DeviceResponse. Like a suspend lambda, it takes a
 * completion that is always null.
 */
class PushTokenRequest(
    private val app: EssApp,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        2 -> app.apiClient.api.registerDevice(RegisterDeviceBody(token))
        else -> throw IllegalArgumentException("PushTokenRequest kind $kind")
    }
}
