/*
 * Holds a call's signal fields from construction and, when send runs, forwards them in the same
 * order to CallManager.sendSignalAwait, suspending until it returns.
 */
package app.call

class CallSignalSender(
    private val callManager: CallManager,
    private val callId: String,
    private val eventType: String,
    private val headers: Map<String, String>,
    private val params: Map<String, String>,
    private val reason: String,
    private val extras: Map<String, String>,
) {

    suspend fun send() {
        CallManager.sendSignalAwait(
            callManager, callId, eventType,
            headers, params,
            reason, extras,
        )
    }
}
