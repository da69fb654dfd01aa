package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class UpdateStatusJob(
    private val app: EssApp,
    private val chatId: String,
    private val status: String,
    private val params: Chat,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Forwards the message status to the chat params.
            app.sync.syncConversation(
                chatId = chatId,
                messageId = status,
                targetChatId = params.id,
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored.
        }
    }
}
