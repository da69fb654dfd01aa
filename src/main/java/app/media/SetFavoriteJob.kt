/*
 * Flips the chat's mute flag through app.sync.toggleMute and writes any failure's message into
 * errorState.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.data.model.Chat
import com.selvatix.app.EssApp

internal class SetFavoriteJob(
    private val app: EssApp,
    private val itemId: String,
    private val chat: Chat,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runCatching {
            // A null muted counts as false, so the request sets muted to true; true becomes false.
            app.sync.toggleMute(itemId, !(chat.muted ?: false))
        }.onFailure { e -> errorState.value = e.message }
    }
}
