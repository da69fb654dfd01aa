/*
 * After 900 ms, starts a connect with reset attempts, unless the socket is already open or a
 * connect job is still active.
 */
package app.websocket

import kotlinx.coroutines.delay

/**
 * Coroutine body of WebSocketManager.
 */




internal class DelayedConnect(
    private val owner: WebSocketManager,
) {
    suspend fun run() {
            delay(900L)
            if (!owner.openState.value && (owner.connectJob == null || owner.connectJob?.isActive != true)) {
                owner.connect(resetAttempts = true)
            }
    }
}
