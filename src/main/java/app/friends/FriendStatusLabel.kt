/*
 * Resolves a user's relationship status to a translated label and publishes it through Compose
 * state, with a loading flag around the work and failures written to error. The class stores its
 * inputs and forwards them to the private suspend function when run as a coroutine block. The
 * refresh launched afterwards uses the scope given at construction, not the one the block is
 * invoked with.
 */
package app.friends

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.model.User
import androidx.compose.runtime.MutableState
import com.selvatix.app.EssApp
import network.RequestHelper

private suspend fun friendStatusLabel(
        app: EssApp,
        user: User,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        status: MutableState<String?>,
        refresh: MutableState<Boolean>,
        error: MutableState<String?>
) {
    RequestHelper.setLoading(loading, true)
    status.value = null
    try {
        // Only "friends" yields the added text; "outgoing" and any other status string yield the
        // request-sent text.
        status.value = when (app.sync.resolveStatus(user.id)) {
            "friends" -> app.languageStore.translate("android.added")
            "outgoing" -> app.languageStore.translate("android.requestSent")
            else -> app.languageStore.translate("android.requestSent")
        }
        // Reached only after the status resolves, so if resolveStatus throws, no refresh starts
        // and the label stays null.
        RequestHelper.launchRefresh(scope, app, refresh, error)
    } catch (e: Exception) {
        error.value = e.message
    } finally {
        RequestHelper.setLoading(loading, false)
    }
}

/** Adds a user as a friend and shows the status label (the contacts tab); launched as a coroutine block. */
class FriendStatusLabel(
    private val app: EssApp,
    private val user: User,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val status: MutableState<String?>,
    private val refresh: MutableState<Boolean>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = friendStatusLabel(app, user, scope, loading, status, refresh, error)
}
