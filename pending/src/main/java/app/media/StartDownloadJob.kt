package app.media

import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp

internal class StartDownloadJob(
    private val app: EssApp,
    private val itemId: String,
    private val onComplete: () -> Unit,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // onComplete runs only if createGroup returns; a failure sets errorState instead.
        runCatching { app.sync.createGroup(itemId) }
            .onSuccess { onComplete() }
            .onFailure { e -> errorState.value = e.message }
    }
}
