/*
 * Passes a single pending JSON payload to the owner's outgoingChannel through one emit call.
 */
package app.websocket

import kotlinx.serialization.json.JsonObject

/**
 * Coroutine body of WebSocketManager.
 */


class FlushPending(
    private val owner: WebSocketManager,
    private val payload: JsonObject,
) {
    suspend fun run() {
                owner.outgoingChannel.emit(payload)
    }
}
