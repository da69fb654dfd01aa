package app.friends

import B4.ContextScope
import E3.User
import J.MutableState
import com.selvatix.app.EssApp
import l0.RequestHelper

private suspend fun friendStatusLabel(
        app: EssApp,
        user: User,
        scope: ContextScope,
        loading: MutableState<Boolean>,
        status: MutableState<String?>,
        refresh: MutableState<Boolean>,
        error: MutableState<String?>
) {
    RequestHelper.setLoading(loading, true)
    // Cleared first, so a label from an earlier lookup never shows during loading or after a
    // failure.
    status.value = null
    try {
        // Any other status value, including unrecognised ones, falls through to the request-sent
        // label.
        status.value = when (app.sync.resolveStatus(user.id)) {
            "friends" -> app.languageStore.translate("android.added")
            "outgoing" -> app.languageStore.translate("android.requestSent")
            else -> app.languageStore.translate("android.requestSent")
        }
        // Refresh starts only after the status resolved.
        RequestHelper.launchRefresh(scope, app, refresh, error)
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        RequestHelper.setLoading(loading, false)
    }
}
