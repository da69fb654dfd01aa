package app.chat

import com.selvatix.app.EssApp

/**
 * Notifica a la capa de sync que se está escribiendo en la sesión dada.
 */
private suspend fun sessionConnector(app: EssApp, sessionKey: String) {
    // Any throttling lives in sendTypingIfDue; this forwards every call unchanged.
    app.sync.sendTypingIfDue(sessionKey)
}
