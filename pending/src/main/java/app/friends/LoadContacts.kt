package app.friends

import B4.ContextScope
import E3.User
import J.MutableState
import android.content.Context
import com.selvatix.app.EssApp
import l0.RequestHelper

private suspend fun loadContacts(
        app: EssApp,
        context: Context,
        scope: ContextScope,
        loading: MutableState<Boolean>,
        contacts: MutableState<List<User>>,
        error: MutableState<String?>,
        refresh: MutableState<Boolean>
) {
    loading.value = true
    // Failures are swallowed; the loading flag is reset either way.
    runCatching { contacts.value = app.sync.syncContacts(context); RequestHelper.launchRefresh(scope, app, refresh, error) }
    // If syncContacts throws, launchRefresh is skipped, contacts keep their old value and error is
    // left untouched.
    loading.value = false
}
