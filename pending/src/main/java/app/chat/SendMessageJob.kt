package app.chat

import com.selvatix.app.EssApp

class SendMessageJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
    private val path: String,
) {
    /**
     * Passes path as the message text and the request's id as clientId.
     */
    suspend fun run() {
        try {
            app.sync.updateMessage(chatId = chatId, clientId = request.id, text = path)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
