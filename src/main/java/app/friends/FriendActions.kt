package app.friends

import androidx.compose.runtime.MutableState
import app.data.model.User
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The click actions of the contacts tab's user rows (MessageListContent kind 1, CallItemLambda variant 1).

/**
 * A tap on a user: opens or creates the direct chat with [user] (FetchUsername) and gives its id to
 * [onOpen]. Kind 0 is a search or phone-contact row, kind 1 a friend row; both do the same.
 */
class LaunchRefreshAction(
    private val user: User,
    private val scope: CoroutineScope,
    private val app: EssApp,
    private val onOpen: (String) -> Unit,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // On the main thread: onOpen navigates.
        scope.launch(Dispatchers.Main) { FetchUsername(app, user, onOpen, null).invoke(this) }
    }
}

/**
 * The add-friend button of a user row: adds [user] as a friend (FriendStatusLabel), which puts the
 * answer's label into [status] and flips [refresh] so the friends list loads again.
 */
class LaunchSaveAction(
    private val user: User,
    private val scope: CoroutineScope,
    private val app: EssApp,
    private val loading: MutableState<Boolean>,
    private val status: MutableState<String?>,
    private val refresh: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch { FriendStatusLabel(app, user, scope, loading, status, refresh, error, null).invoke(this) }
    }
}

/** The friend rows' long click: nothing. */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
