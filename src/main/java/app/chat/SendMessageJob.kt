/*
 * Makes one app.sync.updateMessage call for the request message in chatId, passing path as the
 * emoji.
 */
package app.chat

import com.selvatix.app.EssApp

class SendMessageJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Reacts to the request's message with the emoji path.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Every Throwable is caught, cancellation too, so a failed update never reaches the
        // caller.
        try {
            app.sync.updateMessage(chatId = chatId, messageId = request.id, emoji = path)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
