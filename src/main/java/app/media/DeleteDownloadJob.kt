package app.media

import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp

internal class DeleteDownloadJob(
    private val app: EssApp,
    private val itemId: String,
    private val onComplete: () -> Unit,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Leaves or deletes the chat itemId; onComplete runs only after that succeeds, a failure
        // sets errorState instead.
        runCatching { app.sync.deleteChat(itemId) }
            .onSuccess { onComplete() }
            .onFailure { e -> errorState.value = e.message }
    }
}
