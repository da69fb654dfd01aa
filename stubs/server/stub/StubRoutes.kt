// Stand-in for the app's backend, written for this project's tests and start command: the REST
// routing table (paths as ChatApi names them, relative to the server root) and its handlers.
package stub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl

enum class Auth { REQUIRED, OPTIONAL, NONE }

/** One request as a handler sees it: path parameters, query, JSON body and the signed-in user. */
class Req(val method: String, val url: HttpUrl, val params: Map<String, String>, val userId: String?, private val bodyText: String) {
    val body: JsonObject by lazy {
        if (bodyText.isBlank()) JsonObject(emptyMap())
        else runCatching { Json.parseToJsonElement(bodyText).jsonObject }.getOrElse { throw HttpError(400, "bad JSON body") }
    }
    val me: String get() = userId ?: throw HttpError(401, "unauthorized")
    operator fun get(param: String): String = params.getValue(param)
    fun query(name: String): String? = url.queryParameter(name)
}

/** `pattern` segments in braces are parameters, e.g. `chats/{id}/messages`. */
class Route(val method: String, pattern: String, val auth: Auth = Auth.REQUIRED, val handle: (Req) -> JsonObject) {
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

/** Routes for health, telemetry, auth, profile, friends, invites, chats, messages and devices. */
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
            obj("accessToken" to t.accessToken, "refreshToken" to t.refreshToken, "user" to userJson(u))
        },
        Route("POST", "auth/logout") { r -> logout(r.body.str("refreshToken")); OK },

        // Profile, users, contacts, friends, invites.
        Route("PATCH", "me") { r -> userJson(updateMe(r.me, r.body)) },
        Route("GET", "users/{id}") { r -> userJson(user(r["id"]) ?: throw HttpError(404, "user not found")) },
        Route("POST", "contacts/match") { r -> obj("users" to matchContacts(r.me, r.body.strings("phones")).map(::userJson)) },
        Route("GET", "friends") { r -> obj("friends" to friendsOf(r.me).map(::userJson)) },
        Route("POST", "friends/{userId}") { r -> obj("ok" to true, "status" to addFriend(r.me, r["userId"])) },
        Route("POST", "invite/redeem") { r -> obj("ok" to true, "linked" to redeemInvite(r.me, r.body.need("code"))) },

        // Chats and messages.
        Route("GET", "chats") { r -> obj("chats" to chatsOf(r.me).map { chatJson(it, r.me) }) },
        Route("POST", "chats") { r ->
            val chat = when (r.body.str("type")) {
                "dm" -> createDm(r.me, r.body.need("userId"))
                "group" -> createGroup(r.me, r.body.need("title"), r.body.strings("memberIds"))
                else -> throw HttpError(400, "type must be dm or group")
            }
            obj("chat" to chatJson(chat, r.me))
        },
        Route("GET", "chats/{id}/messages") { r ->
            val limit = (r.query("limit")?.toIntOrNull() ?: 50).coerceIn(1, 200)
            val page = listMessages(r["id"], r.me, r.query("before"), r.query("after"), limit, r.query("q"))
            obj("messages" to page.map(::messageJson))
        },
        Route("POST", "chats/{id}/messages") { r ->
            val b = r.body
            val m = postMessage(r["id"], r.me, b.str("text"), b.str("kind") ?: "text", b.str("mediaId"), b.str("replyToId"), b.str("clientId"))
            obj("message" to messageJson(m))
        },

        // Push devices.
        Route("POST", "devices") { r ->
            val d = registerDevice(r.me, r.body.need("token"), r.body.str("platform") ?: "android", r.body.str("tokenType") ?: "alert")
            obj("device" to obj("id" to d.id, "platform" to d.platform, "tokenType" to d.tokenType))
        },
        Route("DELETE", "devices") { r -> removeDevice(r.me, r.body.need("token")); OK },
    )
}
