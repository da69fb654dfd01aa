package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Сигнал `call.diag` раз в 25 секунд во время [CallStatus.Active]
 * и [CallStatus.Connecting].
 */
private suspend fun CallManager.runKeepalive(owner: CoroutineScope) {
    while (owner.isActive) {
        val snap = callState.value
        // Any missing call, id or eligible phase ends the loop for good, without waiting for them.
        val call = snap.call ?: return
        val callId = call.id ?: return
        if (snap.phase != CallStatus.Active && snap.phase != CallStatus.Connecting) return
        signaling.sendRaw(encodeSignal(mapOf(
            "type" to "call.diag",
            "callId" to callId,
            "event" to "keepalive",
            "phase" to snap.phase.name,
        )))
        // First keepalive goes out immediately, later ones every 25 s.
        delay(25_000)
    }
}

/** The keepalive as a job (CallPeerObserver launches it once ICE connects). */
class CallKeepalive(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runKeepalive(scope)
}
