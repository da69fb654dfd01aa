/*
 * Passes the chat id and the request message's id to app.sync.updateThread once.
 */
package app.chat

import com.selvatix.app.EssApp

class MarkReadJob(
    private val app: EssApp,
    private val chatId: String,
    private val request: app.data.model.Message,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The catch takes every Throwable, cancellation included, so this job never throws to its
        // caller.
        try {
            // Pins the request's message in the chat.
            app.sync.updateThread(chatId = chatId, messageId = request.id)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
