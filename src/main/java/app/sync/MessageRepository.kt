package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import app.auth.TokenRefresher
import app.data.model.Chat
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
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant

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
            storeMessage(sent)
            updateEntry(sent, false)
            outbox.delete(op.clientId)
        } catch (e: Exception) {
            outbox.upsert(op.copy(attempts = op.attempts + 1))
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
        /** Newest first, by last message time, else update time. */
        fun sortByTime(chats: List<Chat>): List<Chat> = chats.sortedByDescending { timeOf(it.lastMessageAt ?: it.updatedAt) }

        private fun timeOf(iso: String?): Long = iso?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L
    }
}
