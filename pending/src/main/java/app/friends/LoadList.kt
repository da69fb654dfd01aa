package app.friends

import F3.ResultFetchCoroutine
import J.MutableState
import com.selvatix.app.EssApp

suspend fun loadList(
    app: EssApp,
    output: MutableState<List<String>>,
    error: MutableState<String?>
) {
    runCatching {
        val repository = app.sync
        // Executed through the request queue; on failure, output keeps its previous value and only
        // error changes.
        val blocked = repository.requestQueue.execute(ResultFetchCoroutine(repository, null, 0))
        output.value = blocked
    }.onFailure {
        error.value = it.message
    }
}
