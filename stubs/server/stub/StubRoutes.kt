// Stand-in for the app's backend, written for this project's tests and start command: the REST
// routing table (paths as ChatApi names them, relative to the server root) and its handlers.
package stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

enum class Auth { REQUIRED, OPTIONAL, NONE }

/** One request as a handler sees it: path parameters, query, body (JSON, or raw [bytes]) and the signed-in user. */
class Req(
    val method: String, val url: HttpUrl, val params: Map<String, String>, val userId: String?,
    val bytes: ByteArray = ByteArray(0), val contentType: String? = null,
    /** The access token the request came with. */
    val accessToken: String? = null,
) {
    val body: JsonObject by lazy {
        val text = bytes.decodeToString()
        if (text.isBlank()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(text).jsonObject }.getOrElse { throw HttpError(400, "bad JSON body") }
    }

    /** The parts of a multipart body. */
    val parts: List<FormPart> by lazy {
        val type = contentType?.toMediaTypeOrNull()?.takeIf { it.type == "multipart" } ?: throw HttpError(400, "multipart body required")
        try {
            val reader = MultipartReader(bytes.toResponseBody(type))
            generateSequence { reader.nextPart() }.map { p ->
                val disposition = p.headers["Content-Disposition"].orEmpty()
                fun param(key: String) = Regex("(?:^|;)\\s*$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                FormPart(param("name"), param("filename"), p.headers["Content-Type"], p.body.readByteArray())
            }.toList()
        } catch (e: java.io.IOException) {
            throw HttpError(400, "bad multipart body")
        }
    }
    fun part(name: String): FormPart? = parts.find { it.name == name }
    val me: String get() = userId ?: throw HttpError(401, "unauthorized")
    operator fun get(param: String): String = params.getValue(param)
    fun query(name: String): String? = url.queryParameter(name)
}

/** One part of a multipart body: its form name, file name (file parts), content type and bytes. */
class FormPart(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

/**
 * `pattern` segments in braces are parameters, e.g. `chats/{id}/messages`. The handler returns a JsonObject
 * (answered 200 as JSON) or a MockResponse (sent as it is, e.g. raw bytes).
 */
class Route(val method: String, pattern: String, val auth: Auth = Auth.REQUIRED, val handle: (Req) -> Any) {
    val segments = pattern.trim('/').split('/')
    val paramCount = segments.count { it.startsWith("{") }

    fun match(path: List<String>): Map<String, String>? {
        if (path.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((seg, part) in segments.zip(path)) {
            if (seg.startsWith("{")) params[seg.trim('{', '}')] = part else if (seg != part) return null
        }
        return params
    }
}

private val OK = obj("ok" to true)

/** Routes for health, telemetry, auth, profile, users, friends, blocks, invites, chats, messages, media and devices. */
fun coreRoutes(s: StubStore): List<Route> = with(s) {
    listOf(
        Route("GET", "health", Auth.NONE) { if (!healthy) throw HttpError(503, "unhealthy"); OK },
        Route("POST", "diagnostics/events", Auth.OPTIONAL) { r ->
            recordTelemetry(r.userId, (r.body["events"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject })
            OK
        },

        // Sign-in by phone call, refresh, logout.
        Route("POST", "auth/call/start", Auth.NONE) { r ->
            val c = startCallCheck(r.body.need("phone"), r.body.str("deviceName"))
            val d = c.callPhone.takeLast(7)
            obj(
                "checkId" to c.id, "phone" to "+${c.phone}", "callPhone" to c.callPhone,
                "callPhonePretty" to "+7 (800) ${d.take(3)}-${d.substring(3, 5)}-${d.takeLast(2)}", "expiresIn" to callCheckTtlSeconds,
            )
        },
        Route("POST", "auth/call/status", Auth.NONE) { r -> callStatus(r.body.need("checkId"), r.body.str("inviteCode")) },
        Route("POST", "auth/refresh", Auth.NONE) { r ->
            val (t, u) = refresh(r.body.str("refreshToken")) ?: throw HttpError(401, "invalid refresh token")
            obj("accessToken" to t.accessToken, "refreshToken" to t.refreshToken, "user" to userJson(u, u.id))
        },
        // The refresh token is the credential here; the app adds its bearer only when it has one.
        Route("POST", "auth/logout", Auth.OPTIONAL) { r -> logout(r.body.str("refreshToken")); obj() },

        // Profile, users, contacts, friends, blocks, invites.
        Route("PATCH", "me") { r -> userJson(updateMe(r.me, r.body), r.me) },
        // Avatar: the image in multipart part "file", kept as a media upload; avatarUrl is its /media/... path.
        Route("POST", "me/avatar") { r ->
            val file = r.part("file") ?: throw HttpError(400, "file part required")
            obj("user" to userJson(uploadAvatar(r.me, file.contentType ?: "application/octet-stream", file.fileName ?: "avatar", file.bytes), r.me))
        },
        Route("GET", "users/search") { r -> obj("users" to searchUsers(r.me, r.query("q")).map { userJson(it, r.me) }) },
        Route("GET", "users/{id}") { r -> userJson(user(r["id"]) ?: throw HttpError(404, "user not found"), r.me) },
        Route("POST", "users/{id}/block") { r -> blockUser(r.me, r["id"]); OK },
        Route("POST", "contacts/match") { r -> obj("users" to matchContacts(r.me, r.body.strings("phones")).map { userJson(it, r.me) }) },
        Route("GET", "friends") { r -> obj("friends" to friendsOf(r.me).map { userJson(it, r.me) }) },
        Route("POST", "friends/{userId}") { r -> obj("ok" to true, "status" to addFriend(r.me, r["userId"], r.body.bool("fromContacts") == true)) },
        Route("POST", "invite/redeem") { r -> obj("ok" to true, "linked" to redeemInvite(r.me, r.body.need("code"))) },

        // Chats and messages.
        Route("GET", "chats") { r -> obj("chats" to chatsOf(r.me).map { chatJson(it, r.me) }) },
        Route("POST", "chats") { r ->
            // The app's Json leaves out defaults, so its bodies carry no "type": a userId makes a dm.
            val chat = when (r.body.str("type") ?: if (r.body.str("userId") != null) "dm" else "group") {
                "dm" -> createDm(r.me, r.body.need("userId"))
                "group" -> createGroup(r.me, r.body.need("title"), r.body.strings("memberIds"))
                else -> throw HttpError(400, "type must be dm or group")
            }
            obj("chat" to chatJson(chat, r.me))
        },
        Route("PATCH", "chats/{id}") { r -> obj("chat" to chatJson(updateChat(r["id"], r.me, r.body), r.me)) },
        Route("DELETE", "chats/{id}") { r -> deleteChat(r["id"], r.me); OK },
        Route("GET", "chats/{id}/members") { r -> obj("members" to memberChat(r["id"], r.me).memberIds.mapNotNull(::user).map { userJson(it, r.me) }) },
        Route("GET", "chats/{id}/media") { r -> obj("media" to sharedMedia(r["id"], r.me)) },
        Route("GET", "chats/{id}/links") { r -> obj("links" to sharedLinks(r["id"], r.me)) },
        Route("GET", "chats/{id}/messages") { r ->
            val limit = (r.query("limit")?.toIntOrNull() ?: 50).coerceIn(1, 200)
            val page = listMessages(r["id"], r.me, r.query("before"), r.query("after"), limit, r.query("q"))
            obj("messages" to page.map { messageJson(it, r.me) })
        },
        Route("POST", "chats/{id}/messages") { r ->
            val b = r.body
            b.str("mediaId")?.let { if (media(it) == null) throw HttpError(400, "unknown mediaId") }
            val m = postMessage(r["id"], r.me, b.str("text"), b.str("kind") ?: "text", b.str("mediaId"), b.str("replyToId"), b.str("clientId"))
            obj("message" to messageJson(m, r.me))
        },
        Route("POST", "chats/{id}/messages/{messageId}/forward") { r ->
            obj("message" to messageJson(forwardMessage(r["id"], r["messageId"], r.me, r.body.need("targetChatId")), r.me))
        },
        Route("POST", "chats/{id}/messages/{messageId}/react") { r ->
            obj("message" to messageJson(react(r["id"], r["messageId"], r.me, r.body.need("emoji")), r.me))
        },
        Route("PATCH", "chats/{id}/messages/{messageId}") { r ->
            obj("message" to messageJson(editMessage(r["id"], r["messageId"], r.me, r.body.str("text").orEmpty()), r.me))
        },
        Route("DELETE", "chats/{id}/messages/{messageId}") { r ->
            deleteMessage(r["id"], r["messageId"], r.me, r.query("forEveryone") == "true"); OK
        },
        Route("POST", "chats/{id}/pin") { r -> pinMessage(r["id"], r.me, r.body.str("messageId")?.ifBlank { null }); OK },
        Route("POST", "chats/{id}/read") { r -> markRead(r["id"], r.me, r.body.need("messageId")); OK },
        Route("POST", "chats/{id}/delivered") { r -> markDelivered(r["id"], r.me, r.body.strings("messageIds")); OK },
        Route("POST", "chats/{id}/typing") { r -> sendTyping(r["id"], r.me); OK },

        // Media: multipart upload (a file part, the app names it "file", and a text part "kind"); plain download.
        Route("POST", "media/upload") { r ->
            val file = r.part("file") ?: r.parts.find { it.fileName != null } ?: throw HttpError(400, "file part required")
            val kind = r.part("kind")?.bytes?.decodeToString()?.trim()?.ifEmpty { null } ?: "file"
            val md = uploadMedia(r.me, kind, file.contentType ?: "application/octet-stream", file.fileName ?: "file", file.bytes)
            obj("media" to mediaJson(md))
        },
        Route("GET", "media/{id}/{name}", Auth.NONE) { r ->
            val md = media(r["id"]) ?: throw HttpError(404, "media not found")
            MockResponse().setHeader("Content-Type", md.mimeType).setBody(Buffer().write(md.bytes))
        },

        // Push devices.
        Route("POST", "devices") { r ->
            val d = registerDevice(r.me, r.body.need("token"), r.body.str("platform") ?: "android", r.body.str("tokenType") ?: "alert", sessionOf(r.accessToken))
            obj("device" to obj("id" to d.id, "platform" to d.platform, "tokenType" to d.tokenType))
        },
        Route("DELETE", "devices") { r -> removeDevice(r.me, r.body.need("token")); obj() },
    )
}
