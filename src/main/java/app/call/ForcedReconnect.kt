package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun forcedReconnect(scope: CoroutineScope, session: CallManager) {
    // Unlike the other reconnect paths this passes true; failures are still swallowed.
    runCatching {
        session.createAndSendOffer(true)
    }
}

/** As a job (CallPeerObserver and the path switch launch it). */
class ForcedReconnect(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = forcedReconnect(scope, manager)
}
