/*
 * Keeps an open socket alive by sending a ping every twelve seconds and recording the send time.
 * It forces a fresh connect when no message has arrived for over 20 seconds or no pong for over
 * 50. The loop ends when the open flag drops or the scope is cancelled.
 */
package app.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Coroutine body of WebSocketManager.
 */


class PingLoop(
    private val owner: WebSocketManager,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
            if (!scope.isActive || !owner.openState.value) return
            delay(12_000L)
            while (owner.openState.value) {
                val now = System.currentTimeMillis()
                // A zero timestamp means nothing has been recorded yet, so neither staleness check
                // fires before the first message or pong.
                if (owner.lastMessageMs > 0L && now - owner.lastMessageMs > 20_000L) {
                    owner.connect(resetAttempts = true)
                    return
                }
                if (owner.lastPongMs > 0L && now - owner.lastPongMs > 50_000L) {
                    owner.connect(resetAttempts = true)
                    return
                }
                owner.lastMessageMs = now
                owner.sendRaw("""{"type":"ping"}""")
                if (!scope.isActive || !owner.openState.value) return
                delay(12_000L)
            }
    }
}
