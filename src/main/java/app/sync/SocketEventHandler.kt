/*
 * Collects values from two kinds of flows and writes what they carry into the repository's state.
 * With index 0, each value is a list of stored rows, and each row's chat JSON is decoded and
 * sorted into accountsState. With any other index, each value is a JSON socket payload that is
 * dispatched on its type field. Depending on the type, it stores or hides messages, updates
 * presence, typing, read or status state, or triggers a sync. Many incomplete payloads end the
 * call early through return rather than throwing.
 */
package app.sync

import dao.AccountUpdate
import app.data.model.Chat
import app.data.model.Message
import app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

// Index 0 collects the stored chat rows; any other index handles socket events.
class SocketEventHandler(
    private val repository: MessageRepository,
    scope: CoroutineScope,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // Rows whose chat JSON fails to decode are dropped by mapNotNull, so one bad row
                // does not empty the whole list.
                val accounts = (value as List<*>).mapNotNull {
                    val update = it as AccountUpdate
                    runCatching { repository.json.decodeFromString(Chat.serializer(), update.chatJson) }.getOrNull()
                }
                // The whole decoded list replaces the state in one assignment, ordered by
                // sortByTime.
                repository.accountsState.value = MessageRepository.sortByTime(accounts)
            }
            else -> {
                val payload = value as JsonObject
                // A payload without a type, or with a type not matched below, has no effect.
                val type = payload["type"]?.jsonPrimitive?.content ?: return
                when (type) {
                    "presence" -> {
                        val userId = payload["userId"]?.jsonPrimitive?.content
                        val ready = payload["callReady"]?.jsonPrimitive?.booleanOrNull
                        // Builds a new map with this user's call-ready flag added or replaced, so
                        // conversationFlow receives a fresh value. A present online key triggers a
                        // sync, even when its value is JSON null.
                        if (userId != null && ready != null) repository.conversationFlow.value = repository.conversationFlow.value + (userId to ready)
                        if (payload["online"] != null) repository.syncMessages()
                    }
                    "message.new", "message.update" -> {
                        // A missing message field ends handling. Decoding here is not wrapped in
                        // runCatching, so decode errors propagate out of emit.
                        val message = payload["message"]?.let { repository.json.decodeFromJsonElement(Message.serializer(), it) } ?: return
                        repository.storeMessage(message)
                        repository.updateEntry(message, false)
                        val currentUserId = (repository.auth.userFlow.value as User?)?.id
                        // A receipt is sent only for new messages from someone else. For example,
                        // sender B, signed-in user A and type message.new sends it, while
                        // message.update or the user's own message does not.
                        val delivered = message.senderId != currentUserId && type == "message.new"
                        if (delivered) repository.store.emit(mapOf("type" to "message.delivered", "chatId" to message.chatId, "messageId" to message.id))
                        // Marks read only while this message's chat is the open one, and catches
                        // retry failures so handling continues.
                        if (repository.currentChatId.value == message.chatId) runCatching { repository.session.requestWithRetry { repository.markRead(message) } }
                    }
                    "typing" -> {
                        val chatId = payload["chatId"]?.jsonPrimitive?.content ?: return
                        val userId = payload["userId"]?.jsonPrimitive?.content ?: return
                        // Records who is typing per chat, and a later typing event for the same
                        // chat replaces the earlier user.
                        repository.pendingState.value = repository.pendingState.value + (chatId to userId)
                        // Launched on the repository's scope, so emit returns without waiting for
                        // ChatRemover.
                        repository.scope.launch { ChatRemover(repository, chatId, userId).run() }
                    }
                    "read" -> {
                        val chatId = payload["chatId"]?.jsonPrimitive?.content ?: return
                        val messageId = payload["messageId"]?.jsonPrimitive?.content ?: return
                        repository.markReadUpTo(chatId, messageId)
                    }
                    "message.delete" -> {
                        val message = payload["message"]?.let { root -> runCatching { repository.json.decodeFromJsonElement(Message.serializer(), root) }.getOrNull() }
                        // A message deleted for everyone is stored. Otherwise, ids come from the
                        // decoded message first and fall back to the payload's chatId and
                        // messageId, returning if either is still missing.
                        if (message?.deletedForEveryone == true) repository.storeMessage(message)
                        else repository.hideMessages(message?.chatId ?: payload["chatId"]?.jsonPrimitive?.content ?: return, message?.id ?: payload["messageId"]?.jsonPrimitive?.content ?: return, message?.clientId)
                    }
                    "message.status" -> {
                        val fullMessage = payload["message"]?.let { root -> runCatching { repository.json.decodeFromJsonElement(Message.serializer(), root) }.getOrNull() }
                        // A full message is stored and its entry updated with true, where the new
                        // and update branch passes false. Without a full message, the status is
                        // applied by ids alone.
                        if (fullMessage != null) {
                            repository.storeMessage(fullMessage)
                            repository.updateEntry(fullMessage, true)
                        } else {
                            val chatId = payload["chatId"]?.jsonPrimitive?.content ?: return
                            val messageId = payload["messageId"]?.jsonPrimitive?.content ?: return
                            val status = payload["status"]?.jsonPrimitive?.content ?: return
                            repository.updateMessageStatus(chatId, messageId, status)
                        }
                    }
                    "chat.update" -> {
                        // Only the exact string true counts as removed. A removal without a
                        // chatId, or any other update, falls back to a full sync.
                        val removed = payload["removed"]?.jsonPrimitive?.content == "true"
                        val chatId = payload["chatId"]?.jsonPrimitive?.content
                        if (removed && chatId != null) repository.database.accountDao().deleteAccount(chatId)
                        else repository.syncMessages()
                    }
                }
            }
        }
    }
}
