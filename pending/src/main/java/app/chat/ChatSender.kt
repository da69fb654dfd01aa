package app.chat

import app.data.model.Message
import com.selvatix.app.EssApp

/**
 * Reintenta enviar un mensaje a través de la capa de sync, usando su
 * clientId o, si no lo tiene, su id.
 */
private suspend fun chatSender(app: EssApp, failed: Message) {
    // Prefer clientId; id is used only when clientId is null.
    app.sync.resendMessage(failed.clientId ?: failed.id)
}
