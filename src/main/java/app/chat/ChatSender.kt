package app.chat

import app.data.model.Message
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reintenta enviar un mensaje a través de la capa de sync, usando su
 * clientId o, si no lo tiene, su id.
 */
private suspend fun chatSender(app: EssApp, failed: Message) {
    // Prefer clientId; id is used only when clientId is null.
    app.sync.resendMessage(failed.clientId ?: failed.id)
}

/** Retries a failed message (RetryAction kind 0); launched as a coroutine block. */
class ChatSender(private val app: EssApp, private val failed: Message, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = chatSender(app, failed)
}
