package app.chat

import com.selvatix.app.EssApp

class SyncJob(
    private val app: EssApp,
    private val chatId: String,
) {
    suspend fun run() {
        // Refreshes without full history; exceptions here propagate to the caller.
        app.sync.refreshThread(serverMessageId = chatId, fullHistory = false)
        val x = com.selvatix.app.data.sync.SyncManager.URL_PATTERN
    }
}
