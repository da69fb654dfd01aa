/*
 * Makes one connection attempt, tagged with a generation number. It refreshes the session token,
 * builds the socket URL from the active base URL, replaces the owner's socket, then polls until
 * the socket opens. Each step checks the generation against connectionSeq, so a superseded attempt
 * stops.
 */
package app.websocket

import android.util.Log
import app.update.EndpointSelector
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.Request

/**
 * Coroutine body of WebSocketManager.
 */


internal class ConnectLoop(
    private val owner: WebSocketManager,
    private val generation: Int,
    private val scope: CoroutineScope,
) {
    suspend fun run() {
            try {
                owner.session.refreshIfExpired()
            } catch (e: Exception) {
                Log.w("EssWs", "token refresh failed", e)
                // A failed refresh retries through scheduleConnect only when no newer attempt has
                // started.
                if (generation == owner.connectionSeq.get()) WebSocketManager.scheduleConnect(owner)
                return
            }
            // A newer attempt began during the refresh, so this one quits without touching the
            // socket.
            if (generation != owner.connectionSeq.get()) return
            val token = owner.appState.accessFlow.value as String?
            if (token != null) {
                val base = EndpointSelector.activeBaseUrl()
                // An https base becomes wss and an http base becomes ws, with the URL-encoded
                // token and the platform appended as query parameters.
                val wsUrl = "${base.replace("https://", "wss://").replace("http://", "ws://")}/ws?token=${
                    URLEncoder.encode(token, "UTF-8")
                }&platform=android"
                // The previous socket is closed with code 1000 and both flags are cleared before
                // the new socket is created.
                owner.socket?.close(1000, "replace")
                owner.openState.value = false
                owner.readyState.value = false
                val request = Request.Builder().url(wsUrl).build()
                val listener = SocketListener(generation, owner, token)
                owner.socket = owner.httpClient.newWebSocket(request, listener)
            }
            val ws = owner.socket
            // With no token and no earlier socket, the attempt reschedules itself if it is still
            // current.
            if (ws == null || generation != owner.connectionSeq.get()) {
                if (generation == owner.connectionSeq.get()) WebSocketManager.scheduleConnect(owner)
                return
            }
            // Polls every 50 ms, so run returns only once the socket opens, the generation changes
            // or the scope is cancelled.
            while (scope.isActive && generation == owner.connectionSeq.get() && !owner.openState.value) {
                delay(50)
            }
    }
}
