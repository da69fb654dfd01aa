/*
 * Animates the list to its final item, reading the item count from the state when run.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListState

class RefreshListJob(
    private val store: LazyListState,
    private val state: androidx.compose.runtime.State<List<Any?>>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ChatScreen.REACTION_EMOJIS.size
        // On an empty list lastIndex is -1, which animateScrollToItem rejects, so the job returns
        // early.
        if (state.value.isEmpty()) return
        // Scroll to the last item.
        store.animateScrollToItem(state.value.lastIndex)
    }
}
