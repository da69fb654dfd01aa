/*
 * Sends a call signal for callId to the API. It builds the signal from the headers encoded as
 * JSON, the extras turned into a linked map, and four optional strings read from details.
 */
package app.call

import app.data.model.CallSignalBody
import kotlinx.serialization.json.encodeToJsonElement

suspend fun transferStateReporter(
    session: CallManager,
    callId: String,
    remoteId: String,
    headers: Map<String, String>?,
    extras: Map<*, *>?,
    reason: String?,
    details: Map<*, *>?,
) {
    val dispatcher = session.dispatcher
    val headersJson = if (headers != null) {
        session.jsonCodec.encodeToJsonElement(headers)
    } else null
    val extrasJson = if (extras != null) CallManager.toLinkedMap(session, extras) else null
    // A non-String value under these keys makes the cast throw, while missing keys or null details
    // give null.
    val from = details?.get("from") as String?
    val to = details?.get("to") as String?
    val switchReason = details?.get("reason") as String?
    val role = details?.get("role") as String?
    val body = CallSignalBody(remoteId, headersJson, extrasJson, null, reason, from, to, switchReason, role)
    dispatcher.api.sendCallSignal(callId, body)
}
