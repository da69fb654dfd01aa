package app.friends

import B4.ContextScope
import J.MutableState
import android.content.Context
import com.selvatix.app.EssApp
import l0.RequestHelper

suspend fun loadInvites(
        app: EssApp,
        context: Context,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        invites: MutableState<List<String>>,
        scope: ContextScope,
        refresh: MutableState<Boolean>
) {
    RequestHelper.setLoading(loading, true)
    error.value = null
    try {
        invites.value = app.sync.syncContacts(context)
        // Reached only when syncContacts succeeds, so a failed sync never triggers a refresh.
        RequestHelper.launchRefresh(scope, app, refresh, error)
    } catch (ex: Exception) {
        error.value = ex.message
    } finally {
        // Runs on success and failure alike, so loading is always reset.
        RequestHelper.setLoading(loading, false)
    }
}
