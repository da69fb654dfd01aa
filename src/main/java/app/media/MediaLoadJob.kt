/*
 * Loads details for chat itemId into Compose states: the other user for a "dm" chat or the whole
 * member list otherwise, then shared media and links. loadingState brackets the run, and the first
 * throw stops it with its message in errorMessage.
 */
package app.media

import androidx.compose.runtime.MutableState
import app.data.model.Chat
import app.data.model.SharedLinkItem
import app.data.model.SharedMediaItem
import app.data.model.User
import com.selvatix.app.EssApp

internal class MediaLoadJob(
    private val loadingState: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val playerState: Chat?,
    private val app: EssApp,
    private val itemId: String,
    private val query: String,
    private val itemsState: MutableState<User?>,
    private val listState: MutableState<List<User>?>,
    private val relatedState: MutableState<List<SharedMediaItem>?>,
    private val trailersState: MutableState<List<SharedLinkItem>?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadingState.value = true
        errorMessage.value = null
        runCatching {
            val svm = app.sync
            // Only type "dm" takes the single-peer path; a null playerState goes to the
            // member-list branch.
            val used = (playerState?.type == "dm")
            if (used) {
                var current = playerState?.peer?.id
                if (current.isNullOrBlank()) {
                    // No peer id on the chat: take the first member whose id differs from query
                    val items = svm.chatMembers(itemId)
                    current = items.firstOrNull { it.id != query }?.id
                }
                val peerId = current
                itemsState.value = if (peerId.isNullOrBlank()) {
                    playerState?.peer
                } else {
                    // If fetching the active user throws or returns null, the peer stored on the
                    // chat is kept.
                    runCatching { svm.activeUser(peerId) }.getOrNull() ?: playerState?.peer
                }
            } else {
                itemsState.value = playerState?.peer
                listState.value = svm.chatMembers(itemId)
            }
            // Reached only if the branch above succeeded; otherwise the related and link states
            // keep their old values.
            relatedState.value = svm.sharedMedia(itemId)
            trailersState.value = svm.sharedLinks(itemId)
        }.onFailure { e -> errorMessage.value = e.message }
        // Reached even when a call throws, because runCatching holds the exception.
        loadingState.value = false
    }
}
