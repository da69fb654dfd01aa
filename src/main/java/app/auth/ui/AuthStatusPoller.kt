package app.auth.ui

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth.session.signInCoroutine
import app.auth.session.stopJob
import app.data.model.CallStatusResponse
import com.selvatix.app.EssApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

class AuthStatusPoller(
    private val app: EssApp,
    private val stoppedFlag: MutableState<Boolean>,
    private val phone: String,
    private val code: String,
    private val cancelState: MutableState<String?>,
    private val timeoutState: MutableState<AuthState>,
    private val confirmState: MutableState<Job?>,
    private val hintStateIn: MutableState<String>,
    private val sessionIdState: MutableState<String>,
    private val authStateIn: MutableState<AuthState>,
    private val ctx: Context,
    private val dispatcher: () -> Unit,
    private val messageStateIn: MutableState<String>,
    private val timerState: MutableLongState
) {
    suspend fun poll(scope: CoroutineScope) {
        var poll = 0
        val maxPolls = 300
        // sign-in attempts after a "confirmed" status that did not succeed
        var signInAttempts = 0
        // consecutive failed status requests
        var failures = 0
        while (poll < maxPolls) {
            if (!scope.isActive || stoppedFlag.value) return
            poll++
            try {
                val statusResp: CallStatusResponse = withTimeout(8000L) {
                    app.apiClient.rpcCall(
                        phoneNumber = phone,
                        linkingCode = code,
                    )
                }
                failures = 0
                when (statusResp.status) {
                    "confirmed" -> {
                        val signedIn = signInCoroutine(app, stoppedFlag, authStateIn, ctx, dispatcher, messageStateIn, timeoutState, cancelState, statusResp)
                        if (signedIn) {
                            stopJob(confirmState)
                            return
                        }
                        // Gives up after 8 confirmed responses whose sign-in did not succeed.
                        if (++signInAttempts >= 8) {
                            cancelState.value = app.languageStore.string("auth.sessionIssued")
                            stopJob(confirmState)
                            return
                        }
                        delay(400L)
                        // Skips the normal interval below, so a retry after a failed sign-in waits
                        // only 400 ms.
                        continue
                    }
                    "expired" -> {
                        cancelState.value = app.languageStore.string("auth.callExpired")
                        timeoutState.value = AuthState.Phone
                        stopJob(confirmState)
                        return
                    }
                    "stale" -> {
                        cancelState.value = statusResp.error ?: app.languageStore.string("api.callAuthHint")
                        // A stale status drops the hint and session id so the flow restarts from
                        // phone entry.
                        hintStateIn.value = ""
                        sessionIdState.value = ""
                        timeoutState.value = AuthState.Phone
                        stopJob(confirmState)
                        return
                    }
                    else -> { /* pending, keep polling */ }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the polling scope propagates instead of being
                // counted as a request failure below.
                throw e
            } catch (e: Exception) {
                // After 8 consecutive failures the error is shown, but polling keeps going; the
                // counter is reset by any successful response.
                if (++failures >= 8) {
                    cancelState.value = e.message ?: app.languageStore.string("common.error")
                }
            }
            // Polls every 400 ms while the timer deadline is still ahead, then falls back to 1 s.
            val delayMs = if (System.currentTimeMillis() < timerState.longValue) 400L else 1000L
            delay(delayMs)
        }
        // Reached only when all 300 polls end without a final status.
        cancelState.value = app.languageStore.string("auth.timeout")
        timeoutState.value = AuthState.Phone
        stopJob(confirmState)
    }
}
