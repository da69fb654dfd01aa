/*
 * Searches users by the current query text and publishes the results, wrapping the call in a
 * loading flag and an error message held in Compose state. The class captures the states and
 * forwards them to searchUsers when invoked.
 */
package app.friends

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.data.model.User
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import network.RequestHelper

suspend fun searchUsers(
        app: EssApp,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        query: MutableState<String>,
        results: MutableState<List<User>>
) {
    RequestHelper.setLoading(loading, true)
    error.value = null
    try {
        // The query is read when the block runs and trimmed, so surrounding spaces never reach
        // fetchUser; on an exception results keep their old list.
        results.value = app.sync.fetchUser(query.value.trim())
    } catch (ex: Exception) {
        error.value = ex.message
    } finally {
        // Resets loading whether the fetch succeeded or threw.
        RequestHelper.setLoading(loading, false)
    }
}

/** Searches users (OnboardingAction kind 2); launched as a coroutine block. */
class SearchUsers(
    private val app: EssApp,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val query: MutableState<String>,
    private val results: MutableState<List<User>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchUsers(app, loading, error, query, results)
}
