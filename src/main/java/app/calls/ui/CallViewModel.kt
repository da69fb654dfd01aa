package app.calls.ui

import app.data.model.CallHistoryItem
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope

/** Calling back from a call history row (LaunchLambda mode 0): a call of the row's kind to its chat and peer. */
class CallViewModel(
    private val app: EssApp,
    private val chatId: String,
    private val item: CallHistoryItem,
    private val title: String,
    private val peerId: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are dropped, as when a call starts from the chat header.
        runCatching { app.callManager.startOutgoingCall(chatId, item.kind, title, peerId) }
    }
}
