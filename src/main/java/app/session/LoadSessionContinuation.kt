package app.session

import androidx.datastore.preferences.core.Preferences
import app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Start-up load of SessionManager: reads the "ess_session" store once and puts the tokens and the
 * saved user into the in-memory flows. A user entry that does not decode is left out.
 */
class LoadSessionContinuation(
    private val manager: SessionManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = SessionStore.getSessionStore(manager.app).data.first() as Preferences
        manager.accessState.value = prefs[manager.accessKey as Preferences.Key<String>]
        manager.refreshState.value = prefs[manager.refreshKey as Preferences.Key<String>]
        val userJson = prefs[manager.userKey as Preferences.Key<String>]
        if (userJson != null) {
            manager.userState.value = runCatching {
                manager.json.decodeFromString(User.Companion.serializer() as kotlinx.serialization.KSerializer<User>, userJson)
            }.getOrNull()
        }
    }
}
