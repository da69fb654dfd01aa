/*
 * Forwards one message from chatId to targetChat, by that chat's id, through app.sync.
 */
package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class ForwardMessageJob(
    private val app: EssApp,
    private val chatId: String,
    private val messageId: String,
    private val targetChat: Chat,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Forwards the message to the target chat.
            app.sync.forwardMessage(
                chatId = chatId,
                messageId = messageId,
                targetChatId = targetChat.id,
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrowing lets cancellation stop the coroutine; otherwise the Throwable catch below
            // would swallow it and the job would look finished.
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored.
        }
    }
}
