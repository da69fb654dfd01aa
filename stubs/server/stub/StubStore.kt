// Stand-in for the app's backend, written for this project's tests and start command: the in-memory
// state (users, tokens, chats, messages, media, friends, invites, devices, sign-in checks, open sockets) and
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
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.WebSocket

private val servers = java.util.concurrent.atomic.AtomicLong()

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
    private val mediaMap = LinkedHashMap<String, StubMedia>()
    private val deviceList = ArrayList<StubDevice>()
    private val friendAdds = LinkedHashSet<Pair<String, String>>()
    /** (from, to) adds the app made with fromContacts = true. */
    private val contactAdds = HashSet<Pair<String, String>>()
    /** (blocker, blocked). */
    private val blocks = LinkedHashSet<Pair<String, String>>()
    /** Live refresh tokens -> userId; a refresh uses one up. */
    private val refreshTokens = HashMap<String, String>()
    /** Every refresh token issued -> its session (a sign-in; refreshes stay in it, a logout ends it). */
    private val refreshSessions = HashMap<String, String>()
    private val revokedSessions = HashSet<String>()
    private val revokedAccess = HashSet<String>()
    private val invites = LinkedHashMap<String, String>()
    private val checks = LinkedHashMap<String, CallCheck>()
    private val socketMap = LinkedHashMap<String, MutableList<WebSocket>>()
    /** The access token each open socket signed in with. */
    private val socketTokens = HashMap<WebSocket, String>()
    private val telemetryList = ArrayList<TelemetryBatch>()
    private val frameList = ArrayList<Pair<String, JsonObject>>()
    internal val requestList = ArrayList<LoggedRequest>()

    // Ids are never reused, not even by a later server in the same process (the app keeps some by id).
    private var seq = servers.getAndAdd(10_000L)
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun now(): String = isoTime(clock())
    private var lastMessageTime = 0L

    /** A new message's time: two messages never share one, as the app orders a chat's messages by time. */
    private fun messageTime(): String = isoTime(maxOf(clock(), lastMessageTime + 1).also { lastMessageTime = it })
    fun nextId(prefix: String): String = locked { "%s-%06d".format(prefix, ++seq) }
    private fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    // ---- inspection (snapshots, safe to read while the server runs) ----
    fun users(): List<StubUser> = locked { userMap.values.toList() }
    fun user(id: String): StubUser? = locked { userMap[id] }
    fun userByPhone(phone: String): StubUser? = locked { digitsOf(phone).let { d -> userMap.values.find { it.phone == d } } }
    fun chats(): List<StubChat> = locked { chatMap.values.toList() }
    fun chat(id: String): StubChat? = locked { chatMap[id] }
    /** The chats in [userId]'s list (without DMs they deleted), newest first. */
    fun chatsOf(userId: String): List<StubChat> =
        locked { chatMap.values.filter { userId in it.memberIds && userId !in it.hiddenFor }.sortedByDescending { it.touched } }
    fun membersOf(chatId: String): List<StubUser> = locked { chatMap[chatId]?.memberIds.orEmpty().mapNotNull { userMap[it] } }
    fun isMuted(chatId: String, userId: String): Boolean = locked { chatMap[chatId]?.mutedBy?.contains(userId) == true }
    fun isBlocked(userId: String, blockedId: String): Boolean = locked { (userId to blockedId) in blocks }
    fun messages(chatId: String? = null): List<StubMessage> = locked { messageList.filter { chatId == null || it.chatId == chatId } }
    fun message(id: String): StubMessage? = locked { messageById[id] }
    /** The chat's messages as [viewer] sees them (JSON, oldest first, without those they deleted for themselves). */
    fun messagesFor(chatId: String, viewer: String): List<JsonObject> =
        locked { messageList.filter { it.chatId == chatId && viewer !in it.hiddenFor }.map { messageJson(it, viewer) } }
    /** One message's JSON as [viewer] sees it. */
    fun messageFor(messageId: String, viewer: String): JsonObject? = locked { messageById[messageId]?.let { messageJson(it, viewer) } }
    fun media(id: String): StubMedia? = locked { mediaMap[id] }
    fun mediaBytes(id: String): ByteArray? = locked { mediaMap[id]?.bytes }
    fun pinnedMessageId(chatId: String): String? = locked { chatMap[chatId]?.pinnedMessageId }
    fun devices(): List<StubDevice> = locked { deviceList.toList() }
    fun devicesOf(userId: String): List<StubDevice> = locked { deviceList.filter { it.userId == userId } }
    /** The uploaded file [userId]'s avatarUrl points at (bytes and mimeType), if it is one. */
    fun avatarMedia(userId: String): StubMedia? = locked { userMap[userId]?.avatarUrl?.let { url -> mediaMap.values.find { it.url == url } } }
    fun avatarBytes(userId: String): ByteArray? = avatarMedia(userId)?.bytes
    /** Whether a logout ended the session of this refresh token. */
    fun isRefreshRevoked(refreshToken: String): Boolean = locked { refreshSessions[refreshToken] in revokedSessions }
    fun telemetryBatches(): List<TelemetryBatch> = locked { telemetryList.toList() }
    fun telemetryEvents(): List<JsonObject> = locked { telemetryList.flatMap { it.events } }
    fun requests(): List<LoggedRequest> = locked { requestList.toList() }
    fun callChecks(): List<CallCheck> = locked { checks.values.toList() }
    fun socketsOf(userId: String): List<WebSocket> = locked { socketMap[userId].orEmpty().toList() }
    fun connectedUserIds(): Set<String> = locked { socketMap.keys.toSet() }
    /** Frames clients sent over their sockets, as (userId, frame). */
    fun socketFrames(): List<Pair<String, JsonObject>> = locked { frameList.toList() }
    /** Frames [userId] sent, optionally only those of one type. */
    fun framesOf(userId: String, type: String? = null): List<JsonObject> =
        locked { frameList.filter { it.first == userId && (type == null || it.second.str("type") == type) }.map { it.second } }
    fun friendsOf(userId: String): List<StubUser> =
        locked { friendAdds.filter { it.first == userId && (it.second to userId) in friendAdds }.mapNotNull { userMap[it.second] } }
    /** Whether [from] has added [to] with fromContacts = true. */
    fun addedFromContacts(from: String, to: String): Boolean = locked { (from to to) in contactAdds }

    // ---- users and tokens ----
    fun createUser(phone: String, firstName: String = "", lastName: String = "", username: String? = null): StubUser = locked {
        val digits = digitsOf(phone)
        require(digits.isNotEmpty() && userByPhone(digits) == null) { "phone empty or taken: $phone" }
        StubUser(nextId("u"), digits, now()).also {
            it.firstName = firstName; it.lastName = lastName; it.username = username
            userMap[it.id] = it
        }
    }

    /**
     * PATCH me: each profile field given as a string is set; an absent key or a JSON null leaves it as it is.
     * A blank username clears it; a username another user has (ignoring case) is 409.
     */
    fun updateMe(userId: String, body: JsonObject): StubUser = locked {
        val u = userMap.getValue(userId)
        body.str("username")?.let { name ->
            if (userMap.values.any { it.id != userId && it.username.equals(name, ignoreCase = true) }) throw HttpError(409, "username taken")
            u.username = name.ifBlank { null }
        }
        body.str("firstName")?.let { u.firstName = it }
        body.str("lastName")?.let { u.lastName = it }
        body.str("bio")?.let { u.bio = it }
        body.str("avatarUrl")?.let { u.avatarUrl = it }
        body.str("privacyLastSeen")?.let { u.privacyLastSeen = it }
        body.str("privacyCalls")?.let { u.privacyCalls = it }
        u
    }

    /** POST me/avatar: keeps the image as a media upload and points the user's avatarUrl at it (served without auth). */
    fun uploadAvatar(userId: String, mimeType: String, fileName: String, bytes: ByteArray): StubUser = locked {
        val u = userMap.getValue(userId)
        u.avatarUrl = uploadMedia(userId, "photo", mimeType, fileName, bytes).url
        u
    }

    /** Whether [viewer] (null: anyone) sees [u]'s lastSeenAt/isOnline: privacyLastSeen "nobody" hides them from all others, "contacts" from all but friends. */
    fun lastSeenVisible(u: StubUser, viewer: String?): Boolean = locked {
        viewer == u.id || when (u.privacyLastSeen) {
            "nobody" -> false
            "contacts" -> viewer != null && (u.id to viewer) in friendAdds && (viewer to u.id) in friendAdds
            else -> true
        }
    }

    /** Signs [userId] in (a new session unless [session] is given): a fresh access token (JWT-shaped, `exp` and `sid` in the payload) and refresh token. */
    fun issueTokens(userId: String, session: String? = null): Tokens = locked {
        require(userId in userMap) { "no user $userId" }
        val sid = session ?: randomHex(8)
        val nowS = clock() / 1000
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64.encodeToString(
            obj("sub" to userId, "sid" to sid, "iat" to nowS, "exp" to nowS + accessTtlSeconds, "jti" to ++seq).toString().toByteArray(),
        )
        val refresh = "rt-" + randomHex(24)
        refreshTokens[refresh] = userId
        refreshSessions[refresh] = sid
        Tokens("$header.$payload.${sign("$header.$payload")}", refresh)
    }

    private fun sign(data: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))

    /** The payload of an access token this server signed and has not revoked (itself or its session); null otherwise. */
    private fun livePayload(token: String?): JsonObject? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2] || token in revokedAccess) return null
        val payload = runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject }.getOrNull() ?: return null
        return payload.takeIf { it.str("sid") !in revokedSessions }
    }

    /** The sign-in session (`sid`) of a live access token, or null. */
    fun sessionOf(token: String?): String? = locked { livePayload(token)?.str("sid") }

    /** The user an access token stands for, or null if it is malformed, forged, expired or revoked. */
    fun userIdForAccess(token: String?): String? = locked {
        val payload = livePayload(token) ?: return null
        val exp = payload["exp"]?.jsonPrimitive?.longOrNull ?: return null
        if (exp * 1000 <= clock()) return null
        payload.str("sub")?.takeIf { it in userMap }
    }

    /** From now on the server answers 401 to this access token. */
    fun revokeAccess(token: String) = locked { revokedAccess += token; Unit }

    /** Rotates a refresh token; null if it is unknown or already used. */
    fun refresh(refreshToken: String?): Pair<Tokens, StubUser>? = locked {
        val userId = refreshTokens.remove(refreshToken ?: return null) ?: return null
        issueTokens(userId, refreshSessions[refreshToken]) to userMap.getValue(userId)
    }

    /**
     * Ends the session of [refreshToken]: its refresh tokens stop refreshing (401), its access tokens get 401 and
     * the sockets opened with them are closed (1008).
     */
    fun logout(refreshToken: String?): Unit = locked {
        val sid = refreshSessions[refreshToken ?: return] ?: return
        revokedSessions += sid
        refreshTokens.keys.removeAll { refreshSessions[it] == sid }
        socketTokens.filterValues { livePayload(it) == null }.keys.forEach { it.close(1008, "logged out") }
    }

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
        obj("status" to "confirmed", "accessToken" to t.accessToken, "refreshToken" to t.refreshToken, "isNew" to (existing == null), "user" to userJson(user, user.id))
    }

    // ---- friends, contacts, search, blocks, invites ----
    /** Users other than [userId] whose phone has the same digits as one of [phones], or the same last 10 (both at least 10 long). */
    fun matchContacts(userId: String, phones: List<String>): List<StubUser> = locked {
        fun key(digits: String) = if (digits.length >= 10) digits.takeLast(10) else digits
        val wanted = phones.map(::digitsOf).filter { it.isNotEmpty() }.map(::key).toSet()
        userMap.values.filter { it.id != userId && key(it.phone) in wanted }
    }

    /**
     * Users other than [userId], and not those who blocked them, whose name, username or phone contains [q]
     * (ignoring case; a q of digits, spaces and `+-()` is matched on its digits); none for a blank q.
     */
    fun searchUsers(userId: String, q: String?): List<StubUser> = locked {
        val term = q.orEmpty().trim().ifEmpty { return emptyList() }
        val digits = digitsOf(term).takeIf { term.all { it.isDigit() || it in "+-() " } }.orEmpty()
        userMap.values.filter { u ->
            u.id != userId && (u.id to userId) !in blocks &&
                ("${u.firstName} ${u.lastName}".contains(term, ignoreCase = true) || u.username?.contains(term, ignoreCase = true) == true ||
                    (digits.isNotEmpty() && digits in u.phone))
        }
    }

    /** [from] adds [to]; "friends" once both sides have added each other, else "outgoing". 403 if [to] blocked [from]. */
    fun addFriend(from: String, to: String, fromContacts: Boolean = false): String = locked {
        if (to !in userMap) throw HttpError(404, "user not found")
        if (to == from) throw HttpError(400, "cannot add yourself")
        if ((to to from) in blocks) throw HttpError(403, "blocked")
        friendAdds += from to to
        if (fromContacts) contactAdds += from to to
        if ((to to from) in friendAdds) "friends" else "outgoing"
    }

    /** [userId] blocks [blockedId], who can then no longer write to their DM, add them as a friend or find them in search. */
    fun blockUser(userId: String, blockedId: String) = locked {
        if (blockedId !in userMap) throw HttpError(404, "user not found")
        if (blockedId == userId) throw HttpError(400, "cannot block yourself")
        blocks += userId to blockedId
        Unit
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
        chatMap.values.find { it.type == "dm" && it.memberIds.toSet() == setOf(a, b) }?.let { it.hiddenFor -= a; return it }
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

    /** [userId]'s own flags on the chat: only "muted" (true/false) is kept, other keys are ignored. */
    fun updateChat(chatId: String, userId: String, changes: JsonObject): StubChat = locked {
        val c = memberChat(chatId, userId)
        if ("muted" in changes) {
            val muted = changes.bool("muted") ?: throw HttpError(400, "muted must be true or false")
            if (muted) c.mutedBy += userId else c.mutedBy -= userId
        }
        c
    }

    /**
     * A group: [userId] leaves it (ownership passes to the first remaining member; the last one out removes it) and the
     * others get `chat.update {chatId}`. A DM: deleted for [userId] alone (its messages so far hidden for them, the chat
     * out of their list until the next message in it or their own POST chats for it). [userId] gets `chat.update {chatId, removed}`.
     */
    fun deleteChat(chatId: String, userId: String) = locked {
        val c = memberChat(chatId, userId)
        if (c.type == "dm") {
            c.hiddenFor += userId
            messageList.filter { it.chatId == chatId }.forEach { it.hiddenFor += userId }
        } else {
            c.memberIds -= userId
            c.mutedBy -= userId
            c.lastReadSeq -= userId
            if (c.ownerId == userId) c.memberIds.firstOrNull()?.let { c.ownerId = it }
            if (c.memberIds.isEmpty()) chatMap -= chatId
            emit(c.memberIds, "chat.update", "chatId" to chatId)
        }
        emit(listOf(userId), "chat.update", "chatId" to chatId, "removed" to "true")
    }

    /** The chat if [userId] is a member of it; 404 or 403 otherwise. */
    fun memberChat(chatId: String, userId: String): StubChat = locked {
        val c = chatMap[chatId] ?: throw HttpError(404, "chat not found")
        if (userId !in c.memberIds) throw HttpError(403, "not a member")
        c
    }

    /** Posts a message as [senderId] (403 in a DM whose peer blocked them); `message.new` to the other members' sockets. */
    fun postMessage(
        chatId: String, senderId: String, text: String?, kind: String = "text",
        mediaId: String? = null, replyToId: String? = null, clientId: String? = null, forwardFrom: Pair<String, String>? = null,
    ): StubMessage = locked {
        val c = memberChat(chatId, senderId)
        if (c.type == "dm" && c.memberIds.any { (it to senderId) in blocks }) throw HttpError(403, "blocked")
        if (text.isNullOrEmpty() && mediaId == null) throw HttpError(400, "text or mediaId required")
        // A retried send (same clientId) gets the message it already created.
        if (clientId != null) messageList.find { it.chatId == chatId && it.senderId == senderId && it.clientId == clientId }?.let { return it }
        if (replyToId != null && messageById[replyToId]?.chatId != chatId) throw HttpError(400, "replyToId not in this chat")
        val m = StubMessage(nextId("m"), ++seq, chatId, senderId, kind, text, mediaId, replyToId, clientId, messageTime(), forwardFrom)
        messageList += m
        messageById[m.id] = m
        c.touched = m.seq
        c.updatedAt = m.createdAt
        c.lastReadSeq[senderId] = m.seq
        c.hiddenFor.clear()
        emitMessage(c.memberIds - senderId, "message.new", m)
        m
    }

    /** A page of messages, oldest first, without those [viewer] deleted for themselves: before/after are message ids, q filters the text. */
    fun listMessages(chatId: String, viewer: String, before: String?, after: String?, limit: Int, q: String?): List<StubMessage> = locked {
        memberChat(chatId, viewer)
        fun seqOf(id: String) = messageById[id]?.takeIf { it.chatId == chatId }?.seq ?: throw HttpError(400, "unknown message $id")
        val list = messageList.filter {
            it.chatId == chatId && viewer !in it.hiddenFor &&
                (q.isNullOrBlank() || (!it.deletedForEveryone && it.text?.contains(q, ignoreCase = true) == true))
        }
        when {
            before != null -> seqOf(before).let { s -> list.filter { it.seq < s }.takeLast(limit) }
            after != null -> seqOf(after).let { s -> list.filter { it.seq > s }.take(limit) }
            else -> list.takeLast(limit)
        }
    }

    /** Message [messageId] of chat [chatId] for member [userId]; 404 if it is not there for them (or, when [live], deleted for everyone). */
    fun chatMessage(chatId: String, messageId: String, userId: String, live: Boolean = true): StubMessage = locked {
        memberChat(chatId, userId)
        messageById[messageId]?.takeIf { it.chatId == chatId && userId !in it.hiddenFor && !(live && it.deletedForEveryone) }
            ?: throw HttpError(404, "message not found")
    }

    /** [userId] forwards a message to [targetChatId] (a member of both); `message.new` goes to the target's other members. */
    fun forwardMessage(chatId: String, messageId: String, userId: String, targetChatId: String): StubMessage = locked {
        val m = chatMessage(chatId, messageId, userId)
        memberChat(targetChatId, userId)
        postMessage(targetChatId, userId, m.text, m.kind, m.mediaId, forwardFrom = m.id to displayName(m.senderId))
    }

    /** Toggles [userId]'s [emoji] reaction; `message.update` to every member. */
    fun react(chatId: String, messageId: String, userId: String, emoji: String): StubMessage = locked {
        val m = chatMessage(chatId, messageId, userId)
        val users = m.reactions.getOrPut(emoji) { LinkedHashSet() }
        if (!users.remove(userId)) users += userId
        if (users.isEmpty()) m.reactions.remove(emoji)
        emitMessage(chatMap.getValue(chatId).memberIds, "message.update", m)
        m
    }

    /** The sender edits a text message; `message.update` to every member. */
    fun editMessage(chatId: String, messageId: String, userId: String, text: String): StubMessage = locked {
        val m = chatMessage(chatId, messageId, userId)
        if (m.senderId != userId || m.kind != "text") throw HttpError(403, "only the sender may edit a text message")
        if (text.isBlank()) throw HttpError(400, "text required")
        m.text = text
        m.editedAt = now()
        emitMessage(chatMap.getValue(chatId).memberIds, "message.update", m)
        m
    }

    /** For everyone (sender only): `message.delete {message}` to all members; else hidden for [userId] alone. */
    fun deleteMessage(chatId: String, messageId: String, userId: String, forEveryone: Boolean) = locked {
        val m = chatMessage(chatId, messageId, userId, live = false)
        if (forEveryone) {
            if (m.senderId != userId) throw HttpError(403, "only the sender may delete for everyone")
            m.deletedForEveryone = true
            emitMessage(chatMap.getValue(chatId).memberIds, "message.delete", m)
        } else {
            m.hiddenFor += userId
            emit(listOf(userId), "message.delete", "chatId" to chatId, "messageId" to messageId)
        }
    }

    /** Sets (null: clears) the chat's pinned message; `chat.update` to the members. */
    fun pinMessage(chatId: String, userId: String, messageId: String?) = locked {
        val c = memberChat(chatId, userId)
        c.pinnedMessageId = messageId?.let { chatMessage(chatId, it, userId).id }
        emit(c.memberIds, "chat.update", "chatId" to chatId)
    }

    /** [userId] has read up to [messageId]: others' messages up to it become "read" and their senders get `read`. */
    fun markRead(chatId: String, userId: String, messageId: String) = locked {
        val c = memberChat(chatId, userId)
        val upTo = messageById[messageId]?.takeIf { it.chatId == chatId } ?: throw HttpError(404, "message not found")
        c.lastReadSeq[userId] = maxOf(c.lastReadSeq[userId] ?: 0L, upTo.seq)
        val newlyRead = messageList.filter { it.chatId == chatId && it.senderId != userId && it.seq <= upTo.seq && it.status != "read" }
        newlyRead.forEach { it.status = "read" }
        emit(newlyRead.map { it.senderId }.toSet(), "read", "chatId" to chatId, "messageId" to messageId)
    }

    /** Recipient [userId] got these messages: "sent" ones become "delivered" and their senders get `message.status`. */
    fun markDelivered(chatId: String, userId: String, messageIds: List<String>) = locked {
        memberChat(chatId, userId)
        for (m in messageIds.mapNotNull { messageById[it] }) {
            if (m.chatId != chatId || m.senderId == userId || m.status != "sent") continue
            m.status = "delivered"
            emit(listOf(m.senderId), "message.status", "chatId" to chatId, "messageId" to m.id, "status" to "delivered")
        }
    }

    fun sendTyping(chatId: String, userId: String) = locked {
        emit(memberChat(chatId, userId).memberIds - userId, "typing", "chatId" to chatId, "userId" to userId)
    }

    /** The chat's messages with a photo, video, file or voice, newest first, as [viewer] sees them: {messageId, kind, createdAt, media}. */
    fun sharedMedia(chatId: String, viewer: String): List<JsonObject> = locked {
        liveMessages(chatId, viewer).filter { it.mediaId != null && it.kind in MEDIA_KINDS }
            .map { obj("messageId" to it.id, "kind" to it.kind, "createdAt" to it.createdAt, "media" to mediaJsonOf(it.mediaId!!)) }
    }

    /** The chat's messages whose text has a link, newest first, as [viewer] sees them: {messageId, createdAt, linkPreview}. */
    fun sharedLinks(chatId: String, viewer: String): List<JsonObject> = locked {
        liveMessages(chatId, viewer).mapNotNull { m -> linkPreview(m)?.let { obj("messageId" to m.id, "createdAt" to m.createdAt, "linkPreview" to it) } }
    }

    /** For member [viewer]: the chat's messages they have not deleted and nobody deleted for everyone, newest first. */
    private fun liveMessages(chatId: String, viewer: String): List<StubMessage> {
        memberChat(chatId, viewer)
        return messageList.filter { it.chatId == chatId && viewer !in it.hiddenFor && !it.deletedForEveryone }.asReversed()
    }

    // ---- media ----
    fun uploadMedia(ownerId: String, kind: String, mimeType: String, fileName: String, bytes: ByteArray): StubMedia = locked {
        if (kind !in MEDIA_KINDS) throw HttpError(400, "kind must be photo, video, voice or file")
        StubMedia(nextId("md"), ownerId, kind, mimeType, fileName, bytes, now()).also { mediaMap[it.id] = it }
    }

    // ---- devices, telemetry ----
    /** Keeps [token] for [userId]; a token registered before in the same sign-in [session] (the app's old one) goes. */
    fun registerDevice(userId: String, token: String, platform: String, tokenType: String, session: String? = null): StubDevice = locked {
        if (session != null) deviceList.removeAll { it.session == session && it.token != token }
        val d = deviceList.find { it.token == token } ?: StubDevice(nextId("d"), userId, token, platform, tokenType).also { deviceList += it }
        d.userId = userId; d.platform = platform; d.tokenType = tokenType; d.session = session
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

    /** Sends `{"type": type, "message": ...}` to each of [userIds], the message as that user sees it. */
    fun emitMessage(userIds: Collection<String>, type: String, m: StubMessage) = locked {
        userIds.forEach { pushEvent(it, obj("type" to type, "message" to messageJson(m, it))) }
    }

    /** Users who see [userId]'s presence: friends either way and anyone sharing a chat. */
    fun contactsOf(userId: String): Set<String> = locked {
        val viaFriends = friendAdds.filter { userId in it.toList() }.flatMap { it.toList() }
        val viaChats = chatMap.values.filter { userId in it.memberIds }.flatMap { it.memberIds }
        (viaFriends + viaChats).toSet() - userId
    }

    /** Contacts of [userId] that may see their presence (privacyLastSeen). */
    private fun presenceWatchers(userId: String): List<String> =
        userMap[userId]?.let { u -> contactsOf(userId).filter { lastSeenVisible(u, it) } }.orEmpty()

    internal fun socketOpened(userId: String, ws: WebSocket, accessToken: String): Unit = locked {
        val list = socketMap.getOrPut(userId) { mutableListOf() }
        list += ws
        socketTokens[ws] = accessToken
        if (list.size == 1) emit(presenceWatchers(userId), "presence", "userId" to userId, "online" to true)
    }

    internal fun socketClosed(userId: String, ws: WebSocket): Unit = locked {
        socketTokens -= ws
        val list = socketMap[userId] ?: return
        if (!list.remove(ws) || list.isNotEmpty()) return
        socketMap.remove(userId)
        userMap[userId]?.lastSeenAt = now()
        emit(presenceWatchers(userId), "presence", "userId" to userId, "online" to false)
    }

    /** Records a frame from [userId]'s socket; `message.delivered {chatId, messageId}` marks that message delivered. */
    internal fun socketFrame(userId: String, frame: JsonObject): Unit = locked {
        frameList += userId to frame
        if (frame.str("type") == "message.delivered") {
            val chatId = frame.str("chatId") ?: return
            val messageId = frame.str("messageId") ?: return
            runCatching { markDelivered(chatId, userId, listOf(messageId)) }
        }
    }

    // ---- JSON as the app's serializers read it (app/data/model) ----
    /**
     * The user as [viewer] sees them (default: themselves; null: anyone). Only they get privacyLastSeen/privacyCalls;
     * others get isOnline false and no lastSeenAt when [lastSeenVisible] says no.
     */
    fun userJson(u: StubUser, viewer: String? = u.id): JsonObject = locked {
        val self = viewer == u.id
        val seen = lastSeenVisible(u, viewer)
        obj(
            "id" to u.id, "username" to u.username, "firstName" to u.firstName, "lastName" to u.lastName, "bio" to u.bio,
            "avatarUrl" to u.avatarUrl, "isOnline" to (seen && u.id in socketMap), "lastSeenAt" to u.lastSeenAt.takeIf { seen },
            "phone" to "+${u.phone}", "createdAt" to u.createdAt,
            "privacyLastSeen" to u.privacyLastSeen.takeIf { self }, "privacyCalls" to u.privacyCalls.takeIf { self },
        )
    }

    fun displayName(userId: String): String = locked {
        val u = userMap[userId] ?: return userId
        "${u.firstName} ${u.lastName}".trim().ifEmpty { u.username ?: "+${u.phone}" }
    }

    fun mediaJson(md: StubMedia): JsonObject =
        obj("id" to md.id, "kind" to md.kind, "mimeType" to md.mimeType, "sizeBytes" to md.bytes.size, "url" to md.url)

    private fun mediaJsonOf(id: String): JsonObject = mediaMap[id]?.let(::mediaJson) ?: obj("id" to id)

    /** A preview of the first link in the text, made from the text alone (no fetching); none once deleted for everyone. */
    private fun linkPreview(m: StubMessage): JsonObject? {
        if (m.deletedForEveryone) return null
        val url = m.text?.let { URL_IN_TEXT.find(it) }?.value?.trimEnd('.', ',', ';', ':', '!', '?', ')', ']', '\'') ?: return null
        return obj("url" to url, "siteName" to url.toHttpUrlOrNull()?.host)
    }

    /** The message as [viewer] sees it (`me` on reactions); deleted for everyone, it keeps no text, media or reactions. */
    fun messageJson(m: StubMessage, viewer: String? = null): JsonObject = locked {
        val reply = m.replyToId?.let { messageById[it] }
        val gone = m.deletedForEveryone
        obj(
            "id" to m.id, "chatId" to m.chatId, "senderId" to m.senderId, "kind" to m.kind, "text" to m.text.takeUnless { gone },
            "media" to m.mediaId?.takeUnless { gone }?.let(::mediaJsonOf),
            "replyTo" to reply?.let { obj("id" to it.id, "senderId" to it.senderId, "text" to it.text.takeUnless { _ -> it.deletedForEveryone }, "kind" to it.kind) },
            "forwardFrom" to m.forwardFrom?.let { obj("messageId" to it.first, "senderName" to it.second) },
            "reactions" to if (gone) emptyList() else m.reactions.map { (emoji, users) -> obj("emoji" to emoji, "count" to users.size, "me" to (viewer in users)) },
            "linkPreview" to linkPreview(m),
            "editedAt" to m.editedAt, "deletedForEveryone" to gone,
            "clientId" to m.clientId, "status" to m.status, "createdAt" to m.createdAt, "sender" to userMap[m.senderId]?.let { userJson(it, viewer) },
        )
    }

    /** The chat as [viewer] sees it: peer for a DM, their mute, last message, unread count. */
    fun chatJson(c: StubChat, viewer: String): JsonObject = locked {
        val msgs = messageList.filter { it.chatId == c.id && viewer !in it.hiddenFor }
        val readSeq = c.lastReadSeq[viewer] ?: 0L
        val last = msgs.lastOrNull()
        obj(
            "id" to c.id, "type" to c.type, "title" to c.title,
            "myRole" to if (c.type == "group" && c.ownerId == viewer) "owner" else "member",
            "peer" to if (c.type == "dm") c.memberIds.firstOrNull { it != viewer }?.let { userMap[it] }?.let { userJson(it, viewer) } else null,
            "muted" to (viewer in c.mutedBy), "pinned" to false, "archived" to false, "pinnedMessageId" to c.pinnedMessageId,
            "unreadCount" to msgs.count { it.senderId != viewer && it.seq > readSeq },
            "lastReadMessageId" to msgs.lastOrNull { it.seq <= readSeq }?.id,
            "lastMessage" to last?.let { messageJson(it, viewer) }, "lastMessageAt" to last?.createdAt, "updatedAt" to c.updatedAt,
        )
    }
}

private val URL_IN_TEXT = Regex("""https?://[^\s<>"]+""")
private val MEDIA_KINDS = listOf("photo", "video", "voice", "file")
