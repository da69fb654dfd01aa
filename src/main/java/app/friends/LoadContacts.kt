package app.friends

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.model.User
import androidx.compose.runtime.MutableState
import android.content.Context
import com.selvatix.app.EssApp
import network.RequestHelper

private suspend fun loadContacts(
        app: EssApp,
        context: Context,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        contacts: MutableState<List<User>>,
        error: MutableState<String?>,
        refresh: MutableState<Boolean>
) {
    loading.value = true
    // Failures are reported through error; the loading flag is reset either way.
    runCatching { contacts.value = app.sync.syncContacts(context); RequestHelper.launchRefresh(scope, app, refresh, error) }
        .onFailure { error.value = it.message ?: it.toString() }
    // If syncContacts throws, launchRefresh is skipped, contacts keep their old value and error is
    // set from the failure.
    loading.value = false
}

/** Matches the phone book (the contacts tab); launched as a coroutine block. */
class LoadContacts(
    private val app: EssApp,
    private val context: Context,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val contacts: MutableState<List<User>>,
    private val error: MutableState<String?>,
    private val refresh: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = loadContacts(app, context, scope, loading, contacts, error, refresh)
}
