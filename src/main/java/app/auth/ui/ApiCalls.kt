package app.auth.ui

import android.os.Build
import app.auth.TokenRefresher
import app.data.model.CallStatusBody
import app.data.model.CallStatusResponse

/**
 * The sign-in's calls on the API client. Before sign-in there is no token to refresh, so [request]
 * only retries over the endpoints; [call] is the authorised request with refresh and retry.
 */
internal suspend fun <T> TokenRefresher.request(block: suspend () -> T): T = TokenRefresher.authorizeWithApp(block)

internal suspend fun <T> TokenRefresher.call(block: suspend () -> T): T = requestWithRetry(block)

/** `POST auth/call/status` for check [phoneNumber], with the pending invite code when there is one. */
internal suspend fun TokenRefresher.rpcCall(phoneNumber: String, linkingCode: String): CallStatusResponse =
    api.checkAuthCallStatus(CallStatusBody(phoneNumber, Build.MODEL, linkingCode.ifBlank { null }))
