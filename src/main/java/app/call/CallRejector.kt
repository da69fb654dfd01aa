/*
 * Rejects a call with a best-effort API action, then a raw reject signal, then local teardown.
 */
package app.call

suspend fun callRejector(session: CallManager, callId: String?) {
    if (callId != null) {
        // Errors are swallowed, so the signal and teardown still run.
        runCatching {
            val runner = CallActionRunner(session, callId, null, 1)
            session.dispatcher.requestWithRetry(runner)
        }
    }
    session.signaling.sendRaw("{\"type\":\"call.reject\",\"callId\":\"" + callId + "\"}")
    session.endCall(null)
}
