/*
 * Fills invites with the result of syncing the device contacts and then launches a refresh,
 * keeping a loading flag and an error message in Compose state. The class holds all inputs and
 * forwards them when invoked, passing on its stored scope rather than the one it is invoked with.
 */
package app.friends

import app.data.model.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import android.content.Context
import com.selvatix.app.EssApp
import network.RequestHelper

suspend fun loadInvites(
        app: EssApp,
        context: Context,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        invites: MutableState<List<User>>,
        scope: CoroutineScope,
        refresh: MutableState<Boolean>
) {
    RequestHelper.setLoading(loading, true)
    // Clears an earlier message, so a successful run leaves error null.
    error.value = null
    try {
        invites.value = app.sync.syncContacts(context)
        // Skipped when syncContacts throws; invites then keep their previous list.
        RequestHelper.launchRefresh(scope, app, refresh, error)
    } catch (ex: Exception) {
        error.value = ex.message
    } finally {
        RequestHelper.setLoading(loading, false)
    }
}

/** Matches the phone book with loading and error states (the contacts tab); launched as a coroutine block. */
class LoadInvites(
    private val app: EssApp,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val invites: MutableState<List<User>>,
    private val scope: CoroutineScope,
    private val refresh: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = loadInvites(app, context, loading, error, invites, scope, refresh)
}
