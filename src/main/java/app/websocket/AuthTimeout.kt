/*
 * Waits twelve seconds after a socket is created, then cancels that socket if the owner's open
 * flag is still false.
 */
package app.websocket

import android.util.Log
import kotlinx.coroutines.delay
import okhttp3.WebSocket

/**
 * Coroutine body of WebSocketManager.
 */


class AuthTimeout(
    private val owner: WebSocketManager,
    private val socket: WebSocket,
) {
    suspend fun run() {
            delay(12_000L)
            if (!owner.openState.value) {
                Log.w("EssWs", "auth timeout")
                socket.cancel()
            }
    }
}
