package app.chat

import app.data.model.MessageReply
import com.selvatix.app.EssApp
import java.io.File

/**
 * Sube una nota de voz grabada a través de la capa de sync y borra el
 * archivo local al terminar, haya ido bien o no.
 */
internal suspend fun audioUploader(
    app: EssApp,
    sessionKey: String,
    draftReply: MessageReply?,
    record: File,
) {
    runCatching {
        app.sync.uploadFile(
            chatId = sessionKey,
            file = record,
            kind = "voice",
            mimeType = "audio/mp4",
            replyToId = draftReply?.id,
            reply = draftReply,
        )
    }
    // Upload errors are swallowed above, so this delete runs after success or failure alike.
    record.delete()
}
