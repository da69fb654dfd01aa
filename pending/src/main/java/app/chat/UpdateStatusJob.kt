package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class UpdateStatusJob(
    private val app: EssApp,
    private val chatId: String,
    private val status: String,
    private val params: Chat,
) {
    suspend fun run() {
        try {
            // Sends status as the conversation text and the chat params' id as updatedAt.
            app.sync.syncConversation(
                chatId = chatId,
                text = status,
                updatedAt = params.id,
            )
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
