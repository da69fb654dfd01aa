// Stand-in for the app's backend, written for this project's tests and start command: an okhttp
// MockWebServer whose Dispatcher serves the REST routes and upgrades `GET /ws` to the app's socket.
// In tests: `val server = StubServer().start()`, point the app at `server.url`, `server.shutdown()`;
// `server.offline = true` makes the server unreachable (as if the network were gone) until set back.
// Standalone: main(port [bindHost]) prints the URL and runs until killed.
package stub

import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

class StubServer : StubCallStore() {
    private val server = MockWebServer()
    private var host = "127.0.0.1"

    /** The routing table; later areas (calls, updates) append their routes here. */
    /** The update host's release (manifest and APK), served at `updates/...`. */
    val updates = StubUpdates()

    val routes: MutableList<Route> = (coreRoutes(this) + callRoutes(this) + updateRoutes(updates)).toMutableList()

    /**
     * Test switch: while true every new connection is dropped at once, a request on a kept-alive one is
     * dropped unanswered, and the open app sockets are cut, so the app sees the network as gone.
     */
    @Volatile var offline = false
        set(value) {
            field = value
            if (value) connectedUserIds().flatMap(::socketsOf).forEach(::cut)
        }

    init {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) else handle(request)

            // Consulted when a connection opens, before any request is read.
            override fun peek(): MockResponse =
                if (offline) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) else super.peek()
        }
    }

    /** Closes the TCP connection under an app socket, as a lost network would (a close frame if that is not reachable). */
    private fun cut(ws: WebSocket) {
        val streams = runCatching {
            RealWebSocket::class.java.getDeclaredField("streams").apply { isAccessible = true }.get(ws) as RealWebSocket.Streams?
        }.getOrNull()
        if (streams != null) runCatching { streams.source.close() } else ws.close(1001, "offline")
    }

    val port: Int get() = server.port
    val url: String get() = "http://${if (host == "0.0.0.0") "127.0.0.1" else host}:$port"

    @JvmOverloads
    fun start(port: Int = 0, bindHost: String = "127.0.0.1"): StubServer {
        host = bindHost
        server.start(InetAddress.getByName(bindHost), port)
        return this
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return json(400, obj("error" to "bad request"))
        val method = request.method.orEmpty()
        val path = url.pathSegments.filter { it.isNotEmpty() }
        val bearer = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        return locked {
            val token = bearer ?: if (path == listOf("ws")) url.queryParameter("token") else null
            val userId = userIdForAccess(token)
            requestList += LoggedRequest(method, "/" + path.joinToString("/"), url.query, userId)
            if (path == listOf("ws") && method == "GET") {
                return@locked if (userId == null) json(401, obj("error" to "unauthorized"))
                else MockResponse().withWebSocketUpgrade(SocketListener(userId, token!!))
            }
            // Literal segments win over parameters (e.g. a later `users/search` over `users/{id}`).
            val matches = routes.mapNotNull { r -> r.match(path)?.let { r to it } }.sortedBy { it.first.paramCount }
            val (route, params) = matches.firstOrNull { it.first.method == method }
                ?: return@locked if (matches.isEmpty()) json(404, obj("error" to "not found")) else json(405, obj("error" to "method not allowed"))
            if (route.auth == Auth.REQUIRED && userId == null) return@locked json(401, obj("error" to "unauthorized"))
            try {
                when (val out = route.handle(Req(method, url, params, userId, request.body.clone().readByteArray(), request.getHeader("Content-Type"), token))) {
                    is MockResponse -> out
                    is JsonObject -> json(200, out)
                    else -> error("route ${route.method} ${route.segments.joinToString("/")} returned ${out::class.simpleName}")
                }
            } catch (e: HttpError) {
                json(e.code, obj("error" to e.message))
            } catch (e: IllegalArgumentException) {
                json(400, obj("error" to (e.message ?: "bad request")))
            }
        }
    }

    private fun json(code: Int, body: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString())

    /** Server side of one app socket: answers pings, records frames, reports presence. */
    private inner class SocketListener(private val userId: String, private val accessToken: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            socketOpened(userId, webSocket, accessToken)
            webSocket.send(obj("type" to "hello", "userId" to userId).toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            socketFrame(userId, frame)
            callFrame(userId, frame)
            if (frame.str("type") == "ping") webSocket.send(obj("type" to "pong").toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            socketClosed(userId, webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = socketClosed(userId, webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = socketClosed(userId, webSocket)
    }
}

/** Standalone: `main(port [bindHost])`, e.g. port 18080; bindHost 0.0.0.0 to reach it from a device. */
fun main(args: Array<String>) {
    val server = StubServer().start(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1) ?: "127.0.0.1")
    println(server.url)
    Thread.currentThread().join()
}
