package app.call

import app.data.model.CallInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows a call that rings here: its state is polled from GET calls/{id} (SignalingEventProcessor)
 * while it rings, so a caller who hangs up, an answer from another device or an offer sent early
 * reach this device even when the socket event was missed.
 */
class IncomingCallTask(
    private val manager: CallManager,
    private val call: CallInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SignalingEventProcessor(call.id, manager).process()
    }
}
