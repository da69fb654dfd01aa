package app.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telecom.DisconnectCause
import android.util.Log
import app.auth.TokenRefresher
import app.data.model.CallInfo
import app.data.model.StartCallBody
import app.session.SessionManager
import app.webrtc.callback.PeerConnectionObserver
import app.websocket.WebSocketManager
import com.selvatix.app.EssApp
import com.selvatix.app.call.CallForegroundService
import com.selvatix.app.call.EssConnectionService
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import repository.FetchLambda

/**
 * Runs the app's calls: one call at a time, its state in [callState] (the call screen reads
 * [state], the same flow).
 *
 * - Outgoing: [startOutgoingCall] fetches the ICE servers (GET calls/ice-servers?hint=ru, whose flags
 *   set the path policy), creates the call (POST calls), then polls GET calls/{id} until it is answered
 *   (SignalingEventProcessor). `call.accepted` (socket or poll) makes it Connecting and this side, the
 *   caller, sends the offer; the answer and ICE candidates come back over the socket and the poll.
 * - Incoming: the socket's `call.ring` (CallSignalHandler), a push or the call intent ([onIncomingRing])
 *   make it Incoming with the ringing notification, the call service and the Telecom connection
 *   ([registerIncoming]); [acceptCall] (screen, notification, Telecom) answers it (POST calls/{id}/accept)
 *   and answers the caller's offer; [rejectCall] declines it.
 * - Signals go out as POST calls/{id}/signal and, while the flag dualWriteEnabled is on, over the
 *   socket too; each carries a signalId so the other side drops repeats. ICE candidates are sent in
 *   batches every ice_http_batch_ms.
 * - ICE connected: the keepalive (`call.diag`), the quality poll and the media watchdog start; media
 *   seen ([markMediaUp]) makes the call Active and starts its duration. A lost connection shows
 *   `reconnecting`, switches the path (relay) or restarts ICE, and ends the call after
 *   DisconnectWatchdog's 25 s.
 * - [endCall] ends it here and on the server; [handleCallEnded] ends it when the other side did.
 */
class CallManager(
    @JvmField val app: EssApp,
    @JvmField val apiClient: TokenRefresher,
    @JvmField val session: SessionManager,
    @JvmField val ws: WebSocketManager,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField val callState = MutableStateFlow(CallUiState())

    /** The same flow as [callState], for readers. */
    @JvmField val state: StateFlow<CallUiState> = callState

    /** The REST client (the code's name for [apiClient]). */
    @JvmField val dispatcher: TokenRefresher = apiClient

    /** The socket signals and diagnostics go through. */
    @JvmField val signaling: WebSocketManager = ws

    @JvmField val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @JvmField val jsonCodec: Json = json

    /** The EGL context the video renderers share; null where it could not be made. */
    @JvmField var eglBase: EglBase? = runCatching { EglBase.create() }.getOrNull()

    @JvmField @Volatile var peerConnection: PeerConnection? = null
    @JvmField @Volatile var preflightJob: Job? = null
    @JvmField @Volatile var statsJob: Job? = null
    @JvmField @Volatile var qualityJob: Job? = null

    /** When ICE first connected in this call (ms); 0 before. */
    @JvmField @Volatile var connectedAt: Long = 0L

    /** Both sides agreed on relay after a path switch: media on it counts as up. */
    @JvmField @Volatile var relayLocked = false

    /** The last kind of media evidence the stats showed (packets, bytes, rtcp, consent). */
    @JvmField @Volatile var lastMediaKind: String? = null
    @JvmField @Volatile var restartIssued = false

    /** This side made the call: it sends the offers, the other side answers. */
    @JvmField @Volatile var isInitiator = false
    @JvmField @Volatile var iceRestarted = false
    @JvmField @Volatile var reconnectEnabled = true

    /** ICE uses TURN relays only (path "relay"); else any candidate (path "all"). */
    @JvmField @Volatile var useRelayOnly = false
    @JvmField @Volatile var relayPreferred = false
    @JvmField @Volatile var iceServers: List<PeerConnection.IceServer> = emptyList()
    @JvmField @Volatile var pathSwitchPending = false
    @JvmField @Volatile var pathSwitchAcked = false

    /** The call this device answered or made; a call ringing here is not active yet. */
    @JvmField @Volatile var activeCallId: String? = null
    @JvmField @Volatile var lastOfferCallId: String? = null

    /** Calls known to have ended (a late ring for one of them is dropped); the last 32. */
    @JvmField val endedCallIds = ConcurrentLinkedDeque<String>()

    /** The ringing call was answered (here or, for the caller, by the other side). */
    @JvmField @Volatile var answered = false

    /** Call ids rung here, with when (ms). */
    private val recentRings = HashMap<String, Long>()

    private val negotiation = Mutex()
    private var factory: PeerConnectionFactory? = null
    private var audioSource: AudioSource? = null
    private var localAudio: AudioTrack? = null
    private var videoSource: VideoSource? = null
    private var localVideo: VideoTrack? = null
    private var capturer: CameraVideoCapturer? = null
    private var textureHelper: SurfaceTextureHelper? = null

    /** An offer that came while the call still rang here; answered on accept. */
    @Volatile private var pendingOffer: SessionDescription? = null
    private val pendingRemoteIce = ArrayList<IceCandidate>()
    private val pendingLocalIce = ArrayList<Map<String, Any?>>()

    @Volatile private var acceptWatchJob: Job? = null
    @Volatile private var connectTimeoutJob: Job? = null
    @Volatile private var counterJob: Job? = null
    @Volatile private var heartbeatJob: Job? = null
    @Volatile private var iceFlushJob: Job? = null
    @Volatile private var mediaUp = false
    @Volatile private var lastSwitchAt = 0L
    @Volatile private var lastMediaAt = 0L
    @Volatile private var lastTurnPingMs: Double? = null
    @Volatile private var lastStats: CallSnapshot? = null

    init {
        CallPathPolicy.appContext = app
        val prefs = app.getSharedPreferences("ess.callpath", Context.MODE_PRIVATE)
        // The flags the server sent last time, until GET calls/ice-servers brings new ones.
        CallPathPolicy.flags = CallPathFlags(
            prefs.getBoolean("dual_write_enabled", true),
            prefs.getBoolean("relay_default_enabled", false),
            prefs.getBoolean("degraded_switch_enabled", false),
            prefs.getBoolean("p2p_promotion_enabled", false),
        )
    }

    // ---- the contract with the screens ----

    /**
     * Calls [peerId] in chat [chatId] ([kind] "audio" or "video"; [title] is the name shown). Does
     * nothing while another call runs; a failure ends the call with its reason.
     */
    suspend fun startOutgoingCall(chatId: String, kind: String, title: String, peerId: String?) {
        val current = callState.value
        if (current.phase != CallStatus.Idle && current.phase != CallStatus.Ended) return
        resetCall()
        isInitiator = true
        val video = kind == "video"
        callState.value = CallUiState(CallStatus.Outgoing, null, title, kind, false, !canUseCamera() && video, video, null, null, null, false, 0, false)
        startAudio(video)
        CallServiceLauncher.startCallServiceFull(app, title, true, false, null, kind, chatId, peerId)
        try {
            fetchIceServers()
            val call = postCallInvite(chatId, kind, peerId)
            if (callState.value.phase != CallStatus.Outgoing) {
                // Hung up while the call was being made: it ends on the server too.
                rememberEndedCall(call.id)
                runCatching { dispatcher.requestWithRetry(CallActionRunner(this, call.id, null, 3)) }
                return
            }
            activeCallId = call.id
            callState.update { it.copy(call = call) }
            CallServiceLauncher.startCallServiceFull(app, title, true, false, call.id, kind, chatId, peerId)
            createPeerConnection(peerId, useRelayOnly)
            if (closeIfGone(call.id)) return
            startAcceptWatch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "startOutgoingCall: $e")
            if (callState.value.phase == CallStatus.Outgoing) finishCall(startError(e), DisconnectCause.ERROR)
        }
    }

    /** Answers the call ringing here. */
    suspend fun acceptCall() {
        val st = callState.value
        val call = st.call ?: return
        if (st.phase != CallStatus.Incoming) return
        answered = true
        activeCallId = call.id
        isInitiator = false
        callState.value = st.copy(phase = CallStatus.Connecting)
        IncomingCallNotifier.cancel(app, call.id)
        CallServiceLauncher.startCallServiceFull(app, st.peerName, false, false, call.id, st.kind, call.chatId, call.callerId)
        runCatching { EssConnectionService.activeConnection?.setActive() }
        startAudio(st.kind == "video")
        try {
            fetchIceServers()
            createPeerConnection(call.callerId, useRelayOnly)
            if (closeIfGone(call.id)) return
            val accepted = dispatcher.requestWithRetry(CallActionRunner(this, call.id, null, 0))
            if (accepted.call.status == "ended") {
                handleCallEnded(call.id, null)
                return
            }
            callState.update { if (it.call?.id == call.id) it.copy(call = accepted.call) else it }
            connectTimeoutJob?.cancel()
            connectTimeoutJob = scope.launch(block = ConnectTimeoutCheck(this, null))
            pendingOffer?.let { offer ->
                pendingOffer = null
                answerOffer(call.id, offer)
            }
            startAcceptWatch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "acceptCall: $e")
            if (callState.value.call?.id == call.id && callState.value.phase == CallStatus.Connecting) {
                finishCall(if (e is retrofit2.HttpException && e.code() == 409) ENDED_ELSEWHERE else "Не удалось принять звонок", DisconnectCause.ERROR)
            }
        }
    }

    /** Declines the call ringing here (POST calls/{id}/reject, `call.reject` on the socket, then ends it). */
    fun rejectCall() {
        val callId = callState.value.call?.id
        scope.launch { callRejector(this@CallManager, callId) }
    }

    /** Ends the current call here and, when this device took part in it, on the server. [reason] is shown. */
    fun endCall(reason: String?) {
        val st = callState.value
        if (st.phase == CallStatus.Idle || st.phase == CallStatus.Ended) return
        val call = st.call
        val tellServer = call != null && (isInitiator || activeCallId == call.id)
        if (call != null) rememberEndedCall(call.id)
        if (reason == DROPPED) saveP2pHistory(false)
        finishCall(reason, if (reason == null) DisconnectCause.LOCAL else DisconnectCause.ERROR)
        if (tellServer && call != null) {
            scope.launch { runCatching { dispatcher.requestWithRetry(CallActionRunner(this@CallManager, call.id, null, 3)) } }
        }
    }

    fun toggleMute() {
        val muted = !callState.value.muted
        localAudio?.setEnabled(!muted)
        callState.update { it.copy(muted = muted) }
    }

    fun toggleSpeaker() {
        val on = !callState.value.speaker
        setSpeaker(on)
        callState.update { it.copy(speaker = on) }
    }

    /** Camera off: the video track stops sending and the camera stops; on again: both resume. */
    fun toggleCamera() {
        val off = !callState.value.cameraOff
        localVideo?.setEnabled(!off)
        runCatching { if (off) capturer?.stopCapture() else capturer?.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS) }
        callState.update { it.copy(cameraOff = off) }
    }

    fun setMinimized(minimized: Boolean) {
        callState.update { it.copy(minimized = minimized) }
    }

    /** The screen may shrink to the bar: while the call is made, connects or runs (not while it rings or has ended). */
    fun canMinimize(): Boolean {
        val phase = callState.value.phase
        return phase == CallStatus.Outgoing || phase == CallStatus.Connecting || phase == CallStatus.Active
    }

    // ---- rings ----

    /**
     * A ring from a push or an intent: with no call running (Idle or Ended) the call becomes
     * Incoming and this returns true; a ring for the current call, for an ended call or during
     * another call changes nothing and returns false.
     */
    fun onIncomingRing(callId: String, kind: String, name: String, chatId: String, callerId: String): Boolean {
        synchronized(recentRings) { recentRings[callId] = System.currentTimeMillis() }
        if (endedCallIds.contains(callId)) return false
        val current = callState.value
        if (current.call?.id == callId) return false
        if (current.phase != CallStatus.Idle && current.phase != CallStatus.Ended) return false
        // seen bits: id 1, chatId 2, type 4, callerId 16
        val call = CallInfo(1 or 2 or 4 or 16, callId, chatId, kind, null, callerId, null, null)
        resetCall()
        callState.value = CallUiState(CallStatus.Incoming, call, name, kind, kind == "video", null, false, 0)
        registerIncoming(callId)
        scope.launch(block = IncomingCallTask(this, call, null))
        return true
    }

    /** The call is the one running, or was rung in the last minute (a repeated delivery). */
    fun isRecentlyActive(callId: String): Boolean {
        val current = callState.value
        if (current.call?.id == callId && current.phase != CallStatus.Idle && current.phase != CallStatus.Ended) return true
        val at = synchronized(recentRings) { recentRings[callId] } ?: return false
        return System.currentTimeMillis() - at < 60_000L
    }

    /** A call now ringing here: remembered, and handed to Telecom as a self-managed incoming call. */
    fun registerIncoming(callId: String) {
        synchronized(recentRings) { recentRings[callId] = System.currentTimeMillis() }
        val st = callState.value
        // A ring that just became the call (from the socket, a push or an intent) starts from clean flags.
        if (st.phase == CallStatus.Incoming && activeCallId != callId) resetCall()
        EssConnectionService.addIncomingCall(app, callId, st.peerName, st.kind == "video")
    }

    /** The ring of the current call came again: it counts as fresh, and Telecom gets it if it lost it. */
    suspend fun refreshRing(callId: String) {
        synchronized(recentRings) { recentRings[callId] = System.currentTimeMillis() }
        val st = callState.value
        if (st.phase == CallStatus.Incoming && st.call?.id == callId && EssConnectionService.activeConnection == null) {
            registerIncoming(callId)
        }
    }

    fun isActiveOrConnecting(callId: String): Boolean {
        val st = callState.value
        return st.call?.id == callId && (st.phase == CallStatus.Active || st.phase == CallStatus.Connecting)
    }

    fun rememberEndedCall(callId: String) {
        if (!endedCallIds.contains(callId)) endedCallIds.addLast(callId)
        while (endedCallIds.size > 32) endedCallIds.pollFirst()
    }

    // ---- signals from the other side ----

    /** `call.accepted`: the callee answered; this side (the caller) connects and sends its offer. */
    suspend fun handleCallAccepted(data: JsonObject) {
        val callEl = data["call"] ?: return
        val call = runCatching { json.decodeFromJsonElement(CallInfo.serializer(), callEl) }.getOrNull() ?: return
        val st = callState.value
        if (st.call?.id != call.id) return
        if (st.phase == CallStatus.Incoming) {
            if (activeCallId != call.id) endCall(ANSWERED_ELSEWHERE)
            return
        }
        val first = st.phase == CallStatus.Outgoing
        if (!first && !(st.phase == CallStatus.Connecting && isInitiator && lastOfferCallId != call.id)) return
        answered = true
        if (first) {
            callState.value = st.copy(phase = CallStatus.Connecting, call = call)
            connectTimeoutJob?.cancel()
            connectTimeoutJob = scope.launch(block = ConnectTimeoutCheck(this, null))
        }
        if (peerConnection == null) createPeerConnection(call.calleeId, useRelayOnly)
        ensureOffer(call.id)
    }

    /** `call.offer`: answered at once, or kept until this device accepts the call. */
    suspend fun handleOffer(data: JsonObject) {
        val callId = data.str("callId")
        val st = callState.value
        if (callId == null || st.call?.id != callId) return
        if (CallPathPolicy.INSTANCE.markSeen(data.str("signalId"))) return
        val offer = parseSdp(data["sdp"], SessionDescription.Type.OFFER) ?: return
        if (st.phase == CallStatus.Incoming || peerConnection == null) {
            pendingOffer = offer
            return
        }
        answerOffer(callId, offer)
    }

    /** `call.answer`: the callee's answer to this side's offer. */
    suspend fun handleAnswer(data: JsonObject) {
        val callId = data.str("callId")
        if (callId == null || callState.value.call?.id != callId) return
        if (CallPathPolicy.INSTANCE.markSeen(data.str("signalId"))) return
        val answer = parseSdp(data["sdp"], SessionDescription.Type.ANSWER) ?: return
        negotiation.withLock {
            val pc = peerConnection ?: return
            if (pc.signalingState() != PeerConnection.SignalingState.HAVE_LOCAL_OFFER) return
            runCatching {
                suspendCancellableCoroutine<Any?> { pc.setRemoteDescription(PeerConnectionObserver(it, 8), answer) }
            }.onFailure { Log.w(TAG, "setRemoteDescription(answer): $it"); return }
            drainRemoteIce(pc)
        }
    }

    /** `call.ice`: one remote candidate (`candidate` an object or text) or a batch (`candidates`). */
    fun handleIceCandidate(data: JsonObject) {
        val callId = data.str("callId")
        if (callId == null || callState.value.call?.id != callId) return
        val batch = data["candidates"] as? JsonArray
        val items = batch?.toList() ?: listOfNotNull(data["candidate"])
        for ((i, item) in items.withIndex()) {
            val candidateObj = item as? JsonObject
            val signalId = (if (i == 0) data.str("signalId") else null) ?: candidateObj?.str("signalId")
            if (CallPathPolicy.INSTANCE.markSeen(signalId)) continue
            val candidate = parseCandidate(item, data) ?: continue
            val pc = peerConnection
            synchronized(pendingRemoteIce) {
                if (pc == null || pc.remoteDescription == null) {
                    pendingRemoteIce.add(candidate)
                    return@synchronized
                }
                pc.addIceCandidate(candidate)
            }
        }
    }

    /**
     * `call.pathSwitch`: role "ack" answers this side's request; anything else is the peer's
     * request: this side takes the path it names, acknowledges, and (as the caller) restarts ICE
     * with a new offer.
     */
    fun handlePathSwitch(data: JsonObject) {
        val callId = data.str("callId")
        val st = callState.value
        if (callId == null || st.call?.id != callId) return
        if (CallPathPolicy.INSTANCE.markSeen(data.str("signalId"))) return
        val from = data.str("from") ?: currentPath()
        val to = data.str("to") ?: return
        val reason = data.str("reason") ?: ""
        if (data.str("role") == "ack") {
            if (pathSwitchPending) {
                pathSwitchAcked = true
                pathSwitchPending = false
                if (to == "relay") relayLocked = true
                logCallDiag("path.switch", "reason=$reason from=$from to=$to acked=true")
            }
            return
        }
        logCallDiag("path.switch", "reason=$reason from=$from to=$to role=peer")
        lastSwitchAt = System.currentTimeMillis()
        if (to == "relay") relayLocked = true
        if ((to == "relay") != useRelayOnly) applyIceTransport(to == "relay")
        sendCallSignal(callId, "call.pathSwitch", emptyMap(), linkedMapOf("from" to from, "to" to to, "reason" to reason, "role" to "ack"))
        if (isInitiator) {
            peerConnection?.restartIce()
            scope.launch(block = ForcedReconnect(this, null))
        }
    }

    /** The other side (or the server) ended the call: it ends here without telling the server. */
    fun handleCallEnded(callId: String?, reason: String?) {
        if (callId != null) rememberEndedCall(callId)
        val st = callState.value
        val call = st.call ?: return
        if (callId != null && call.id != callId) return
        if (st.phase == CallStatus.Idle || st.phase == CallStatus.Ended) return
        val text = endedText(reason)
        finishCall(text, if (reason == "rejected") DisconnectCause.REJECTED else DisconnectCause.REMOTE)
    }

    // ---- media and path ----

    /**
     * Media flows ([kind] says how that was seen): a connecting call becomes Active and its
     * duration starts; a reconnecting one is connected again.
     */
    fun markMediaUp(kind: String) {
        val st = callState.value
        if (st.phase != CallStatus.Connecting && st.phase != CallStatus.Active) return
        if (!mediaUp) {
            mediaUp = true
            logCallDiag("media.up", kind)
        }
        lastMediaAt = System.currentTimeMillis()
        if (connectedAt == 0L) connectedAt = System.currentTimeMillis()
        if (st.phase == CallStatus.Connecting) {
            connectTimeoutJob?.cancel()
            acceptWatchJob?.cancel()
            callState.update {
                it.copy(phase = CallStatus.Active, reconnecting = false, error = if (kind == "silent_giveup") it.error else null)
            }
            counterJob?.cancel()
            counterJob = scope.launch(block = AttemptCounter(this, null))
            runCatching { EssConnectionService.activeConnection?.setActive() }
            val call = st.call
            CallServiceLauncher.startCallServiceFull(app, st.peerName, false, false, call?.id, st.kind, call?.chatId, call?.callerId)
        } else if (st.reconnecting) {
            callState.update { it.copy(reconnecting = false) }
        }
        saveP2pHistory(true)
    }

    /** A diagnostic line: logged, and sent as `call.diag` on the socket while a call exists. */
    fun logCallDiag(event: String, detail: String) {
        Log.i(TAG, "$event $detail")
        val st = callState.value
        val callId = st.call?.id ?: return
        signaling.sendRaw(encodeSignal(linkedMapOf("type" to "call.diag", "callId" to callId, "event" to event, "detail" to detail, "phase" to st.phase.name)))
    }

    /** Creates an offer (an ICE restart when [iceRestart]) and sends it; only the caller offers. */
    suspend fun createAndSendOffer(iceRestart: Boolean) {
        if (!isInitiator) return
        val callId = callState.value.call?.id ?: return
        negotiation.withLock {
            val pc = peerConnection ?: return
            val constraints = MediaConstraints()
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", (callState.value.kind == "video").toString()))
            if (iceRestart) constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
            val offer = suspendCancellableCoroutine<SessionDescription> { pc.createOffer(PeerConnectionObserver(it, 4), constraints) }
            val local = mungeOpusSdp(offer, pc) ?: return
            lastOfferCallId = callId
            postOffer(callId, local)
        }
    }

    /** Sends the first offer of [callId] unless it went already. */
    suspend fun ensureOffer(callId: String?) {
        val id = callId ?: callState.value.call?.id ?: return
        if (lastOfferCallId == id) return
        lastOfferCallId = id
        try {
            createAndSendOffer(false)
            if (peerConnection?.localDescription == null) lastOfferCallId = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "offer: $e")
            lastOfferCallId = null
        }
    }

    /**
     * The call's peer connection (made once): the path is chosen first (CallPathPolicy; relay is
     * probed and dropped when no TURN server answers), then the local audio (and camera for video)
     * tracks are added.
     */
    suspend fun createPeerConnection(peerId: String?, relayOnly: Boolean): PeerConnection? {
        peerConnection?.let { return it }
        val factory = ensureFactory()
        if (!relayOnly) decideInitialPath() else useRelayOnly = true
        val pc = factory.createPeerConnection(buildRtcConfig(useRelayOnly), IceStateTap(this, CallPeerObserver(this))) ?: return null
        peerConnection = pc
        Log.i(TAG, "peer connection for ${peerId ?: "?"} path=${currentPath()}")
        val source = factory.createAudioSource(MediaConstraints())
        audioSource = source
        val audio = factory.createAudioTrack("ess-audio", source)
        audio.setEnabled(!callState.value.muted)
        localAudio = audio
        pc.addTrack(audio, listOf(STREAM_ID))
        if (callState.value.kind == "video") startVideo(factory, pc)
        return pc
    }

    /** New ICE servers (their flags too) and the path [relayOnly] applied to the running connection. */
    suspend fun fetchTurnAndReconfigure(relayOnly: Boolean, reason: String?) {
        runCatching { fetchIceServers() }
        applyIceTransport(relayOnly)
        logCallDiag("path.reconfigure", "relay=$relayOnly reason=${reason ?: ""}")
    }

    /** After ICE connected: the quality poll runs (once per call). */
    fun startIceWatch() {
        if (heartbeatJob?.isActive == true) return
        heartbeatJob = scope.launch(block = HeartbeatLoop(this, null))
    }

    /**
     * The connection degraded during the call: unless a switch is under way, either switch the
     * path (CallPathMachine; the peer is asked with `call.pathSwitch`) or restart ICE.
     */
    fun evaluatePathPolicy() {
        val st = callState.value
        val callId = st.call?.id ?: return
        if (st.phase != CallStatus.Active && st.phase != CallStatus.Connecting) return
        if (pathSwitchPending) return
        if (!st.reconnecting) callState.update { it.copy(reconnecting = true) }
        val decision = CallPathMachine.onDisconnected(currentPath(), hasTurnServer())
        if (decision.action == "switch") {
            startPathSwitch(callId, decision)
        } else {
            logCallDiag("path.restart", "reason=${decision.reason} path=${decision.from}")
            resetNegotiation(false)
            scope.launch(block = FlushAfterDelay(this, null))
        }
    }

    /**
     * Whether a TURN server gives a relay candidate within [timeoutMs] (a separate relay-only
     * connection gathers; RelayProbeObserver watches). [servers] null: the call's servers.
     */
    suspend fun probeTurnReachable(servers: List<PeerConnection.IceServer>?, timeoutMs: Long): Boolean {
        val turn = (servers ?: iceServers).filter { s -> s.urls.any { it.startsWith("turn", ignoreCase = true) } }
        if (turn.isEmpty()) return false
        val found = kotlin.jvm.internal.Ref.BooleanRef()
        val config = PeerConnection.RTCConfiguration(turn)
        config.iceTransportsType = PeerConnection.IceTransportsType.RELAY
        val pc = ensureFactory().createPeerConnection(config, RelayProbeObserver(found)) ?: return false
        try {
            pc.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO)
            val offer = suspendCancellableCoroutine<SessionDescription?> { pc.createOffer(PeerConnectionObserver(it, 11), MediaConstraints()) }
                ?: return false
            suspendCancellableCoroutine<Any?> { pc.setLocalDescription(PeerConnectionObserver(it, 10), offer) }
            val start = System.currentTimeMillis()
            while (!found.element && System.currentTimeMillis() - start < timeoutMs) delay(50)
            return found.element
        } finally {
            runCatching { pc.dispose() }
        }
    }

    /** Relay was chosen: a TURN server that does not answer makes the call go direct (turn_fail_fallback). */
    suspend fun probeTurnAndFallback(reason: String?) {
        val start = System.currentTimeMillis()
        val ok = probeTurnReachable(null, TURN_PROBE_MS)
        lastTurnPingMs = if (ok) (System.currentTimeMillis() - start).toDouble() else null
        if (!ok && useRelayOnly) {
            useRelayOnly = false
            relayPreferred = false
            logCallDiag("path.policy", "policy=all reason=turn_fail_fallback was=${reason ?: ""}")
        }
    }

    /** Relay only, or any candidate, for the running connection. */
    fun applyIceTransport(relayOnly: Boolean) {
        useRelayOnly = relayOnly
        relayPreferred = relayOnly
        val pc = peerConnection ?: return
        runCatching { pc.setConfiguration(buildRtcConfig(relayOnly)) }
        logCallDiag("path.transport", if (relayOnly) "relay" else "all")
    }

    /** The path switch is dropped; ICE restarts (the caller sends a new offer). */
    fun resetNegotiation(recovered: Boolean) {
        pathSwitchPending = false
        logCallDiag("path.reset", "recovered=$recovered")
        peerConnection?.restartIce()
        if (isInitiator) scope.launch(block = ForcedReconnect(this, null))
    }

    /** Sends this side's offer. */
    suspend fun postOffer(callId: String, offer: SessionDescription) {
        sendCallSignal(callId, "call.offer", linkedMapOf("type" to offer.type.canonicalForm(), "sdp" to offer.description))
    }

    /** POST calls: the call to [peerId] in [chatId] (turn hint "ru", a fresh idempotency key). */
    suspend fun postCallInvite(chatId: String, kind: String, peerId: String?): CallInfo {
        val body = StartCallBody(chatId, peerId, kind, UUID.randomUUID().toString())
        return dispatcher.requestWithRetry { dispatcher.api.createCall(body) }.call
    }

    /**
     * Opus tuned for speech (in-band FEC, mono, 32 kb/s) in [desc], which then becomes [pc]'s local
     * description; null when it could not be set.
     */
    suspend fun mungeOpusSdp(desc: SessionDescription?, pc: PeerConnection?): SessionDescription? {
        if (desc == null || pc == null) return null
        val munged = SessionDescription(desc.type, mungeOpus(desc.description))
        return try {
            suspendCancellableCoroutine<Any?> { pc.setLocalDescription(PeerConnectionObserver(it, 7), munged) }
            munged
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w(TAG, "setLocalDescription: $e")
            null
        }
    }

    /** Sends this side's answer. */
    suspend fun sendAnswer(callId: String?, answer: SessionDescription?) {
        if (callId == null || answer == null) return
        sendCallSignal(callId, "call.answer", linkedMapOf("type" to answer.type.canonicalForm(), "sdp" to answer.description))
    }

    /** GET calls/ice-servers?hint=ru: the servers for the call; their flags set the path policy. */
    suspend fun fetchIceServers(): List<PeerConnection.IceServer> {
        val response = runCatching { dispatcher.requestWithRetry { dispatcher.api.getIceServers("ru") } }
            .onFailure { Log.w(TAG, "ice-servers: $it") }
            .getOrNull() ?: return iceServers
        CallPathPolicy.applyFlags(app, response.flags)
        val servers = response.iceServers.mapNotNull { dto ->
            val urls = when (val u = dto.urls) {
                is JsonArray -> u.mapNotNull { (it as? JsonPrimitive)?.content }
                is JsonPrimitive -> listOf(u.content)
                else -> emptyList()
            }.filter { it.isNotBlank() }
            if (urls.isEmpty()) null
            else PeerConnection.IceServer.builder(urls).setUsername(dto.username ?: "").setPassword(dto.credential ?: "").createIceServer()
        }
        iceServers = servers
        return servers
    }

    /** Polls GET calls/{id} while the call rings or connects (missed socket events come this way). */
    fun startAcceptWatch() {
        val callId = callState.value.call?.id ?: return
        acceptWatchJob?.cancel()
        acceptWatchJob = scope.launch { SignalingEventProcessor(callId, this@CallManager).process() }
    }

    /**
     * One quality poll: the stats give the media evidence (lastMediaKind) and the quality, and
     * CallPathMachine may switch the path.
     */
    suspend fun pollMediaQuality() {
        val st = callState.value
        val callId = st.call?.id ?: return
        val snap = statsSnapshot() ?: return
        val previous = lastStats
        lastStats = snap
        val kind = when {
            previous == null -> null
            snap.recv > previous.recv -> "packets"
            snap.bytes > previous.bytes -> "bytes"
            snap.rtcp > previous.rtcp -> "rtcp"
            snap.consent > previous.consent -> "consent"
            else -> null
        }
        val now = System.currentTimeMillis()
        if (kind != null) {
            lastMediaKind = kind
            lastMediaAt = now
        }
        logCallDiag("quality", snap.line)
        if (st.phase != CallStatus.Active || previous == null || pathSwitchPending) return
        val silentForS = if (lastMediaAt == 0L) 0.0 else (now - lastMediaAt) / 1000.0
        val talkingS = if (connectedAt == 0L) 0.0 else (now - connectedAt) / 1000.0
        val sinceSwitchS = if (lastSwitchAt == 0L) Double.MAX_VALUE else (now - lastSwitchAt) / 1000.0
        val decision = CallPathMachine.evaluate(currentPath(), CallPathMachine.quality(snap), silentForS, talkingS, sinceSwitchS, hasTurnServer())
        when (decision.action) {
            "switch" -> if (CallPathPolicy.flags.degradedSwitchEnabled || decision.reason == "promotion") startPathSwitch(callId, decision)
            "restart" -> resetNegotiation(false)
        }
    }

    /** JSON text of a signal or diagnostic. */
    fun encodeSignal(map: Map<*, *>): String = toLinkedMap(map).toString()

    /** A map as a JSON object, keys in their order (nested maps and lists too). */
    fun toLinkedMap(map: Map<*, *>): JsonObject {
        val out = LinkedHashMap<String, JsonElement>()
        for ((k, v) in map) out[k.toString()] = toJson(v)
        return JsonObject(out)
    }

    /**
     * Sends one signal of the call: on the socket (while dualWriteEnabled) and as POST
     * calls/{id}/signal, with one signalId. [payload] is the candidate (call.ice) or the description
     * `{type, sdp}` (call.offer / call.answer); [details] the path-switch fields (from, to, reason, role).
     * ICE candidates go to the server in batches.
     */
    fun sendCallSignal(callId: String, type: String, payload: Map<String, Any?>, details: Map<String, Any?>? = null) {
        val signalId = CallPathPolicy.INSTANCE.buildSignalId(callId, type, encodeSignal(payload) + (details?.let { encodeSignal(it) } ?: ""))
        val frame = LinkedHashMap<String, Any?>()
        frame["type"] = type
        frame["callId"] = callId
        when (type) {
            "call.ice" -> frame["candidate"] = payload
            "call.pathSwitch" -> {}
            else -> frame["sdp"] = payload
        }
        frame["signalId"] = signalId
        details?.forEach { (k, v) -> if (v != null) frame[k] = v }
        if (CallPathPolicy.flags.dualWriteEnabled) signaling.sendRaw(encodeSignal(frame))
        if (type == "call.ice") {
            queueLocalIce(callId, payload + ("signalId" to signalId))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val sdp = if (type == "call.pathSwitch") null else payload.mapValues { it.value.toString() }
        scope.launch {
            repeat(3) { attempt ->
                try {
                    sendSignalAwait(this@CallManager, callId, type, sdp, null, signalId, details)
                    return@launch
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.w(TAG, "signal $type: $e")
                    if (e is retrofit2.HttpException && e.code() in 400..499) return@launch
                    delay(500L * (attempt + 1))
                }
            }
        }
    }

    // ---- inside ----

    private fun queueLocalIce(callId: String, candidate: Map<String, Any?>) {
        synchronized(pendingLocalIce) {
            pendingLocalIce.add(candidate)
            if (iceFlushJob?.isActive == true) return
            iceFlushJob = scope.launch {
                while (true) {
                    delay(CallPathConfig.current.iceHttpBatchMs)
                    val batch = synchronized(pendingLocalIce) {
                        if (pendingLocalIce.isEmpty()) {
                            iceFlushJob = null
                            return@launch
                        }
                        ArrayList(pendingLocalIce).also { pendingLocalIce.clear() }
                    }
                    runCatching { dispatcher.requestWithRetry { FetchLambda(9, batch, callId, this@CallManager).run() } }
                        .onFailure { Log.w(TAG, "ice batch: $it") }
                }
            }
        }
    }

    private suspend fun answerOffer(callId: String, offer: SessionDescription) {
        negotiation.withLock {
            val pc = peerConnection ?: run { pendingOffer = offer; return }
            if (pc.remoteDescription?.description == offer.description) return
            try {
                suspendCancellableCoroutine<Any?> { pc.setRemoteDescription(PeerConnectionObserver(it, 8), offer) }
                drainRemoteIce(pc)
                val constraints = MediaConstraints()
                constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
                constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", (callState.value.kind == "video").toString()))
                val answer = suspendCancellableCoroutine<SessionDescription> { pc.createAnswer(PeerConnectionObserver(it, 9), constraints) }
                val local = mungeOpusSdp(answer, pc) ?: return
                sendAnswer(callId, local)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.w(TAG, "answer: $e")
            }
        }
    }

    private fun drainRemoteIce(pc: PeerConnection) {
        synchronized(pendingRemoteIce) {
            for (c in pendingRemoteIce) pc.addIceCandidate(c)
            pendingRemoteIce.clear()
        }
    }

    private fun startPathSwitch(callId: String, decision: CallPathSwitchDecision) {
        pathSwitchPending = true
        pathSwitchAcked = false
        lastSwitchAt = System.currentTimeMillis()
        callState.update { if (it.phase == CallStatus.Active) it.copy(reconnecting = true) else it }
        logCallDiag("path.switch", "reason=${decision.reason} from=${decision.from} to=${decision.to}")
        sendCallSignal(callId, "call.pathSwitch", emptyMap(), linkedMapOf("from" to decision.from, "to" to decision.to, "reason" to decision.reason, "role" to "request"))
        applyIceTransport(decision.to == "relay")
        scope.launch(block = PathSwitchAckWatchdog(this, decision, null))
        scope.launch(block = PathSwitchPoller(this, callId, null))
        scope.launch(block = FlushAfterDelay(this, null))
        if (isInitiator) {
            peerConnection?.restartIce()
            scope.launch(block = ForcedReconnect(this, null))
        }
    }

    /** Ends the call here: jobs, media, notification, service and Telecom go; Idle again 1.8 s later. */
    private fun finishCall(error: String?, telecomCause: Int) {
        val st = callState.value
        for (job in listOf(preflightJob, statsJob, qualityJob, acceptWatchJob, connectTimeoutJob, counterJob, heartbeatJob, iceFlushJob)) job?.cancel()
        preflightJob = null
        statsJob = null
        qualityJob = null
        closeMedia()
        callState.value = st.copy(
            phase = CallStatus.Ended, error = error, reconnecting = false,
            remoteVideoTrack = null, localVideoTrack = null, minimized = false,
        )
        st.call?.let { IncomingCallNotifier.cancel(app, it.id) }
        runCatching { app.stopService(Intent(app, CallForegroundService::class.java)) }
        EssConnectionService.release(telecomCause)
        stopAudio()
        scope.launch(block = ResetEndedState(this, null))
    }

    private fun closeMedia() {
        val pc = peerConnection
        peerConnection = null
        runCatching { capturer?.stopCapture() }
        runCatching { capturer?.dispose() }
        capturer = null
        runCatching { textureHelper?.dispose() }
        textureHelper = null
        runCatching { pc?.close() }
        runCatching { localVideo?.dispose() }
        localVideo = null
        runCatching { videoSource?.dispose() }
        videoSource = null
        runCatching { localAudio?.dispose() }
        localAudio = null
        runCatching { audioSource?.dispose() }
        audioSource = null
        runCatching { pc?.dispose() }
        pendingOffer = null
        synchronized(pendingRemoteIce) { pendingRemoteIce.clear() }
        synchronized(pendingLocalIce) { pendingLocalIce.clear() }
    }

    /** The call [callId] ended, or another took its place, while its media was being set up: that media is closed. */
    private fun closeIfGone(callId: String): Boolean {
        val now = callState.value
        if (now.call?.id == callId && now.phase != CallStatus.Ended && now.phase != CallStatus.Idle) return false
        closeMedia()
        return true
    }

    /** A new call starts from clean flags. */
    private fun resetCall() {
        closeMedia()
        relayLocked = false
        lastMediaKind = null
        restartIssued = false
        isInitiator = false
        iceRestarted = false
        useRelayOnly = false
        relayPreferred = false
        pathSwitchPending = false
        pathSwitchAcked = false
        activeCallId = null
        lastOfferCallId = null
        answered = false
        connectedAt = 0L
        mediaUp = false
        lastSwitchAt = 0L
        lastMediaAt = 0L
        lastStats = null
    }

    private fun ensureFactory(): PeerConnectionFactory {
        factory?.let { return it }
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(app).createInitializationOptions())
        val builder = PeerConnectionFactory.builder().setOptions(PeerConnectionFactory.Options())
        eglBase?.let {
            builder.setVideoEncoderFactory(DefaultVideoEncoderFactory(it.eglBaseContext, true, true))
            builder.setVideoDecoderFactory(DefaultVideoDecoderFactory(it.eglBaseContext))
        }
        val made = builder.createPeerConnectionFactory()
        factory = made
        return made
    }

    private suspend fun decideInitialPath() {
        val (networkKind, vpn) = networkKind()
        val decision = CallPathPolicy.decide(
            CallPathPolicy.flags.relayDefaultEnabled, vpn, networkKind, hasTurnServer(), lastTurnPingMs,
            CallPathPolicy.readP2pHistory(networkKind),
        )
        useRelayOnly = decision.policy == "relay"
        relayPreferred = useRelayOnly
        logCallDiag("path.policy", "policy=${decision.policy} reason=${decision.reason} net=$networkKind vpn=$vpn")
        if (useRelayOnly) probeTurnAndFallback(decision.reason)
    }

    private fun buildRtcConfig(relayOnly: Boolean): PeerConnection.RTCConfiguration {
        val config = PeerConnection.RTCConfiguration(iceServers)
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        config.iceTransportsType = if (relayOnly) PeerConnection.IceTransportsType.RELAY else PeerConnection.IceTransportsType.ALL
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        config.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        return config
    }

    private fun startVideo(factory: PeerConnectionFactory, pc: PeerConnection) {
        if (!canUseCamera()) {
            callState.update { it.copy(cameraOff = true) }
            return
        }
        try {
            val enumerator = Camera2Enumerator(app)
            val names = enumerator.deviceNames
            val name = names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull() ?: return
            val cam = enumerator.createCapturer(name, null) ?: return
            val source = factory.createVideoSource(false)
            val helper = SurfaceTextureHelper.create("ess-capture", eglBase?.eglBaseContext)
            cam.initialize(helper, app, source.capturerObserver)
            val off = callState.value.cameraOff
            if (!off) cam.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS)
            val track = factory.createVideoTrack("ess-video", source)
            track.setEnabled(!off)
            pc.addTrack(track, listOf(STREAM_ID))
            capturer = cam
            textureHelper = helper
            videoSource = source
            localVideo = track
            callState.update { it.copy(localVideoTrack = track) }
        } catch (e: Exception) {
            Log.w(TAG, "camera: $e")
            callState.update { it.copy(cameraOff = true) }
        }
    }

    private fun canUseCamera(): Boolean =
        app.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun startAudio(speaker: Boolean) {
        val audio = app.getSystemService(AudioManager::class.java) ?: return
        runCatching { audio.mode = AudioManager.MODE_IN_COMMUNICATION }
        setSpeaker(speaker)
    }

    private fun stopAudio() {
        val audio = app.getSystemService(AudioManager::class.java) ?: return
        runCatching {
            @Suppress("DEPRECATION")
            audio.isSpeakerphoneOn = false
            audio.mode = AudioManager.MODE_NORMAL
        }
    }

    private fun setSpeaker(on: Boolean) {
        val audio = app.getSystemService(AudioManager::class.java) ?: return
        @Suppress("DEPRECATION")
        runCatching { audio.isSpeakerphoneOn = on }
    }

    private fun currentPath(): String = if (useRelayOnly) "relay" else "all"

    private fun hasTurnServer(): Boolean = iceServers.any { s -> s.urls.any { it.startsWith("turn", ignoreCase = true) } }

    /** The network kind (wifi, ethernet, cellular, unknown) and whether a VPN carries it. */
    private fun networkKind(): Pair<String, Boolean> = try {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
        val vpn = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        val kind = when {
            caps == null -> "unknown"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "unknown"
        }
        kind to vpn
    } catch (e: Exception) {
        "unknown" to false
    }

    /** Whether the direct path worked on this network kind (read back by CallPathPolicy.readP2pHistory). */
    private fun saveP2pHistory(ok: Boolean) {
        if (useRelayOnly) return
        val (kind, _) = networkKind()
        app.getSharedPreferences("ess.callpath", Context.MODE_PRIVATE).edit()
            .putString("p2p_kind", kind.lowercase())
            .putLong("p2p_at", System.currentTimeMillis())
            .putBoolean("p2p_ok", ok)
            .apply()
    }

    private suspend fun statsSnapshot(): CallSnapshot? {
        val pc = peerConnection ?: return null
        return withTimeoutOrNull(STATS_TIMEOUT_MS) {
            suspendCancellableCoroutine<CallSnapshot> { pc.getStats(PeerConnectionObserver(it, 6)) }
        }
    }

    private fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> toLinkedMap(v)
        is Iterable<*> -> JsonArray(v.map { toJson(it) })
        else -> JsonPrimitive(v.toString())
    }

    private fun parseSdp(element: JsonElement?, fallback: SessionDescription.Type): SessionDescription? = when (element) {
        is JsonObject -> element.str("sdp")?.let { text ->
            val type = element.str("type")?.let { runCatching { SessionDescription.Type.fromCanonicalForm(it) }.getOrNull() } ?: fallback
            SessionDescription(type, text)
        }
        is JsonPrimitive -> if (element is JsonNull) null else SessionDescription(fallback, element.content)
        else -> null
    }

    private fun parseCandidate(item: JsonElement, data: JsonObject): IceCandidate? = when (item) {
        is JsonObject -> item.str("candidate")?.let {
            IceCandidate(item.str("sdpMid") ?: "0", item.str("sdpMLineIndex")?.toIntOrNull() ?: 0, it)
        }
        is JsonPrimitive -> if (item is JsonNull) null else IceCandidate(data.str("sdpMid") ?: "0", data.str("sdpMLineIndex")?.toIntOrNull() ?: 0, item.content)
        else -> null
    }

    private fun JsonObject.str(key: String): String? {
        val e = this[key] as? JsonPrimitive ?: return null
        return if (e is JsonNull) null else e.content
    }

    private fun endedText(reason: String?): String? = when (reason) {
        "rejected" -> "Звонок отклонён"
        "cancelled" -> "Звонок отменён"
        "timeout" -> "Нет ответа"
        "busy" -> "Абонент занят"
        "answered_elsewhere" -> ANSWERED_ELSEWHERE
        else -> null
    }

    private fun startError(e: Throwable): String = when {
        e is retrofit2.HttpException && e.code() == 409 -> "Абонент занят"
        e is retrofit2.HttpException && e.code() == 403 -> "Звонок недоступен"
        else -> "Не удалось позвонить"
    }

    /** The peer connection's observer with the call screen's part: `reconnecting` while ICE has lost the peer. */
    private class IceStateTap(private val manager: CallManager, private val inner: CallPeerObserver) : PeerConnection.Observer {
        override fun onSignalingChange(newState: PeerConnection.SignalingState?) = inner.onSignalingChange(newState)
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
            when (newState) {
                PeerConnection.IceConnectionState.DISCONNECTED, PeerConnection.IceConnectionState.FAILED ->
                    manager.callState.update { if (it.phase == CallStatus.Active) it.copy(reconnecting = true) else it }
                PeerConnection.IceConnectionState.CONNECTED, PeerConnection.IceConnectionState.COMPLETED -> {
                    manager.pathSwitchPending = false
                    manager.callState.update { if (it.reconnecting) it.copy(reconnecting = false) else it }
                }
                else -> {}
            }
            inner.onIceConnectionChange(newState)
        }
        override fun onIceConnectionReceivingChange(receiving: Boolean) = inner.onIceConnectionReceivingChange(receiving)
        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) = inner.onIceGatheringChange(newState)
        override fun onIceCandidate(candidate: IceCandidate?) = inner.onIceCandidate(candidate)
        override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) = inner.onIceCandidatesRemoved(candidates)
        override fun onAddStream(stream: MediaStream?) = inner.onAddStream(stream)
        override fun onRemoveStream(stream: MediaStream?) = inner.onRemoveStream(stream)
        override fun onDataChannel(dataChannel: DataChannel?) = inner.onDataChannel(dataChannel)
        override fun onRenegotiationNeeded() = inner.onRenegotiationNeeded()
        override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) = inner.onAddTrack(receiver, mediaStreams)
        override fun onTrack(transceiver: RtpTransceiver?) = inner.onTrack(transceiver)
    }

    companion object {
        private const val TAG = "CallManager"
        private const val STREAM_ID = "ess"
        private const val CAPTURE_WIDTH = 1280
        private const val CAPTURE_HEIGHT = 720
        private const val CAPTURE_FPS = 30
        private const val TURN_PROBE_MS = 3_000L
        private const val STATS_TIMEOUT_MS = 3_000L
        private const val ANSWERED_ELSEWHERE = "Отвечено на другом устройстве"
        private const val DROPPED = "Связь оборвалась"
        private const val ENDED_ELSEWHERE = "Звонок уже завершён"

        private val OPUS_RTPMAP = Regex("a=rtpmap:(\\d+) opus/48000", RegexOption.IGNORE_CASE)

        /** Opus fmtp with in-band FEC, mono and 32 kb/s (the line is added when missing). */
        @JvmStatic
        fun mungeOpus(sdp: String): String {
            val pt = OPUS_RTPMAP.find(sdp)?.groupValues?.get(1) ?: return sdp
            val wanted = mapOf("useinbandfec" to "1", "stereo" to "0", "maxaveragebitrate" to "32000")
            val lines = sdp.split("\r\n").toMutableList()
            val fmtpIndex = lines.indexOfFirst { it.startsWith("a=fmtp:$pt ") }
            if (fmtpIndex >= 0) {
                val params = LinkedHashMap<String, String>()
                lines[fmtpIndex].substringAfter(' ').split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
                    params[it.substringBefore('=')] = it.substringAfter('=', "")
                }
                params.putAll(wanted)
                lines[fmtpIndex] = "a=fmtp:$pt " + params.entries.joinToString(";") { "${it.key}=${it.value}" }
            } else {
                val rtpmapIndex = lines.indexOfFirst { OPUS_RTPMAP.matches(it) }
                lines.add(rtpmapIndex + 1, "a=fmtp:$pt " + wanted.entries.joinToString(";") { "${it.key}=${it.value}" })
            }
            return lines.joinToString("\r\n")
        }

        // Java's view of the suspend and member functions the code calls as statics.

        @JvmStatic
        suspend fun handleCallAccepted(manager: CallManager, data: JsonObject) = manager.handleCallAccepted(data)

        @JvmStatic
        suspend fun handleAnswer(manager: CallManager, data: JsonObject) = manager.handleAnswer(data)

        @JvmStatic
        fun handleIceCandidate(manager: CallManager, data: JsonObject) = manager.handleIceCandidate(data)

        @JvmStatic
        fun handlePathSwitch(manager: CallManager, data: JsonObject) = manager.handlePathSwitch(data)

        @JvmStatic
        fun handleCallEnded(manager: CallManager, callId: String?, reason: String?) = manager.handleCallEnded(callId, reason)

        @JvmStatic
        suspend fun pollMediaQuality(manager: CallManager) = manager.pollMediaQuality()

        @JvmStatic
        fun toLinkedMap(manager: CallManager, map: Map<*, *>): JsonObject = manager.toLinkedMap(map)

        /** CallPeerObserver's form (the last argument was the $default mask). */
        @JvmStatic
        fun sendCallSignal(manager: CallManager, callId: String, type: String, payload: Map<String, Any?>, details: Map<String, Any?>?, @Suppress("UNUSED_PARAMETER") mask: Int) =
            manager.sendCallSignal(callId, type, payload, details)

        /** Whether any media or connectivity was seen yet (audio packets or bytes in, the peer's receipts, ICE responses). */
        @JvmStatic
        suspend fun getStatsAwait(manager: CallManager): Boolean {
            val pc = manager.peerConnection ?: return false
            return withTimeoutOrNull(STATS_TIMEOUT_MS) {
                suspendCancellableCoroutine<Boolean> { pc.getStats(PeerConnectionObserver(it, 5)) }
            } ?: false
        }

        /** POST calls/{id}/signal with one signal (see TransferStateReporter for the fields). */
        @JvmStatic
        suspend fun sendSignalAwait(
            manager: CallManager,
            callId: String,
            type: String,
            sdp: Map<String, String>? = null,
            candidate: Map<*, *>? = null,
            signalId: String? = null,
            details: Map<*, *>? = null,
        ) {
            manager.dispatcher.requestWithRetry { transferStateReporter(manager, callId, type, sdp, candidate, signalId, details) }
        }

        /** The error a call shows when media never came through. */
        @JvmStatic
        fun weakNetworkReason(): String = "Слабая сеть: звук не проходит"
    }
}
