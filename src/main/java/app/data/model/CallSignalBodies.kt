@file:JvmName("CallSignalBodies")

package app.data.model

import kotlinx.serialization.json.JsonElement

/**
 * CallSignalBody as Kotlin builds it: by position or with named arguments (type is required; an
 * argument left out is absent from the body).
 */
fun CallSignalBody(
    type: String,
    sdp: JsonElement? = null,
    candidate: JsonElement? = null,
    candidates: JsonElement? = null,
    signalId: String? = null,
    from: String? = null,
    to: String? = null,
    reason: String? = null,
    role: String? = null,
): CallSignalBody = CallSignalBody(0x1FF, type, sdp, candidate, candidates, signalId, from, to, reason, role)
