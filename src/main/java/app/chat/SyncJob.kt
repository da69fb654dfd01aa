package app.chat

import com.selvatix.app.EssApp

class SyncJob(
    private val app: EssApp,
    private val chatId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Refreshes without full history; exceptions here propagate to the caller.
        app.sync.refreshThread(chatId = chatId, fullHistory = false)
        // The chat stays the open one until this effect leaves the composition.
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            app.sync.currentChatId.compareAndSet(chatId, null)
        }
    }
}
