package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Сигнал `call.diag` раз в 25 секунд во время [CallPhase.Active]
 * и [CallPhase.Connecting].
 */
private suspend fun CallManager.runKeepalive(owner: CoroutineScope) {
    while (owner.isActive) {
        val snap = callState.value
        // Any missing call, id or eligible phase ends the loop for good, without waiting for them.
        val call = snap.call ?: return
        val callId = call.callId ?: return
        if (snap.phase != CallPhase.Active && snap.phase != CallPhase.Connecting) return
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
