package app.call

import kotlinx.coroutines.delay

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
