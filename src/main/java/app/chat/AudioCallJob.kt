package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

class AudioCallJob(
    private val app: EssApp,
    private val chatId: String,
    private val params: Chat?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            // Without chat params, the title is the translated audio-call label and the remote
            // user id is null.
            app.callManager.startOutgoingCall(
                chatId = chatId,
                kind = "audio",
                title = if (params != null) params.displayTitle else app.languageStore.translate("call.audioCall"),
                peerId = params?.peer?.id,
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures are ignored.
        }
    }
}
