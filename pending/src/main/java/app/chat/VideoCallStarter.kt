package app.chat

import app.data.model.Chat
import com.selvatix.app.EssApp

/**
 * Intenta iniciar una llamada de video en la sesión dada. Cualquier
 * Throwable se captura y se descarta.
 */
private suspend fun videoCallStarter(
    app: EssApp,
    sessionKey: String,
    chat: Chat?,
) {
    runCatching {
        // Without a chat the title falls back to the translated generic label, and peerId is null.
        val label = if (chat != null) chat.displayTitle else app.languageStore.translate("call.videoCall")
        val peer = chat?.peer?.id
        app.callManager.startOutgoingCall(sessionKey, type = "video", title = label, peerId = peer)
    }
}
