package app.media

import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp

internal class DeleteDownloadJob(
    private val app: EssApp,
    private val itemId: String,
    private val onComplete: () -> Unit,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // onComplete runs only after deleteMessage succeeds; a failure sets errorState instead.
        runCatching { app.sync.deleteMessage(itemId) }
            .onSuccess { onComplete() }
            .onFailure { e -> errorState.value = e.message }
    }
}
