package app.websocket

import app.auth.TokenRefresher
import app.session.SessionManager
import app.update.Dns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's one socket to the backend (`<base>/ws?token=`). Each connect starts a new generation
 * (connectionSeq); pieces of an older generation stop touching the socket. The pieces live in
 * ConnectLoop, SocketListener, AuthTimeout, PingLoop, ReconnectBackoff, DelayedConnect and
 * FlushOutbox/FlushPending.
 */
class WebSocketManager(
    @JvmField val appState: SessionManager,
    @JvmField val session: TokenRefresher,
    private val scope: CoroutineScope,
) {
    @JvmField val openState = MutableStateFlow(false)
    @JvmField val readyState = MutableStateFlow(false)
    @JvmField val connectionSeq = AtomicInteger(0)
    @JvmField @Volatile var lastPongMs = 0L
    @JvmField @Volatile var lastMessageMs = 0L
    @JvmField @Volatile var closeCode = 0
    @JvmField var backoffStep = 0
    @JvmField var connectJob: Job? = null

    @JvmField val httpClient: OkHttpClient = OkHttpClient.Builder()
        .dns(Dns)
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    /** Payloads to send; collected here and written to the open socket. */
    @JvmField val outgoingChannel = MutableSharedFlow<JsonObject>(extraBufferCapacity = 64)

    private val incoming = MutableSharedFlow<JsonObject>(extraBufferCapacity = 256)

    /** Every event the server sends except pong, as parsed JSON objects. */
    val messages: SharedFlow<JsonObject> = incoming

    /** Each new socket gets its own auth timeout. */
    @Volatile var socket: WebSocket? = null
        set(value) {
            field = value
            if (value != null) scope.launch { AuthTimeout(this@WebSocketManager, value).run() }
        }

    init {
        scope.launch { outgoingChannel.collect { sendRaw(it.toString()) } }
    }

    /**
     * Starts a connect unless one is running or the socket is open; with [resetAttempts] a new
     * generation always starts and replaces the current socket.
     */
    @JvmOverloads
    fun connect(resetAttempts: Boolean = false) {
        enabled = true
        if (!resetAttempts && (openState.value || connectJob?.isActive == true)) return
        val generation = connectionSeq.incrementAndGet()
        connectJob?.cancel()
        connectJob = scope.launch { ConnectLoop(this@WebSocketManager, generation, this).run() }
    }

    /** Connects a little later when no socket is open (e.g. on resume). */
    fun ensureConnected() {
        enabled = true
        if (!openState.value) scope.launch { DelayedConnect(this@WebSocketManager).run() }
    }

    /** Drops the socket and reconnects (after an endpoint switch). */
    fun reset() {
        socket?.cancel()
        connect(resetAttempts = true)
    }

    fun disconnect() {
        enabled = false
        connectionSeq.incrementAndGet()
        connectJob?.cancel()
        socket?.close(1000, "bye")
        socket = null
        openState.value = false
        readyState.value = false
    }

    fun sendRaw(text: String): Boolean = openState.value && socket?.send(text) == true

    /** Queues one event for the socket. */
    fun send(payload: JsonObject) {
        scope.launch { FlushOutbox(this@WebSocketManager, payload).run() }
    }

    internal fun onOpen(generation: Int) {
        if (generation != connectionSeq.get()) return
        backoffStep = 0
        lastMessageMs = System.currentTimeMillis()
        openState.value = true
        readyState.value = true
        scope.launch { PingLoop(this@WebSocketManager, this).run() }
    }

    internal fun onEvent(generation: Int, event: JsonObject) {
        if (generation != connectionSeq.get()) return
        lastMessageMs = System.currentTimeMillis()
        if ((event["type"] as? kotlinx.serialization.json.JsonPrimitive)?.content == "pong") {
            lastPongMs = lastMessageMs
            return
        }
        incoming.tryEmit(event)
    }

    internal fun onClosed(generation: Int, code: Int) {
        if (generation != connectionSeq.get()) return
        closeCode = code
        openState.value = false
        readyState.value = false
        socket = null
        if (enabled) scheduleConnect(this)
    }

    companion object {
        @Volatile private var enabled = true

        @JvmStatic
        fun isEnabled(): Boolean = enabled

        /** Reconnects after a backoff (see ReconnectBackoff). */
        @JvmStatic
        fun scheduleConnect(owner: WebSocketManager) {
            if (!enabled) return
            owner.scope.launch { ReconnectBackoff(owner).run() }
        }
    }
}
