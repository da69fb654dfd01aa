package app.chat

import com.selvatix.app.EssApp

class SetFlagJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
    private val enabled: Boolean,
) {
    suspend fun run() {
        try {
            // Deletes the message with the request's id; enabled is passed as forAll.
            app.sync.deleteMessage(chatId = chatId, serverMessageId = request.id, forAll = enabled)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
