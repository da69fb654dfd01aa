// Stand-in for the app's backend, written for this project's tests and start command: the in-memory
// state (users, tokens, chats, messages, friends, invites, devices, sign-in checks, open sockets) and
// the work done on it. Tests call these members directly to set up and inspect the state.
package stub

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.WebSocket

open class StubStore {
    /** Guards all state; request handling, socket callbacks and the helpers below take it. */
    val lock = Any()
    inline fun <T> locked(block: () -> T): T = synchronized(lock, block)

    // Settings a test may change.
    @Volatile var healthy = true
    @Volatile var accessTtlSeconds = 3600L
    @Volatile var callCheckTtlSeconds = 300
    /** How many status polls of a sign-in check answer "pending" before it is confirmed. */
    @Volatile var pendingPolls = 1
    @Volatile var clock: () -> Long = System::currentTimeMillis

    private val userMap = LinkedHashMap<String, StubUser>()
    private val chatMap = LinkedHashMap<String, StubChat>()
    private val messageList = ArrayList<StubMessage>()
    private val messageById = HashMap<String, StubMessage>()
    private val deviceList = ArrayList<StubDevice>()
    private val friendAdds = LinkedHashSet<Pair<String, String>>()
    private val refreshTokens = HashMap<String, String>()
    private val revokedAccess = HashSet<String>()
    private val invites = LinkedHashMap<String, String>()
    private val checks = LinkedHashMap<String, CallCheck>()
    private val socketMap = LinkedHashMap<String, MutableList<WebSocket>>()
    private val telemetryList = ArrayList<TelemetryBatch>()
    private val frameList = ArrayList<Pair<String, JsonObject>>()
    internal val requestList = ArrayList<LoggedRequest>()

    private var seq = 0L
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun now(): String = isoTime(clock())
    fun nextId(prefix: String): String = locked { "%s-%06d".format(prefix, ++seq) }
    private fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---- inspection (snapshots, safe to read while the server runs) ----
    fun users(): List<StubUser> = locked { userMap.values.toList() }
    fun user(id: String): StubUser? = locked { userMap[id] }
    fun userByPhone(phone: String): StubUser? = locked { digitsOf(phone).let { d -> userMap.values.find { it.phone == d } } }
    fun chats(): List<StubChat> = locked { chatMap.values.toList() }
    fun chat(id: String): StubChat? = locked { chatMap[id] }
    fun chatsOf(userId: String): List<StubChat> = locked { chatMap.values.filter { userId in it.memberIds }.sortedByDescending { it.touched } }
    fun messages(chatId: String? = null): List<StubMessage> = locked { messageList.filter { chatId == null || it.chatId == chatId } }
    fun message(id: String): StubMessage? = locked { messageById[id] }
    fun devices(): List<StubDevice> = locked { deviceList.toList() }
    fun telemetryBatches(): List<TelemetryBatch> = locked { telemetryList.toList() }
    fun telemetryEvents(): List<JsonObject> = locked { telemetryList.flatMap { it.events } }
    fun requests(): List<LoggedRequest> = locked { requestList.toList() }
    fun callChecks(): List<CallCheck> = locked { checks.values.toList() }
    fun socketsOf(userId: String): List<WebSocket> = locked { socketMap[userId].orEmpty().toList() }
    fun connectedUserIds(): Set<String> = locked { socketMap.keys.toSet() }
    /** Frames clients sent over their sockets, as (userId, frame). */
    fun socketFrames(): List<Pair<String, JsonObject>> = locked { frameList.toList() }
    fun friendsOf(userId: String): List<StubUser> =
        locked { friendAdds.filter { it.first == userId && (it.second to userId) in friendAdds }.mapNotNull { userMap[it.second] } }

    // ---- users and tokens ----
    fun createUser(phone: String, firstName: String = "", lastName: String = "", username: String? = null): StubUser = locked {
        val digits = digitsOf(phone)
        require(digits.isNotEmpty() && userByPhone(digits) == null) { "phone empty or taken: $phone" }
        StubUser(nextId("u"), digits, now()).also {
            it.firstName = firstName; it.lastName = lastName; it.username = username
            userMap[it.id] = it
        }
    }

    fun updateMe(userId: String, body: JsonObject): StubUser = locked {
        val u = userMap.getValue(userId)
        if ("firstName" in body) u.firstName = body.str("firstName").orEmpty()
        if ("lastName" in body) u.lastName = body.str("lastName").orEmpty()
        if ("bio" in body) u.bio = body.str("bio")
        if ("username" in body) u.username = body.str("username")
        if ("avatarUrl" in body) u.avatarUrl = body.str("avatarUrl")
        if ("privacyLastSeen" in body) u.privacyLastSeen = body.str("privacyLastSeen")
        if ("privacyCalls" in body) u.privacyCalls = body.str("privacyCalls")
        u
    }

    /** Signs [userId] in: a fresh access token (JWT-shaped, `exp` in the payload) and refresh token. */
    fun issueTokens(userId: String): Tokens = locked {
        require(userId in userMap) { "no user $userId" }
        val nowS = clock() / 1000
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64.encodeToString(obj("sub" to userId, "iat" to nowS, "exp" to nowS + accessTtlSeconds, "jti" to ++seq).toString().toByteArray())
        val refresh = "rt-" + randomHex(24)
        refreshTokens[refresh] = userId
        Tokens("$header.$payload.${sign("$header.$payload")}", refresh)
    }

    private fun sign(data: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))

    /** The user an access token stands for, or null if it is malformed, forged, expired or revoked. */
    fun userIdForAccess(token: String?): String? = locked {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2] || token in revokedAccess) return null
        val payload = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject }.getOrNull() ?: return null
        val exp = payload["exp"]?.jsonPrimitive?.longOrNull ?: return null
        if (exp * 1000 <= clock()) return null
        payload.str("sub")?.takeIf { it in userMap }
    }

    /** From now on the server answers 401 to this access token. */
    fun revokeAccess(token: String) = locked { revokedAccess += token; Unit }

    /** Rotates a refresh token; null if it is unknown or already used. */
    fun refresh(refreshToken: String?): Pair<Tokens, StubUser>? = locked {
        val userId = refreshTokens.remove(refreshToken ?: return null) ?: return null
        issueTokens(userId) to userMap.getValue(userId)
    }

    fun logout(refreshToken: String?) = locked { refreshTokens.remove(refreshToken); Unit }

    // ---- sign-in by phone call (stand-in for the sign-in service) ----
    fun startCallCheck(phone: String, deviceName: String?): CallCheck = locked {
        val digits = digitsOf(phone).ifEmpty { throw HttpError(400, "phone required") }
        // A number in international form has 10 to 15 digits.
        if (digits.length !in 10..15) throw HttpError(400, "invalid phone number")
        val n = "%07d".format(checks.size + 1)
        CallCheck("chk-" + randomHex(8), digits, "+7800$n", clock() + callCheckTtlSeconds * 1000L, deviceName).also { checks[it.id] = it }
    }

    fun callStatus(checkId: String, inviteCode: String?): JsonObject = locked {
        val c = checks[checkId] ?: return obj("status" to "expired")
        if (c.issuedTo != null) return obj("status" to "confirmed", "alreadyIssued" to true)
        if (clock() > c.expiresAtMs) return obj("status" to "expired")
        if (++c.polls <= pendingPolls) return obj("status" to "pending")
        val existing = userByPhone(c.phone)
        val user = existing ?: createUser(c.phone)
        if (existing == null && !inviteCode.isNullOrBlank()) runCatching { redeemInvite(user.id, inviteCode) }
        c.issuedTo = user.id
        val t = issueTokens(user.id)
        obj("status" to "confirmed", "accessToken" to t.accessToken, "refreshToken" to t.refreshToken, "isNew" to (existing == null), "user" to userJson(user))
    }

    // ---- friends, contacts, invites ----
    fun matchContacts(userId: String, phones: List<String>): List<StubUser> = locked {
        val wanted = phones.map(::digitsOf).filter { it.isNotEmpty() }.toSet()
        userMap.values.filter { it.id != userId && it.phone in wanted }
    }

    /** [from] adds [to]; "friends" once both sides have added each other, else "outgoing". */
    fun addFriend(from: String, to: String): String = locked {
        if (to !in userMap) throw HttpError(404, "user not found")
        if (to == from) throw HttpError(400, "cannot add yourself")
        friendAdds += from to to
        if ((to to from) in friendAdds) "friends" else "outgoing"
    }

    fun makeFriends(a: String, b: String) = locked { addFriend(a, b); addFriend(b, a); Unit }

    /** Test helper (the app has no endpoint for it): a new invite code owned by [userId]. */
    fun createInvite(userId: String): String = locked {
        require(userId in userMap) { "no user $userId" }
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("").also { invites[it] = userId }
    }

    /** Links [userId] with the invite's owner (friends both ways, a DM); returns how many users were linked. */
    fun redeemInvite(userId: String, code: String): Int = locked {
        val owner = invites[code.filter { it.isLetterOrDigit() }.uppercase()] ?: throw HttpError(404, "invite not found")
        if (owner == userId) return 0
        makeFriends(userId, owner)
        val dm = dmBetween(userId, owner, notify = false)
        emit(dm.memberIds, "chat.update", "chatId" to dm.id)
        1
    }

    // ---- chats and messages ----
    fun createDm(a: String, b: String): StubChat = dmBetween(a, b, notify = true)

    private fun dmBetween(a: String, b: String, notify: Boolean): StubChat = locked {
        if (b !in userMap) throw HttpError(404, "user not found")
        if (a == b) throw HttpError(400, "cannot chat with yourself")
        chatMap.values.find { it.type == "dm" && it.memberIds.toSet() == setOf(a, b) }?.let { return it }
        newChat("dm", null, a, listOf(a, b), notify)
    }

    fun createGroup(ownerId: String, title: String, memberIds: List<String>): StubChat = locked {
        if (title.isBlank()) throw HttpError(400, "title required")
        memberIds.find { it !in userMap }?.let { throw HttpError(404, "user not found: $it") }
        newChat("group", title, ownerId, (listOf(ownerId) + memberIds).distinct(), notify = true)
    }

    private fun newChat(type: String, title: String?, ownerId: String, members: List<String>, notify: Boolean): StubChat {
        val c = StubChat(nextId("c"), type, title, ownerId, members.toMutableList(), now())
        c.touched = ++seq
        chatMap[c.id] = c
        if (notify) emit(c.memberIds, "chat.update", "chatId" to c.id)
        return c
    }

    /** The chat if [userId] is a member of it; 404 or 403 otherwise. */
    fun memberChat(chatId: String, userId: String): StubChat = locked {
        val c = chatMap[chatId] ?: throw HttpError(404, "chat not found")
        if (userId !in c.memberIds) throw HttpError(403, "not a member")
        c
    }

    /** Posts a message as [senderId] and sends `message.new` to the other members' sockets. */
    fun postMessage(
        chatId: String, senderId: String, text: String?, kind: String = "text",
        mediaId: String? = null, replyToId: String? = null, clientId: String? = null,
    ): StubMessage = locked {
        val c = memberChat(chatId, senderId)
        if (text.isNullOrEmpty() && mediaId == null) throw HttpError(400, "text or mediaId required")
        // A retried send (same clientId) gets the message it already created.
        if (clientId != null) messageList.find { it.chatId == chatId && it.senderId == senderId && it.clientId == clientId }?.let { return it }
        if (replyToId != null && messageById[replyToId]?.chatId != chatId) throw HttpError(400, "replyToId not in this chat")
        val m = StubMessage(nextId("m"), ++seq, chatId, senderId, kind, text, mediaId, replyToId, clientId, now())
        messageList += m
        messageById[m.id] = m
        c.touched = m.seq
        c.updatedAt = m.createdAt
        c.lastReadSeq[senderId] = m.seq
        emit(c.memberIds - senderId, "message.new", "message" to messageJson(m))
        m
    }

    /** A page of messages, oldest first: before/after are message ids, q filters the text. */
    fun listMessages(chatId: String, viewer: String, before: String?, after: String?, limit: Int, q: String?): List<StubMessage> = locked {
        memberChat(chatId, viewer)
        fun seqOf(id: String) = messageById[id]?.takeIf { it.chatId == chatId }?.seq ?: throw HttpError(400, "unknown message $id")
        var list = messageList.filter { it.chatId == chatId && (q.isNullOrBlank() || it.text?.contains(q, ignoreCase = true) == true) }
        when {
            before != null -> seqOf(before).let { s -> list.filter { it.seq < s }.takeLast(limit) }
            after != null -> seqOf(after).let { s -> list.filter { it.seq > s }.take(limit) }
            else -> list.takeLast(limit)
        }
    }

    // ---- devices, telemetry ----
    fun registerDevice(userId: String, token: String, platform: String, tokenType: String): StubDevice = locked {
        val d = deviceList.find { it.token == token } ?: StubDevice(nextId("d"), userId, token, platform, tokenType).also { deviceList += it }
        d.userId = userId; d.platform = platform; d.tokenType = tokenType
        d
    }

    fun removeDevice(userId: String, token: String) = locked { deviceList.removeAll { it.token == token && it.userId == userId }; Unit }

    fun recordTelemetry(userId: String?, events: List<JsonObject>) = locked { telemetryList += TelemetryBatch(userId, events); Unit }

    // ---- sockets and events ----
    /** Sends [event] to every open socket of [userId]. */
    fun pushEvent(userId: String, event: JsonObject) = locked { socketMap[userId]?.forEach { it.send(event.toString()) }; Unit }

    /** Sends `{"type": type, ...payload}` to each of [userIds]. */
    fun emit(userIds: Collection<String>, type: String, vararg payload: Pair<String, Any?>) {
        val event = obj("type" to type, *payload)
        userIds.forEach { pushEvent(it, event) }
    }

    /** Users who see [userId]'s presence: friends either way and anyone sharing a chat. */
    fun contactsOf(userId: String): Set<String> = locked {
        val viaFriends = friendAdds.filter { userId in it.toList() }.flatMap { it.toList() }
        val viaChats = chatMap.values.filter { userId in it.memberIds }.flatMap { it.memberIds }
        (viaFriends + viaChats).toSet() - userId
    }

    internal fun socketOpened(userId: String, ws: WebSocket): Unit = locked {
        val list = socketMap.getOrPut(userId) { mutableListOf() }
        list += ws
        if (list.size == 1) emit(contactsOf(userId), "presence", "userId" to userId, "online" to true)
    }

    internal fun socketClosed(userId: String, ws: WebSocket): Unit = locked {
        val list = socketMap[userId] ?: return
        if (!list.remove(ws) || list.isNotEmpty()) return
        socketMap.remove(userId)
        userMap[userId]?.lastSeenAt = now()
        emit(contactsOf(userId), "presence", "userId" to userId, "online" to false)
    }

    internal fun socketFrame(userId: String, frame: JsonObject) = locked { frameList += userId to frame; Unit }

    // ---- JSON as the app's serializers read it (app/data/model) ----
    fun userJson(u: StubUser): JsonObject = locked {
        obj(
            "id" to u.id, "username" to u.username, "firstName" to u.firstName, "lastName" to u.lastName, "bio" to u.bio,
            "avatarUrl" to u.avatarUrl, "isOnline" to (u.id in socketMap), "lastSeenAt" to u.lastSeenAt, "phone" to "+${u.phone}",
            "createdAt" to u.createdAt,
        )
    }

    fun messageJson(m: StubMessage): JsonObject = locked {
        val reply = m.replyToId?.let { messageById[it] }
        obj(
            "id" to m.id, "chatId" to m.chatId, "senderId" to m.senderId, "kind" to m.kind, "text" to m.text,
            "media" to m.mediaId?.let { obj("id" to it) },
            "replyTo" to reply?.let { obj("id" to it.id, "senderId" to it.senderId, "text" to it.text, "kind" to it.kind) },
            "clientId" to m.clientId, "status" to m.status, "createdAt" to m.createdAt, "sender" to userMap[m.senderId]?.let(::userJson),
        )
    }

    /** The chat as [viewer] sees it: peer for a DM, last message, unread count. */
    fun chatJson(c: StubChat, viewer: String): JsonObject = locked {
        val msgs = messageList.filter { it.chatId == c.id }
        val readSeq = c.lastReadSeq[viewer] ?: 0L
        val last = msgs.lastOrNull()
        obj(
            "id" to c.id, "type" to c.type, "title" to c.title,
            "myRole" to if (c.type == "group" && c.ownerId == viewer) "owner" else "member",
            "peer" to if (c.type == "dm") c.memberIds.firstOrNull { it != viewer }?.let { userMap[it] }?.let(::userJson) else null,
            "muted" to false, "pinned" to false, "archived" to false,
            "unreadCount" to msgs.count { it.senderId != viewer && it.seq > readSeq },
            "lastReadMessageId" to msgs.lastOrNull { it.seq <= readSeq }?.id,
            "lastMessage" to last?.let(::messageJson), "lastMessageAt" to last?.createdAt, "updatedAt" to c.updatedAt,
        )
    }
}
