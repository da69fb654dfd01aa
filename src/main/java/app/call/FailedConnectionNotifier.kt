/*
 * After 6 seconds, if ICE has failed, puts an error message into the call state without ending the
 * call. The class runs this as a coroutine body.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import org.webrtc.PeerConnection

suspend fun failedConnectionNotifier(session: CallManager) {
    delay(6000L)
    val pc = session.peerConnection
    if (pc?.iceConnectionState() == PeerConnection.IceConnectionState.FAILED) {
        val state = session.callState
        // copy keeps every other state field and replaces only error. A missing peer connection
        // makes the check above false.
        val newState = state.value.copy(error = "\u0421\u0432\u044f\u0437\u044c \u043e\u0431\u043e\u0440\u0432\u0430\u043b\u0430\u0441\u044c")
        state.value = newState
    }
}

/** As a job (CallPeerObserver launches it and keeps it in preflightJob). */
class FailedConnectionNotifier(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = failedConnectionNotifier(manager)
}
