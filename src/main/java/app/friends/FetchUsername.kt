package app.friends

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.model.Chat
import app.data.model.User
import com.selvatix.app.EssApp

suspend fun fetchUsername(
    app: EssApp,
    user: User,
    onResolved: (String) -> Unit
) {
    val conversation: Chat = app.sync.loadLatest(user.id)
    // Passes the chat id; a loadLatest failure propagates and the callback never runs.
    onResolved(conversation.id)
}

/** Opens the direct chat with a user (the contacts tab); launched as a coroutine block. */
class FetchUsername(private val app: EssApp, private val user: User, private val onResolved: (String) -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchUsername(app, user, onResolved)
}
