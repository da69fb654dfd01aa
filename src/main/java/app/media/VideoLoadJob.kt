/*
 * Starts an outgoing video call through app.callManager; any throw is swallowed, and onFinished
 * runs afterwards either way.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.data.model.Chat
import app.data.model.User
import com.selvatix.app.EssApp

internal class VideoLoadJob(
    private val onFinished: () -> Unit,
    private val app: EssApp,
    private val chatId: String,
    private val title: String,
    private val chat: Chat,
    private val loadedUser: MutableState<User?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runCatching {
            val call = app.callManager
            // The loaded user's id wins; the chat peer's id is the fallback, and null is passed if
            // both are missing.
            call.startOutgoingCall(chatId, "video", title, loadedUser.value?.id ?: chat.peer?.id)
        }
        onFinished()
    }
}
