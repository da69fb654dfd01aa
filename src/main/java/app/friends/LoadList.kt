/*
 * Loads a list of users by running a ResultFetchCoroutine through the sync repository's request
 * queue, storing it in output or the failure message in error; no loading flag is involved.
 */
package app.friends

import app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.sync.ResultFetchCoroutine
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp

suspend fun loadList(
    app: EssApp,
    output: MutableState<List<User>>,
    error: MutableState<String?>
) {
    // runCatching catches any Throwable, so on failure output keeps its prior value and error gets
    // the message, which may be null.
    runCatching {
        val repository = app.sync
        val blocked = repository.requestQueue.execute(ResultFetchCoroutine(repository, null, 0))
        output.value = blocked
    }.onFailure {
        error.value = it.message
    }
}

/** Loads the friends list (the contacts tab); launched as a coroutine block. */
class LoadList(private val app: EssApp, private val output: MutableState<List<User>>, private val error: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadList(app, output, error)
}
