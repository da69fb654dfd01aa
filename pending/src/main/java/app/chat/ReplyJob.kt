package app.chat

import app.data.model.MessageReply
import com.selvatix.app.EssApp

class ReplyJob(
    private val chatId: String?,
    private val app: EssApp,
    private val status: String,
    private val path: String,
    private val target: MessageReply?,
) {
    suspend fun run() {
        try {
            // A null chatId sends path as a message to status; otherwise fetches status with
            // chatId as the oldest server message id.
            if (chatId == null) app.sync.sendMessage(
                chatId = status,
                text = path,
                clientId = target?.id,
                replyTo = target,
            ) else app.sync.fetchMessage(
                messageId = status,
                oldestServerMessageId = chatId,
                preserveScroll = path,
            )
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
