package network

import androidx.compose.runtime.MutableState
import app.auth.ChatApi
import app.data.model.MessagesResponse
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Request helpers of the screens: one request of a chat's messages (GET chats/{id}/messages), as
 * the chat data pages and searches them, and the loading and refresh states the people screens use.
 */
object RequestHelper {
    /** At most [limit] messages of [chatId] older than [before] (a message id), matching [query] when given. */
    @JvmStatic
    suspend fun fetchPage(api: ChatApi, chatId: String, before: String? = null, query: String? = null, limit: Int = 50): MessagesResponse =
        api.getMessages(chatId, before, null, limit, query)

    @JvmStatic
    fun setLoading(loading: MutableState<Boolean>, value: Boolean) {
        loading.value = value
    }

    /** Refreshes the chat list; then [refresh] flips, so screens that key on it load again. A failure goes to [error]. */
    @JvmStatic
    fun launchRefresh(scope: CoroutineScope, app: EssApp, refresh: MutableState<Boolean>, error: MutableState<String?>) {
        scope.launch {
            runCatching { app.sync.runSync() }.onFailure { error.value = it.message }
            refresh.value = !refresh.value
        }
    }
}
