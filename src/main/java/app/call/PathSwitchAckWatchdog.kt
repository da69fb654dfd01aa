package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend fun pathSwitchAckWatchdog(session: CallManager, pathSwitch: CallPathSwitchDecision) {
    // The peer gets 2.5 s to acknowledge the path switch before this logs the timeout and resets
    // negotiation.
    delay(2500L)
    // The switch is still pending and the peer never acknowledged it.
    if (session.pathSwitchPending && !session.pathSwitchAcked) {
        session.logCallDiag("path.switch", "reason=no_ack from=" + pathSwitch.from + " to=" + pathSwitch.to + " recovered=false")
        session.resetNegotiation(false)
    }
}

/** As a job (launched when this side asks the peer for a path switch). */
class PathSwitchAckWatchdog(
    private val manager: CallManager,
    private val pathSwitch: CallPathSwitchDecision,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = pathSwitchAckWatchdog(manager, pathSwitch)
}
