package app.chat

import com.selvatix.app.EssApp

class SetFlagJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Deletes the message with the request's id; enabled is passed as forEveryone.
            app.sync.deleteMessage(chatId = chatId, messageId = request.id, forEveryone = enabled)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
