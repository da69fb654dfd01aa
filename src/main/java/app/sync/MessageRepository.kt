package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import app.auth.TokenRefresher
import app.chat.ui.parseInstant
import app.data.model.Chat
import app.data.model.EditMessageBody
import app.data.model.ForwardBody
import app.data.model.Media
import app.data.model.MessageReply
import app.data.model.ReactBody
import app.data.model.InviteRedeemBody
import app.data.model.MatchContactsBody
import app.data.model.Message
import app.data.model.ReadBody
import app.data.model.SendMessageBody
import app.data.model.User
import app.session.SessionManager
import app.ui.compose.savePendingInviteCode
import app.update.ContactNameResolver
import app.update.SerializerBlocks
import app.websocket.WebSocketManager
import com.selvatix.app.EssApp
import com.selvatix.app.data.db.EssDatabase
import dao.AccountUpdate
import dao.MessageRow
import dao.PendingOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.data.model.AddFriendResponse
import app.data.model.SharedLinkItem
import app.data.model.SharedMediaItem
import repository.FetchLambda
import repository.LatestLambda

/**
 * The app's chat data: the chat list and messages cached in Room (ess.db) and mirrored into state
 * flows, kept in step with the server over REST and the socket. Its pieces: ChatListLoader (cache →
 * state), SocketEventHandler (socket events), ChatRemover (typing timeout), the fetch extensions.
 */
class MessageRepository(
    @JvmField val session: TokenRefresher,
    @JvmField val auth: SessionManager,
    @JvmField val socket: WebSocketManager,
    @JvmField val database: EssDatabase,
    @JvmField val scope: CoroutineScope,
    @JvmField val app: EssApp,
) {
    @JvmField val json: Json = Json { SerializerBlocks(2).invoke(this) }

    /** The chat list, newest first. */
    @JvmField val accountsState = MutableStateFlow<List<Chat>>(emptyList())

    /** callReady per user id, from presence events. */
    @JvmField val conversationFlow = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /** Who is typing, per chat id. */
    @JvmField val pendingState = MutableStateFlow<Map<String, String>>(emptyMap())

    /** The chat open on screen, if any. */
    @JvmField val currentChatId = MutableStateFlow<String?>(null)

    /** Events for the socket (e.g. message.delivered). */
    @JvmField val store = MutableSharedFlow<Map<String, String>>(extraBufferCapacity = 64)

    /** A request waiting on the user; DeferredActionLambda (variant 3) clears it before its callback. */
    @JvmField val pendingRequest = java.util.concurrent.atomic.AtomicReference<Any?>(null)

    /** Runs a request of the screens with the session's token refresh and endpoint failover. */
    @JvmField val requestQueue = RequestQueue(this)

    /** The API client under the name the request cases (repository.FetchLambda) read. */
    val dispatcher: TokenRefresher get() = session

    private val messageFlows = HashMap<String, StateFlow<List<Message>>>()

    /** When typing was last sent, per chat id. */
    private val typingSentAt = HashMap<String, Long>()

    init {
        scope.launch { ChatListLoader(this@MessageRepository).load(this) }
        scope.launch { socket.messages.collect(SocketEventHandler(this@MessageRepository, this, 1)) }
        scope.launch {
            store.collect { event -> socket.send(JsonObject(event.mapValues { JsonPrimitive(it.value) })) }
        }
    }

    private fun myId(): String? = (auth.userFlow.value as User?)?.id

    private fun rowOf(chat: Chat): AccountUpdate =
        AccountUpdate(chat.id, json.encodeToString(Chat.serializer(), chat), timeOf(chat.lastMessageAt ?: chat.updatedAt))

    /** Fetches the chat list into the cache; chats the server no longer lists are dropped. */
    suspend fun runSync() {
        val chats = session.requestWithRetry { fetchChats() }.filterIsInstance<Chat>()
        val dao = database.chatDao()
        val keep = chats.map { it.id }.toSet()
        dao.getChats().filter { it.id !in keep }.forEach { dao.deleteAccount(it.id) }
        dao.upsertAll(chats.map { rowOf(it) })
    }

    /** Refreshes the chat list and the messages of the open chat. */
    suspend fun syncMessages() {
        runSync()
        val chatId = currentChatId.value ?: return
        session.requestWithRetry { session.api.getMessages(chatId, null, null, 50, null) }
            .messages.filterIsInstance<Message>().forEach { storeMessage(it) }
    }

    suspend fun syncAll() {
        runSync()
        refreshPending()
    }

    /**
     * Redeems the invite code a link left (ess_invite / pendingInviteCode) with POST invite/redeem,
     * forgets it and syncs, so the chat it opens shows. Nothing saved: nothing happens; a failed
     * redeem keeps the code for a later try.
     */
    suspend fun acceptPendingInvite(context: Context) {
        val code = context.getSharedPreferences("ess_invite", Context.MODE_PRIVATE).getString("pendingInviteCode", null)
        if (code.isNullOrBlank()) return
        if (runCatching { session.requestWithRetry { session.api.redeemInvite(InviteRedeemBody(code)) } }.isFailure) return
        savePendingInviteCode(context, null)
        runCatching { syncAll() }
    }

    /** Sends what waits in the outbox; a row leaves it once the server has the message. */
    suspend fun refreshPending() {
        database.outboxDao().getPending().forEach { send(it) }
    }

    /** Sends the outbox message with [clientId] again now (a retry the user asks for). */
    suspend fun resendMessage(clientId: String) {
        database.outboxDao().getPending().firstOrNull { it.clientId == clientId }?.let { send(it) }
    }

    /** One outbox row to the server; a failure stays in the outbox with one more attempt counted. */
    private suspend fun send(op: PendingOperation) {
        val outbox = database.outboxDao()
        try {
            val sent = session.requestWithRetry {
                session.api.sendMessage(op.chatId, SendMessageBody(op.kind, op.text, op.mediaId, op.replyToId, op.clientId))
            }.message
            if (sent.id != op.clientId) database.messageDao().delete(op.clientId)
            storeMessage(sent)
            updateEntry(sent, false)
            outbox.delete(op.clientId)
        } catch (e: Exception) {
            outbox.upsert(op.copy(attempts = op.attempts + 1))
            updateMessageStatus(op.chatId, op.clientId, "failed")
        }
    }

    suspend fun storeMessage(message: Message) {
        database.messageDao().upsert(MessageRow(message.id, message.chatId, message.createdAt, json.encodeToString(Message.serializer(), message)))
    }

    /**
     * Puts the message into its chat's cached entry as the last message. With [statusOnly] only an
     * entry whose last message is this one changes. A chat not in the cache is fetched.
     */
    suspend fun updateEntry(message: Message, statusOnly: Boolean) {
        val dao = database.chatDao()
        val row = dao.getChats().firstOrNull { it.id == message.chatId }
        if (row == null) {
            if (!statusOnly) runCatching { runSync() }
            return
        }
        val chat = json.parseToJsonElement(row.json).jsonObject
        val lastId = (chat["lastMessage"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
        if (statusOnly && lastId != message.id) return
        val incoming = !statusOnly && lastId != message.id && message.senderId != myId() && currentChatId.value != message.chatId
        val unread = (chat["unreadCount"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0) + if (incoming) 1 else 0
        val updated = JsonObject(chat + mapOf(
            "lastMessage" to json.encodeToJsonElement(Message.serializer(), message),
            "lastMessageAt" to JsonPrimitive(message.createdAt),
            "unreadCount" to JsonPrimitive(unread),
        ))
        val at = if (statusOnly) row.updatedAt else maxOf(row.updatedAt, timeOf(message.createdAt))
        dao.upsert(AccountUpdate(row.id, updated.toString(), at))
    }

    /** A chat's cached messages, oldest first, following every change of the cache. */
    fun messagesFor(chatId: String): StateFlow<List<Message>> = synchronized(messageFlows) {
        messageFlows.getOrPut(chatId) {
            database.messageDao().observeMessages(chatId)
                .map { rows -> rows.mapNotNull { runCatching { json.decodeFromString(Message.serializer(), it.json) }.getOrNull() } }
                .stateIn(scope, SharingStarted.Eagerly, emptyList())
        }
    }

    /**
     * Opens [chatId]: it becomes the current chat, and its history loads newest first, one page of
     * 50 older than the page before (the "before" cursor) at a time, until a page reaches messages
     * already cached (every page with [fullHistory]) or the history ends. Then the other members'
     * messages are reported delivered and the newest one read. Offline, the cache shows as it is.
     */
    suspend fun refreshThread(chatId: String, fullHistory: Boolean) {
        currentChatId.value = chatId
        val cached = database.messageDao().getMessages(chatId).map { it.id }.toSet()
        val cursor = Ref.ObjectRef<String?>()
        val loaded = ArrayList<Message>()
        runCatching {
            while (true) {
                // A page is oldest first and the first page holds the newest: loaded runs newest first.
                val page = session.requestWithRetry { FetchLambda(2, this, chatId, cursor).run() as List<*> }.filterIsInstance<Message>()
                page.forEach { storeMessage(it) }
                loaded += page.reversed()
                if (page.size < 50 || (!fullHistory && page.any { it.id in cached })) break
                cursor.element = page.first().id
            }
            val me = myId()
            val incoming = loaded.filter { it.senderId != me && it.status != "read" && it.status != "delivered" }
            if (incoming.isNotEmpty()) session.requestWithRetry { FetchLambda(0, this, chatId, ArrayList(incoming.map { it.id })).run() }
            val newest = loaded.firstOrNull()
            if (newest != null && newest.senderId != me) session.requestWithRetry { FetchLambda(4, this, chatId, newest).run() }
        }
    }

    /** The messages of [chatId] whose text matches [query], from the server. */
    suspend fun loadFiltered(chatId: String, query: String): List<Message> {
        val chat = accountsState.value.firstOrNull { it.id == chatId } ?: return emptyList()
        return (session.requestWithRetry { FetchLambda(1, this, query, chat).run() } as List<*>).filterIsInstance<Message>()
    }

    /**
     * Sends [text] to [chatId] through the outbox: the message shows at once under a new client id
     * and is sent; a failed send stays in the outbox, marked "failed", for refreshPending or a retry.
     */
    suspend fun sendMessage(chatId: String, text: String, replyToId: String?, replyTo: MessageReply?) =
        enqueue(chatId, "text", text, null, replyToId, replyTo)

    /** Uploads [file] (POST media/upload, multipart "file" and "kind") and sends it to [chatId] as a [kind] message. */
    suspend fun uploadFile(chatId: String, file: File, kind: String, mimeType: String, replyToId: String?, reply: MessageReply?) {
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType()))
        val media = uploadMedia(part, kind.toRequestBody("text/plain".toMediaType())).media
        enqueue(chatId, kind, null, media, replyToId, reply)
    }

    private suspend fun enqueue(chatId: String, kind: String, text: String?, media: Media?, replyToId: String?, replyTo: MessageReply?) {
        val clientId = UUID.randomUUID().toString()
        val op = PendingOperation(0, clientId, chatId, kind, text, media?.id, replyToId, now())
        database.outboxDao().upsert(op)
        storeMessage(Message(clientId, chatId, myId(), kind, text, media, replyTo, clientId, null, op.createdAt, 0))
        send(op)
    }

    /** Edits own message [messageId] of [chatId] to [text] (PATCH). */
    suspend fun fetchMessage(chatId: String, messageId: String, text: String) {
        storeMessage(session.requestWithRetry { session.api.editMessage(chatId, messageId, EditMessageBody(text)) }.message)
    }

    /** Reacts to [messageId] with [emoji]; the same emoji again takes the reaction back. */
    suspend fun updateMessage(chatId: String, messageId: String, emoji: String) {
        storeMessage(session.requestWithRetry { session.api.reactToMessage(chatId, messageId, ReactBody(emoji)) }.message)
    }

    /** Pins [messageId] in [chatId]; the chat list then carries its pinnedMessageId. */
    suspend fun updateThread(chatId: String, messageId: String) {
        session.requestWithRetry { FetchLambda(5, this, chatId, messageId).run() }
        runSync()
    }

    /** Forwards [messageId] of [chatId] to [targetChatId]. */
    suspend fun forwardMessage(chatId: String, messageId: String, targetChatId: String) {
        val sent = session.requestWithRetry { session.api.forwardMessage(chatId, messageId, ForwardBody(targetChatId)) }.message
        storeMessage(sent)
        updateEntry(sent, false)
    }

    /** Deletes [messageId] for this user, or for everyone (its text and media go). */
    suspend fun deleteMessage(chatId: String, messageId: String, forEveryone: Boolean) {
        session.requestWithRetry { session.api.deleteMessage(chatId, messageId, forEveryone) }
        if (!forEveryone) return hideMessages(chatId, messageId, null)
        val row = database.messageDao().getMessages(chatId).firstOrNull { it.id == messageId } ?: return
        val gone = JsonObject(json.parseToJsonElement(row.json).jsonObject - "text" - "media" + ("deletedForEveryone" to JsonPrimitive(true)))
        storeMessage(json.decodeFromJsonElement(Message.serializer(), gone as JsonElement))
    }

    /** The direct chat with [userId], made when there is none; the chat list then holds it. */
    suspend fun loadLatest(userId: String): Chat {
        val chat = session.requestWithRetry { LatestLambda(4, this, userId).run() } as Chat
        database.chatDao().upsert(rowOf(chat))
        return chat
    }

    /** Adds [userId] as a friend; the answer's status ("friends", or "outgoing" while they have not added back). */
    suspend fun resolveStatus(userId: String): String? =
        (session.requestWithRetry { LatestLambda(0, this, userId).run() } as AddFriendResponse).status

    /** The users whose name, username or phone matches [query]. */
    suspend fun fetchUser(query: String): List<User> =
        (session.requestWithRetry { LatestLambda(5, this, query).run() } as List<*>).filterIsInstance<User>()

    suspend fun blockUser(userId: String) {
        session.requestWithRetry { LatestLambda(9, this, userId).run() }
    }

    /** Leaves the group or deletes the chat [chatId]; it leaves the chat list and its messages the cache. */
    suspend fun deleteChat(chatId: String) {
        session.requestWithRetry { LatestLambda(6, this, chatId).run() }
        database.chatDao().deleteAccount(chatId)
        database.messageDao().deleteForChat(chatId)
    }

    /** Mutes or unmutes [chatId]; the cached chat takes the server's answer. */
    suspend fun toggleMute(chatId: String, muted: Boolean) {
        database.chatDao().upsert(rowOf(session.requestWithRetry { setMuted(chatId, muted) }))
    }

    suspend fun chatMembers(chatId: String): List<User> =
        (session.requestWithRetry { LatestLambda(3, this, chatId).run() } as List<*>).filterIsInstance<User>()

    suspend fun activeUser(userId: String): User = session.requestWithRetry { LatestLambda(1, this, userId).run() } as User

    /** The photos, videos, voice notes and files sent in [chatId]. */
    suspend fun sharedMedia(chatId: String): List<SharedMediaItem> =
        (session.requestWithRetry { LatestLambda(11, this, chatId).run() } as List<*>).filterIsInstance<SharedMediaItem>()

    /** The links sent in [chatId], with their previews. */
    suspend fun sharedLinks(chatId: String): List<SharedLinkItem> =
        (session.requestWithRetry { LatestLambda(10, this, chatId).run() } as List<*>).filterIsInstance<SharedLinkItem>()

    /** Makes the group [title] with [memberIds]; the chat list then holds it. */
    suspend fun createGroup(title: String, memberIds: List<String>): Chat {
        val chat = session.requestWithRetry { FetchLambda(3, this, title, memberIds).run() } as Chat
        database.chatDao().upsert(rowOf(chat))
        return chat
    }

    /** Tells the chat's members this user is typing, at most once per [TYPING_INTERVAL_MS] per chat. */
    suspend fun sendTypingIfDue(chatId: String) {
        val now = System.currentTimeMillis()
        synchronized(typingSentAt) {
            if (now - (typingSentAt[chatId] ?: 0L) < TYPING_INTERVAL_MS) return
            typingSentAt[chatId] = now
        }
        runCatching { session.api.sendTyping(chatId) }
    }

    suspend fun markRead(message: Message) {
        session.api.markChatRead(message.chatId, ReadBody(message.id))
    }

    /** The peer has read up to [messageId]: own messages of the chat up to it become "read". */
    suspend fun markReadUpTo(chatId: String, messageId: String) {
        val rows = database.messageDao().getMessages(chatId)
        val upTo = rows.firstOrNull { it.id == messageId }?.createdAt ?: return
        val me = myId()
        rows.filter { it.createdAt <= upTo }.forEach { row ->
            val message = json.decodeFromString(Message.serializer(), row.json)
            if (message.senderId == me && message.status != "read") updateMessageStatus(chatId, row.id, "read")
        }
    }

    /** Removes a message deleted for this user from the cache. */
    suspend fun hideMessages(chatId: String, messageId: String, clientId: String?) {
        database.messageDao().delete(messageId)
        val row = database.chatDao().getChats().firstOrNull { it.id == chatId } ?: return
        val lastId = (json.parseToJsonElement(row.json).jsonObject["lastMessage"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
        if (lastId == messageId) runCatching { runSync() }
    }

    suspend fun updateMessageStatus(chatId: String, messageId: String, status: String) {
        val row = database.messageDao().getMessages(chatId).firstOrNull { it.id == messageId } ?: return
        val changed = JsonObject(json.parseToJsonElement(row.json).jsonObject + ("status" to JsonPrimitive(status)))
        val message = json.decodeFromJsonElement(Message.serializer(), changed as JsonElement)
        storeMessage(message)
        updateEntry(message, true)
    }

    /** Matches the device's phone book with the server's users and remembers their contact names. */
    suspend fun syncContacts(context: Context): List<User> {
        if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return emptyList()
        val phones = LinkedHashSet<String>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null,
        )?.use { cursor -> while (cursor.moveToNext()) cursor.getString(0)?.let { phones += it } }
        if (phones.isEmpty()) return emptyList()
        // At most 3000 phone numbers go in one request.
        val users = session.requestWithRetry {
            session.api.matchContacts(MatchContactsBody(phones.take(3000)))
        }.users.filterIsInstance<User>()
        ContactNameResolver.loadContacts(context, users)
        return users
    }

    companion object {
        /** Typing is sent at most this often per chat; the receiving side clears it after 3 s. */
        const val TYPING_INTERVAL_MS = 2_000L

        private val ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

        private fun now(): String = ISO.format(Instant.now())

        /** Newest first, by last message time, else update time. */
        fun sortByTime(chats: List<Chat>): List<Chat> = chats.sortedByDescending { timeOf(it.lastMessageAt ?: it.updatedAt) }

        private fun timeOf(iso: String?): Long = iso?.let { parseInstant(it)?.toEpochMilli() } ?: 0L
    }
}

/** Requests the screens queue on the repository (LoadList). */
class RequestQueue(private val repository: MessageRepository) {
    suspend fun <T> execute(block: suspend () -> T): T = repository.session.requestWithRetry(block)
}
