package app.friends

import E3.Chat
import E3.User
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
