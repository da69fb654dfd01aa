package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class AudioCallJob(
    private val app: EssApp,
    private val chatId: String,
    private val chat: Chat?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Without the chat, the title is the translated audio-call label and the remote
            // user id is null.
            app.callManager.startOutgoingCall(
                chatId = chatId,
                kind = "audio",
                title = if (chat != null) chat.displayTitle else app.languageStore.translate("call.audioCall"),
                peerId = chat?.peer?.id,
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored.
        }
    }
}
