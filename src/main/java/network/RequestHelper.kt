package network

import app.auth.ChatApi
import app.data.model.MessagesResponse

/** One request of a chat's messages (GET chats/{id}/messages), as the chat data pages and searches them. */
object RequestHelper {
    /** At most [limit] messages of [chatId] older than [before] (a message id), matching [query] when given. */
    @JvmStatic
    suspend fun fetchPage(api: ChatApi, chatId: String, before: String? = null, query: String? = null, limit: Int = 50): MessagesResponse =
        api.getMessages(chatId, before, null, limit, query)
}
