/*
 * Waits before the next reconnect, using an exponential delay with jitter, or one second when a
 * 1006 close follows a recent pong. It reports the chosen delay as telemetry, then reconnects.
 * From the second attempt on, it first fails over the endpoint, unless the one-second case
 * applied.
 */
package app.websocket

import app.core.AppServices
import app.update.EndpointSelector
import app.update.Telemetry
import com.selvatix.app.EssApp
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Coroutine body of WebSocketManager.
 */


class ReconnectBackoff(
    private val owner: WebSocketManager,
) {
    suspend fun run() {
            // The step is read and then incremented, so the first run uses attempt 0 and gets a
            // base of 1000 ms.
            val attempt = owner.backoffStep++
            val now = System.currentTimeMillis()
            // An abnormal close (1006) shortly after the last pong retries after one second.
            val peerGoneFast = owner.closeCode == 1006 &&
                (owner.lastPongMs > 0L && (now - owner.lastPongMs) < 20_000L)
            // For example, attempt 3 gives 2^3 = 8 and a base of 8000 ms. Attempts of 5 or more
            // cap at 32, and minOf then holds the base at 30000 ms.
            val exp = (1 shl attempt.coerceAtMost(5)).toDouble()
            val base = minOf(30_000.0, exp * 1000.0)
            // The jitter scales the base by 0.75 to 1.25, so an 8000 ms base waits between 6000
            // and 10000 ms.
            val jitter = 0.75 + Math.random() * 0.5
            val jittered = (jitter * base).toLong()
            val waitMs = if (peerGoneFast) {
                1000L
            } else {
                jittered
            }
            val payload = JSONObject()
                .put("attempt", attempt)
                .put("delayMs", waitMs.toInt())
                .put(
                    "cause",
                    if (owner.closeCode == 1006) "ws_closed_1006" else "ws_closed_${owner.closeCode}",
                )
            payload.put("backoffMs", base.toInt())
            // jitterMs is the signed difference from the base, for example -2000 for a 6000 ms
            // wait on an 8000 ms base.
            payload.put("jitterMs", (jittered - base.toLong()).toInt())
            Telemetry.enqueueEvent("client.reconnect.scheduled", payload)
            delay(waitMs)
            // Reconnecting stops here if the manager was disabled during the wait.
            if (!WebSocketManager.isEnabled()) return
            val app = runCatching { AppServices.app() }.getOrNull() as EssApp?
            if (!peerGoneFast && attempt >= 1) {
                runCatching { EndpointSelector.failover(app) }
                owner.connect(resetAttempts = true)
            } else {
                owner.connect(resetAttempts = true)
            }
    }
}
