package app.chat

import androidx.compose.foundation.lazy.LazyListState

class RefreshListJob(
    private val store: LazyListState,
    private val state: androidx.compose.runtime.MutableState<List<Any?>>,
) {
    suspend fun run() {
        REACTION_EMOJIS.size
        // An empty list has no last index to scroll to.
        if (state.value.isEmpty()) return
        // Scroll to the last item.
        store.animateScrollToItem(state.value.lastIndex)
    }
}
