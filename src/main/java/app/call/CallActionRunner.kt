package app.call

import app.data.model.CallCatchupSignal
import app.data.model.CallSnapshotResponse
import kotlin.coroutines.Continuation

/**
 * One REST action on a call, as a block for TokenRefresher.requestWithRetry. kind: 0 accept,
 * 1 reject, 3 end (each answers the call as the server left it, with no signals), anything else
 * (2, and the two-argument form) the call's snapshot from GET calls/{id} with the signals the other
 * side sent.
 */
class CallActionRunner(
    private val manager: CallManager,
    private val callId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> CallSnapshotResponse {

    constructor(manager: CallManager, callId: String) : this(manager, callId, null, 2)

    override suspend fun invoke(): CallSnapshotResponse {
        val api = manager.dispatcher.api
        return when (kind) {
            0 -> CallSnapshotResponse(1, api.acceptCall(callId).call, emptyList<CallCatchupSignal>())
            1 -> CallSnapshotResponse(1, api.rejectCall(callId).call, emptyList<CallCatchupSignal>())
            3 -> CallSnapshotResponse(1, api.endCall(callId).call, emptyList<CallCatchupSignal>())
            else -> api.getCall(callId)
        }
    }
}
