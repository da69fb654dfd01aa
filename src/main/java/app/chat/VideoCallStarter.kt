package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

/**
 * Intenta iniciar una llamada de video en la sesión dada. Cualquier
 * Throwable se captura y se descarta.
 */
class VideoCallStarter(
    private val app: EssApp,
    private val sessionKey: String,
    private val chat: Chat?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    runCatching {
        // Without a chat the title falls back to the translated generic label, and peerId is null.
        val label = if (chat != null) chat.displayTitle else app.languageStore.translate("call.videoCall")
        val peer = chat?.peer?.id
        app.callManager.startOutgoingCall(sessionKey, kind = "video", title = label, peerId = peer)
    }
    }
}
