/*
 * Sends a new offer through createAndSendOffer(false), and ForcedReconnect makes the same call
 * with true.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun reconnectOnError(scope: CoroutineScope, session: CallManager) {
    // A failed offer ends the job quietly, and nothing here retries it.
    runCatching {
        session.createAndSendOffer(false)
    }
}

/** As a job (CallPeerObserver and the path switch launch it). */
class ReconnectOnError(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reconnectOnError(scope, manager)
}
