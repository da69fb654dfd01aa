/*
 * Emits one JSON payload into the owner's outgoingChannel, and run returns once that emit returns.
 */
package app.websocket

import kotlinx.serialization.json.JsonObject

/**
 * Coroutine body of WebSocketManager.
 */


class FlushOutbox(
    private val owner: WebSocketManager,
    private val payload: JsonObject,
) {
    suspend fun run() {
                owner.outgoingChannel.emit(payload)
    }
}
