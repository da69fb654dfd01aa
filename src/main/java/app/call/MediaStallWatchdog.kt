/*
 * Watches a connected call for media that never starts, and escalates step by step. It checks the
 * path up to three times, two seconds apart, and stops once the path is confirmed or the phase
 * leaves Active or Connecting. After three failed checks it either switches to relay-only
 * transport with an ICE restart or does one plain ICE restart, then checks once more. If nothing
 * works, it records a weak-network error and calls markMediaUp with a give-up tag.
 */
package app.call

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class MediaStallWatchdog(
    private val callManager: CallManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /** As a job (CallPeerObserver launches it once ICE connects and keeps it in qualityJob). */
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // In the worst case, three empty checks take 6 s before escalation starts; a confirmed
        // path or a phase change ends run early.
        repeat(3) { checkIndex ->
            delay(2_000)
            val phase = callManager.callState.value.phase
            if (phase != CallStatus.Active && phase != CallStatus.Connecting) return

            // Если путь уже подтверждён флагом пути или политикой relay.
            if (callManager.relayLocked || CallPathPolicy.isRelayAllowed(callManager.lastMediaKind)) {
                callManager.markMediaUp("path.media")
                return
            }
            // Подтверждаем успех по RTP.
            if (CallManager.getStatsAwait(callManager)) {
                Log.i("CallManager", "media.ok transport")
                callManager.markMediaUp("rtp")
                return
            }
        }

        // Второй проход: relay + ICE restart.
        val phase = callManager.callState.value.phase
        if (phase != CallStatus.Active && phase != CallStatus.Connecting) return
        val pc = callManager.peerConnection ?: return

        // Relay-only is tried only when the call is not already relay-only or relay-preferred and
        // some ICE server URL starts with turn, ignoring case. Both branches set restartIssued, so
        // a later run that finds useRelayOnly already set skips straight to the give-up.
        if (!callManager.useRelayOnly && !callManager.relayPreferred && callManager.iceServers.any { s -> s.urls.any { it.startsWith("turn", ignoreCase = true) } }) {
            callManager.useRelayOnly = true
            callManager.restartIssued = true
            callManager.applyIceTransport(true)
            Log.w("CallManager", "media.no_audio — relay_only")
            callManager.logCallDiag("media.no_audio", "relay_only")
            pc.restartIce()
            if (callManager.isInitiator) {
                // A failing re-offer is swallowed, so the wait and recheck below still run.
                runCatching { callManager.createAndSendOffer(true) }
            }
            // With the earlier checks, the worst case on this branch is 6 s plus 4 s, or 10 s.
            delay(4_000)
            val phase2 = callManager.callState.value.phase
            if (phase2 != CallStatus.Active && phase2 != CallStatus.Connecting) return
            if (callManager.relayLocked || CallPathPolicy.isRelayAllowed(callManager.lastMediaKind)) {
                callManager.markMediaUp("path.media.relay"); return
            }
            if (CallManager.getStatsAwait(callManager)) {
                callManager.markMediaUp("rtp.relay"); return
            }
        } else if (!callManager.restartIssued) {
            callManager.restartIssued = true
            Log.w("CallManager", "media.no_audio — restartIce")
            callManager.logCallDiag("media.no_audio", "restart_ice")
            pc.restartIce()
            if (callManager.isInitiator) {
                runCatching { callManager.createAndSendOffer(true) }
            }
            delay(3_000)
            val phase3 = callManager.callState.value.phase
            if (phase3 != CallStatus.Active && phase3 != CallStatus.Connecting) return
            if (callManager.relayLocked || CallPathPolicy.isRelayAllowed(callManager.lastMediaKind)) {
                callManager.markMediaUp("path.media.restart"); return
            }
            if (CallManager.getStatsAwait(callManager)) {
                callManager.markMediaUp("rtp.restart"); return
            }
        }

        // Медиа так и не пошло: отмечаем слабую сеть и прекращаем попытки.
        callManager.callState.value = callManager.callState.value.copy(
            error = CallManager.weakNetworkReason()
        )
        // This point is reached only when every check failed; the error goes into callState first,
        // and markMediaUp is still called afterwards.
        callManager.markMediaUp("silent_giveup")
        callManager.logCallDiag("media.still_silent", "")
    }
}
