// Stand-in for the app's backend, written for this project's tests and start command: voice/video calls
// (ringing over the socket, accept/reject/end, signals relayed to the other side and kept for GET calls/{id},
// ICE servers, history per user, the socket's call.reject/call.diag frames) and their routes. A test plays
// the other side with that user's token through the same endpoints, or with the helpers here.
package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import okhttp3.mockwebserver.MockResponse

/** One call: "ringing", then "active" once the callee accepts, then "ended" with a [reason]. */
class StubCall(
    val id: String, val chatId: String, val callerId: String, val calleeId: String, val kind: String,
    val turnHint: String?, val idempotencyKey: String?, val createdAt: String, val createdAtMs: Long,
) {
    var status = "ringing"
    /** "rejected" (by the callee), "cancelled" (the caller hung up while ringing), "timeout" (no answer), "hangup". */
    var reason: String? = null
    var endedBy: String? = null
    var acceptedAtMs: Long? = null
    var endedAtMs: Long? = null
    /** Signals as relayed: (sender, `{type, callId, fromUserId, sdp?, candidate?, signalId?, from?, to?, reason?, role?}`). */
    val signals = ArrayList<Pair<String, JsonObject>>()
    fun peerOf(userId: String) = if (userId == callerId) calleeId else callerId
}

/** POST calls answers 409 `{error: "busy", busyCallId}` when the caller or callee is in [busyCallId]. */
class CallBusy(val busyCallId: String) : RuntimeException("busy")

private val SIGNAL_KEYS = listOf("sdp", "candidate", "signalId", "from", "to", "reason", "role")

open class StubCallStore : StubStore() {
    /** A call still ringing after this long ends with reason "timeout" (checked on each call operation). */
    @Volatile var ringTimeoutSeconds = 60
    /** What GET calls/ice-servers answers (a test may replace them). */
    @Volatile var iceServers: List<JsonObject> = listOf(
        obj("urls" to listOf("stun:stun.example:3478")),
        obj("urls" to listOf("turn:turn.example:3478?transport=udp", "turn:turn.example:3478?transport=tcp"), "username" to "stub", "credential" to "stub-secret"),
    )
    @Volatile var callFlags: JsonObject =
        obj("dualWriteEnabled" to true, "relayDefaultEnabled" to false, "degradedSwitchEnabled" to true, "p2pPromotionEnabled" to true)

    private val callMap = LinkedHashMap<String, StubCall>()
    private val iceHintList = ArrayList<Pair<String, String?>>()
    private val diagList = ArrayList<Pair<String, JsonObject>>()

    // ---- inspection ----
    fun calls(): List<StubCall> = locked { expireRings(); callMap.values.toList() }
    fun call(id: String): StubCall? = locked { expireRings(); callMap[id] }
    /** [userId]'s calls either way, newest first. */
    fun callsOf(userId: String): List<StubCall> = locked { calls().filter { userId in listOf(it.callerId, it.calleeId) }.asReversed() }
    /** All of the call's signals as relayed, from both sides, oldest first. */
    fun signalsOf(callId: String): List<JsonObject> = locked { callMap[callId]?.signals.orEmpty().map { it.second } }
    /** The hints GET calls/ice-servers was asked with, as (userId, hint). */
    fun iceHints(): List<Pair<String, String?>> = locked { iceHintList.toList() }
    /** `call.diag` frames from the sockets, as (userId, frame), optionally of one call. */
    fun diagFrames(callId: String? = null): List<Pair<String, JsonObject>> = locked { diagList.filter { callId == null || it.second.str("callId") == callId } }

    // ---- the work ----
    /**
     * [callerId] calls the other member of DM [chatId] ([calleeId] if given must be that member); the callee's sockets get
     * `call.ring {call, caller}`. The same [idempotencyKey] from the same caller gets the call it already made.
     * 403 if the callee blocked the caller or their privacyCalls ("nobody"; "contacts": friends only) says no; [CallBusy] if either is in a call.
     */
    fun startCall(callerId: String, chatId: String, calleeId: String? = null, kind: String = "audio", turnHint: String? = null, idempotencyKey: String? = null): StubCall = locked {
        expireRings()
        if (idempotencyKey != null) callMap.values.find { it.callerId == callerId && it.idempotencyKey == idempotencyKey }?.let { return it }
        val chat = memberChat(chatId, callerId)
        if (chat.type != "dm") throw HttpError(400, "calls are made in a direct chat")
        val peer = chat.memberIds.first { it != callerId }
        if (calleeId != null && calleeId != peer) throw HttpError(400, "calleeId is not the other member of this chat")
        if (kind !in listOf("audio", "video")) throw HttpError(400, "kind must be audio or video")
        if (isBlocked(peer, callerId)) throw HttpError(403, "blocked")
        val callee = user(peer) ?: throw HttpError(404, "user not found")
        val friends = friendsOf(peer).any { it.id == callerId }
        if (callee.privacyCalls == "nobody" || (callee.privacyCalls == "contacts" && !friends)) throw HttpError(403, "privacy")
        callMap.values.find { it.status != "ended" && (peer in listOf(it.callerId, it.calleeId) || callerId in listOf(it.callerId, it.calleeId)) }
            ?.let { throw CallBusy(it.id) }
        val c = StubCall(nextId("call"), chatId, callerId, peer, kind, turnHint, idempotencyKey, now(), clock())
        callMap[c.id] = c
        emit(listOf(peer), "call.ring", "call" to callJson(c), "caller" to user(callerId)?.let { userJson(it, peer) })
        c
    }

    /** The callee answers: "active", the caller gets `call.accepted {call}`; an already active call is returned as it is. */
    fun acceptCall(callId: String, userId: String): StubCall = locked {
        val c = partyCall(callId, userId)
        if (userId != c.calleeId) throw HttpError(403, "only the callee may accept")
        when (c.status) {
            "active" -> return c
            "ended" -> throw HttpError(409, "call ended")
        }
        c.status = "active"
        c.acceptedAtMs = clock()
        emit(listOf(c.callerId), "call.accepted", "call" to callJson(c))
        c
    }

    /** The callee declines a ringing call: ended, reason "rejected", the caller gets `call.rejected`; an ended call is returned as it is. */
    fun rejectCall(callId: String, userId: String): StubCall = locked {
        val c = partyCall(callId, userId)
        if (userId != c.calleeId) throw HttpError(403, "only the callee may reject")
        when (c.status) {
            "ended" -> return c
            "active" -> throw HttpError(409, "call already answered")
        }
        finish(c, userId, "rejected", "call.rejected")
    }

    /** Either side hangs up: ended (reason "cancelled" by the caller while ringing, "rejected" by the callee, else "hangup"); the other side gets `call.ended`. */
    fun endCall(callId: String, userId: String): StubCall = locked {
        val c = partyCall(callId, userId)
        if (c.status == "ended") return c
        val reason = when {
            c.status == "active" -> "hangup"
            userId == c.callerId -> "cancelled"
            else -> "rejected"
        }
        finish(c, userId, reason, "call.ended")
    }

    /**
     * [userId] sends a signal (`type` call.offer/call.answer/call.ice/call.pathSwitch, or offer/answer/ice/switch); each is kept
     * and relayed to the other side's sockets as `{type, callId, fromUserId, ...}`. A batch (`candidates`) becomes one call.ice
     * per candidate (signalId suffixed `#n` after the first). A signalId this sender already sent is dropped. Returns what was relayed.
     */
    fun sendSignal(callId: String, userId: String, payload: JsonObject): List<JsonObject> = locked {
        val c = partyCall(callId, userId)
        if (c.status == "ended") throw HttpError(409, "call ended")
        val type = when (val t = payload.str("type").orEmpty().removePrefix("call.")) {
            "offer", "answer", "ice", "pathSwitch" -> "call.$t"
            "switch" -> "call.pathSwitch"
            else -> throw HttpError(400, "unknown signal type ${payload.str("type")}")
        }
        val base = SIGNAL_KEYS.mapNotNull { k -> payload[k]?.takeIf { it !is JsonNull }?.let { k to it } }.toMap()
        val batch = (payload["candidates"] as? JsonArray)?.takeIf { type == "call.ice" && it.isNotEmpty() }
        val events = (batch?.toList() ?: listOf(null)).mapIndexed { i, cand ->
            val fields = base.toMutableMap<String, Any?>()
            if (cand != null) fields["candidate"] = cand
            if (i > 0) payload.str("signalId")?.let { fields["signalId"] = "$it#$i" }
            obj("type" to type, "callId" to c.id, "fromUserId" to userId, *fields.toList().toTypedArray())
        }.filter { e -> e.str("signalId")?.let { id -> c.signals.none { it.first == userId && it.second.str("signalId") == id } } ?: true }
        events.forEach { c.signals += userId to it; pushEvent(c.peerOf(userId), it) }
        events
    }

    /** GET calls/{id} for a party: the call and the signals the other side sent. */
    fun callSnapshot(callId: String, userId: String): JsonObject = locked {
        val c = partyCall(callId, userId)
        obj("call" to callJson(c), "signals" to c.signals.filter { it.first != userId }.map { it.second })
    }

    /** [userId]'s call history, newest first: "all", or "missed" (incoming calls that ended never answered). */
    fun callHistory(userId: String, filter: String = "all"): List<JsonObject> = locked {
        if (filter !in listOf("all", "missed")) throw HttpError(400, "filter must be all or missed")
        callsOf(userId).filter { filter == "all" || (it.calleeId == userId && it.status == "ended" && it.acceptedAtMs == null) }.map { c ->
            val peer = c.peerOf(userId)
            val status = when {
                c.status != "ended" -> c.status
                c.acceptedAtMs != null -> "completed"
                c.reason == "rejected" -> "rejected"
                userId == c.calleeId -> "missed"
                c.reason == "timeout" -> "no_answer"
                else -> "cancelled"
            }
            val duration = c.acceptedAtMs?.let { ((c.endedAtMs ?: clock()) - it) / 1000 }?.toInt() ?: 0
            obj(
                "id" to c.id, "chatId" to c.chatId, "peerId" to peer, "peer" to user(peer)?.let { userJson(it, userId) }, "kind" to c.kind,
                "direction" to if (userId == c.callerId) "outgoing" else "incoming", "status" to status, "reason" to c.reason,
                "durationSec" to duration, "createdAt" to c.createdAt,
            )
        }
    }

    /** GET calls/ice-servers: records the hint, answers [iceServers] and [callFlags]. */
    fun iceServersFor(userId: String, hint: String?): JsonObject = locked {
        iceHintList += userId to hint
        obj("iceServers" to iceServers, "flags" to callFlags)
    }

    /** Call frames from [userId]'s socket: `call.reject {callId}` as POST reject, `call.diag` recorded, signals as POST signal. */
    internal fun callFrame(userId: String, frame: JsonObject): Unit = locked {
        val type = frame.str("type") ?: return
        val callId = frame.str("callId")
        when {
            type == "call.diag" -> diagList += userId to frame
            callId == null -> {}
            type == "call.reject" -> runCatching { rejectCall(callId, userId) }
            type in listOf("call.offer", "call.answer", "call.ice", "call.pathSwitch") -> runCatching { sendSignal(callId, userId, frame) }
        }
    }

    fun callJson(c: StubCall): JsonObject = obj(
        "id" to c.id, "chatId" to c.chatId, "type" to c.kind, "status" to c.status, "callerId" to c.callerId, "calleeId" to c.calleeId, "createdAt" to c.createdAt,
    )

    private fun partyCall(callId: String, userId: String): StubCall {
        expireRings()
        val c = callMap[callId] ?: throw HttpError(404, "call not found")
        if (userId != c.callerId && userId != c.calleeId) throw HttpError(403, "not a party to this call")
        return c
    }

    private fun finish(c: StubCall, by: String, reason: String, event: String): StubCall {
        c.status = "ended"; c.reason = reason; c.endedBy = by; c.endedAtMs = clock()
        emit(listOf(c.peerOf(by)), event, "call" to callJson(c), "callId" to c.id, "reason" to reason)
        return c
    }

    /** Ends calls that rang longer than [ringTimeoutSeconds]; both sides get `call.ended {callId, reason: "timeout"}`. */
    private fun expireRings() {
        val cutoff = clock() - ringTimeoutSeconds * 1000L
        for (c in callMap.values.filter { it.status == "ringing" && it.createdAtMs <= cutoff }) {
            c.status = "ended"; c.reason = "timeout"; c.endedAtMs = clock()
            emit(listOf(c.callerId, c.calleeId), "call.ended", "call" to callJson(c), "callId" to c.id, "reason" to "timeout")
        }
    }
}

/** Routes for calls (ChatApi 30-37). */
fun callRoutes(s: StubCallStore): List<Route> = with(s) {
    listOf(
        Route("POST", "calls") { r ->
            val b = r.body
            try {
                obj("call" to callJson(startCall(r.me, b.need("chatId"), b.str("calleeId"), b.str("kind") ?: "audio", b.str("turnHint") ?: "ru", b.str("idempotencyKey"))))
            } catch (e: CallBusy) {
                MockResponse().setResponseCode(409).setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(obj("error" to "busy", "busyCallId" to e.busyCallId).toString())
            }
        },
        Route("POST", "calls/{id}/accept") { r -> obj("call" to callJson(acceptCall(r["id"], r.me))) },
        Route("POST", "calls/{id}/reject") { r -> obj("call" to callJson(rejectCall(r["id"], r.me))) },
        Route("POST", "calls/{id}/end") { r -> obj("call" to callJson(endCall(r["id"], r.me))) },
        Route("POST", "calls/{id}/signal") { r -> sendSignal(r["id"], r.me, r.body); obj("ok" to true) },
        Route("GET", "calls/{id}") { r -> callSnapshot(r["id"], r.me) },
        Route("GET", "calls/history") { r -> obj("calls" to callHistory(r.me, r.query("filter") ?: "all")) },
        Route("GET", "calls/ice-servers") { r -> iceServersFor(r.me, r.query("hint")) },
    )
}
