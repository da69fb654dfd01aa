package app.chat

import com.selvatix.app.EssApp

class MarkReadJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
) {
    suspend fun run() {
        try {
            // Passes the request's message id as the thread's ts value.
            app.sync.updateThread(chatId = chatId, ts = request.id)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
