// Stand-in for the app's backend, written for this project's tests and start command: the in-memory
// records it keeps and small JSON helpers.
package stub

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

class StubUser(val id: String, val phone: String, val createdAt: String) {
    var username: String? = null
    var firstName: String = ""
    var lastName: String = ""
    var bio: String? = null
    var avatarUrl: String? = null
    var privacyLastSeen: String? = null
    var privacyCalls: String? = null
    var lastSeenAt: String? = null
}

class StubChat(val id: String, val type: String, var title: String?, var ownerId: String, val memberIds: MutableList<String>, val createdAt: String) {
    var updatedAt: String = createdAt
    /** Members who muted the chat. */
    val mutedBy = HashSet<String>()
    /** DM members who deleted the chat for themselves; it is back in their list with the next message. */
    val hiddenFor = HashSet<String>()
    /** Monotonic stamp of the last change; the chat list is sorted on it, newest first. */
    var touched: Long = 0
    /** userId -> seq of the last message that user has read. */
    val lastReadSeq = mutableMapOf<String, Long>()
    var pinnedMessageId: String? = null
}

class StubMessage(
    val id: String, val seq: Long, val chatId: String, val senderId: String, val kind: String, var text: String?,
    val mediaId: String?, val replyToId: String?, val clientId: String?, val createdAt: String,
    /** (messageId, senderName) of the message this one forwards. */
    val forwardFrom: Pair<String, String>? = null,
) {
    /** "sent", then "delivered" once a recipient reports it, then "read". */
    var status: String = "sent"
    var editedAt: String? = null
    var deletedForEveryone = false
    /** emoji -> ids of the users who reacted with it. */
    val reactions = LinkedHashMap<String, MutableSet<String>>()
    /** Users who deleted it for themselves. */
    val hiddenFor = HashSet<String>()
}

/** An uploaded file; served without auth at [url]. */
class StubMedia(val id: String, val ownerId: String, val kind: String, val mimeType: String, val fileName: String, val bytes: ByteArray, val createdAt: String) {
    val url: String get() = "/media/$id/" + fileName.map { if ((it.isLetterOrDigit() && it.code < 128) || it in "._-") it else '_' }.joinToString("").ifEmpty { "file" }
}

/** A push token; [session] is the sign-in it was registered in (a new token there replaces it). */
class StubDevice(val id: String, var userId: String, val token: String, var platform: String, var tokenType: String, var session: String? = null)

/** One sign-in by phone call: confirmed on a later status poll. */
class CallCheck(val id: String, val phone: String, val callPhone: String, val expiresAtMs: Long, val deviceName: String?) {
    var polls = 0
    var issuedTo: String? = null
}

data class Tokens(val accessToken: String, val refreshToken: String)

data class LoggedRequest(val method: String, val path: String, val query: String?, val userId: String?)

data class TelemetryBatch(val userId: String?, val events: List<JsonObject>)

/** A handler throws this to answer [code] with `{"error": message}`. */
class HttpError(val code: Int, override val message: String) : RuntimeException(message)

private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

fun isoTime(ms: Long): String = ISO.format(Instant.ofEpochMilli(ms))

fun digitsOf(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

/** Builds a JSON object, leaving out null values. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject(pairs.filter { it.second != null }.associate { it.first to toJson(it.second) })

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray(v.map(::toJson))
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
fun JsonObject.need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "$key required")
