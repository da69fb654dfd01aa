package app.chat

import app.data.model.MessageReply
import com.selvatix.app.EssApp

class ReplyJob(
    private val chatId: String?,
    private val app: EssApp,
    private val status: String,
    private val path: String,
    private val target: MessageReply?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Without an edit target (chatId) path is sent as a message to the chat status;
            // otherwise the target message of that chat is edited to path.
            if (chatId == null) app.sync.sendMessage(
                chatId = status,
                text = path,
                replyToId = target?.id,
                replyTo = target,
            ) else app.sync.fetchMessage(
                chatId = status,
                messageId = chatId,
                text = path,
            )
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
