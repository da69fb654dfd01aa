package app.navigation.tabs

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The new-group dialog's create button (CountrySearchContent kind 1): makes the group named by
 * [titleState] (trimmed) with the user ids in [selectionState] through `MessageRepository.createGroup`
 * (POST chats {type:"group"}; the chat list then holds it) and opens it (OpenChatAction kind 1).
 * A blank title sends nothing and the dialog stays open; so does a failed request. A tap while a
 * request runs is ignored, so one tap makes one group.
 */
class ChatTabsCallback(
    private val scope: CoroutineScope,
    private val titleState: MutableState<String>,
    private val selectionState: MutableState<List<String>>,
    private val app: EssApp,
    private val navController: NavHostController,
) : () -> Unit {
    private var running: Job? = null

    override fun invoke() {
        val title = titleState.value.trim()
        if (title.isEmpty() || running?.isActive == true) return
        val memberIds = selectionState.value.toList()
        // On the main thread: the navigation after the request must run there.
        running = scope.launch(Dispatchers.Main) {
            val chat = runCatching { app.sync.createGroup(title, memberIds) }.getOrNull() ?: return@launch
            OpenChatAction(navController, 1).invoke(chat.id)
        }
    }
}
