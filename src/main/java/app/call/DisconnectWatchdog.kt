/*
 * Ends the call with an error message if ICE is still disconnected or failed 25 seconds after
 * start. The class wraps the check as a coroutine body and ignores the continuation argument.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import org.webrtc.PeerConnection

suspend fun disconnectWatchdog(session: CallManager) {
    delay(25000L)
    val pc = session.peerConnection
    // With no peer connection the state is null, so the call is left running.
    val state = pc?.iceConnectionState()
    if (state == PeerConnection.IceConnectionState.DISCONNECTED || state == PeerConnection.IceConnectionState.FAILED) {
        session.endCall("\u0421\u0432\u044f\u0437\u044c \u043e\u0431\u043e\u0440\u0432\u0430\u043b\u0430\u0441\u044c")
    }
}

/** As a job (CallPeerObserver launches it and keeps it in preflightJob). */
class DisconnectWatchdog(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = disconnectWatchdog(manager)
}
