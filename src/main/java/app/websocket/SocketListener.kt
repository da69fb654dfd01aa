package app.websocket

import android.util.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** Listener of one socket generation; everything it hears goes to its WebSocketManager. */
class SocketListener(
    private val generation: Int,
    private val owner: WebSocketManager,
    @Suppress("unused") private val token: String,
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        owner.onOpen(generation)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val event: JsonObject = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        owner.onEvent(generation, event)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        owner.onClosed(generation, code)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.w("EssWs", "socket failure: ${t.message}")
        owner.onClosed(generation, 1006)
    }
}
