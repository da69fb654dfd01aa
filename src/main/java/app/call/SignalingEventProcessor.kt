/*
 * Polls the server for a snapshot of one call and feeds its status and queued signals into
 * CallManager's handlers as if they had arrived as events. Polling stops when the call ends,
 * another call holds the state, the phase leaves Outgoing, Connecting or Incoming, or 21 attempts
 * have passed.
 */
package app.call

import app.data.model.CallInfo
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SignalingEventProcessor(
    private val callId: String,
    private val callManager: CallManager,
) {

    suspend fun process() {
        for (attempt in 0..20) {
            if (attempt > 0) {
                val config = CallPathConfig.current
                // The first attempt runs at once. Attempts 1 to acceptPollFastCount wait
                // acceptPollFastS seconds, and later ones wait 3 s. For example, with a count of 5
                // and 0.5 s, attempts 1–5 wait 500 ms and attempts 6–20 wait 3000 ms.
                val delayMs = if (attempt <= config.acceptPollFastCount) {
                    (config.acceptPollFastS * 1000).toLong()
                } else {
                    3_000L
                }
                delay(delayMs)
            }
            val state = callManager.callState.value
            if (state.call?.id != callId) return
            if (state.phase != CallStatus.Outgoing && state.phase != CallStatus.Connecting && state.phase != CallStatus.Incoming) return

            val snap = runCatching {
                callManager.dispatcher.requestWithRetry(
                    CallActionRunner(callManager, callId, null, 2),
                )
            }.getOrNull() ?: continue
            if (snap.call.status == "ended") {
                CallManager.handleCallEnded(callManager, callId, null)
                return
            }
            if (snap.call.status == "active") {
                // The server shows the call active while this device still shows it as Incoming
                // and it is not the active call, so the local call is ended.
                val busyOnAnotherDevice = state.phase == CallStatus.Incoming && callManager.activeCallId != callId
                if (busyOnAnotherDevice) {
                    callManager.endCall("Отвечено на другом устройстве")
                    return
                }
                // An accepted event is rebuilt from the snapshot only while still Outgoing, or
                // while an initiator in Connecting has not recorded an offer for this call.
                val shouldSynthesize = state.phase == CallStatus.Outgoing ||
                    (state.phase == CallStatus.Connecting && callManager.isInitiator &&
                        callManager.lastOfferCallId != callId)
                if (shouldSynthesize) {
                    CallManager.handleCallAccepted(
                        callManager,
                        buildJsonObject {
                            put("type", "call.accepted")
                            put("call", callManager.jsonCodec.encodeToJsonElement(CallInfo.serializer(), snap.call))
                        },
                    )
                }
            }
            for (s in snap.signals) {
                // Each signal becomes an event object carrying only its non-null fields. Types
                // other than the four below are ignored.
                val data = buildJsonObject {
                    put("type", s.type)
                    put("callId", callId)
                    s.fromUserId?.let { put("fromUserId", it) }
                    s.sdp?.let { put("sdp", it) }
                    s.candidate?.let { put("candidate", it) }
                    s.signalId?.let { put("signalId", it) }
                    s.from?.let { put("from", it) }
                    s.to?.let { put("to", it) }
                    s.reason?.let { put("reason", it) }
                    s.role?.let { put("role", it) }
                }
                when (s.type) {
                    "call.offer" -> callManager.handleOffer(data)
                    "call.answer" -> CallManager.handleAnswer(callManager, data)
                    "call.ice" -> CallManager.handleIceCandidate(callManager, data)
                    "call.pathSwitch" -> CallManager.handlePathSwitch(callManager, data)
                }
            }
        }
    }
}
