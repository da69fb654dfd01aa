package app.friends

import E3.User
import J.MutableState
import com.selvatix.app.EssApp
import l0.RequestHelper

suspend fun searchUsers(
        app: EssApp,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        query: MutableState<String>,
        results: MutableState<List<User>>
) {
    // Clears any earlier error first, so a stale message never outlives a new search.
    RequestHelper.setLoading(loading, true)
    error.value = null
    try {
        // Surrounding whitespace is trimmed before the query is sent; on failure, results keep
        // their previous list.
        results.value = app.sync.fetchUser(query.value.trim())
    } catch (ex: Exception) {
        error.value = ex.message
    } finally {
        RequestHelper.setLoading(loading, false)
    }
}
