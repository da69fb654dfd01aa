package app.chat

import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Notifica a la capa de sync que se está escribiendo en la sesión dada.
 */
private suspend fun sessionConnector(app: EssApp, sessionKey: String) {
    // Any throttling lives in sendTypingIfDue; this forwards every call unchanged.
    app.sync.sendTypingIfDue(sessionKey)
}

/** Typing in the input (AttachmentPickerCallback variant 1); launched as a coroutine block. */
class SessionConnector(private val app: EssApp, private val sessionKey: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sessionConnector(app, sessionKey)
}
