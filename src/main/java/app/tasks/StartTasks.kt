package app.tasks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.call.collectSignaling
import app.data.model.User
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The tasks EssApp starts on its scope. Each takes the app and, like a suspend lambda, a completion
// that is always null.

private suspend fun signedIn(app: EssApp) {
    app.session.loadJob.join()
    app.session.accessFlow.first { !(it as String?).isNullOrBlank() }
}

/** A restored session gets a fresh access token when the saved one is about to expire. */
class SessionRestorer(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.session.loadJob.join()
        if (app.session.isLoggedIn) runCatching { app.apiClient.refreshIfExpired() }
    }
}

/** Signed in: the socket connects and everything syncs; signed out: the socket closes. */
class ConnectionWatcher(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.session.loadJob.join()
        app.session.accessFlow.map { app.session.isLoggedIn }.distinctUntilChanged().collect { loggedIn ->
            if (loggedIn) {
                app.ws.connect()
                runCatching { app.sync.syncAll() }
            } else {
                app.ws.disconnect()
            }
        }
    }
}

/** Once signed in, the phone book is matched against the server's users. */
class ContactsSyncTask(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signedIn(app)
        runCatching { app.sync.syncContacts(app) }
    }
}

/** Once signed in, the saved profile is replaced by the server's. */
class ProfileRefresher(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        signedIn(app)
        val id = (app.session.userFlow.value as User?)?.id ?: return
        runCatching { app.session.updateUser(app.apiClient.requestWithRetry { app.apiClient.api.getUser(id) }) }
    }
}

/**
 * The socket's call events (call.ring, call.accepted, call.offer/answer/ice, call.pathSwitch,
 * call.rejected/ended) go to CallManager through CallSignalHandler (kind 6); rings older than a
 * minute or for an ended call are dropped there.
 */
class CallRingWatcher(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.callManager.collectSignaling(scope)
    }
}

/** A sync that EssApp.syncIfStale allows. */
class StaleSyncTask(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncData(app)
}

/** Follows the network state (see loadInitial). */
class InitialLoader(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadInitial(app)
}

/** Back online: a signed-in app reconnects its socket and syncs if it is stale. */
class NetworkStateCollector(private val app: EssApp, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && app.session.isLoggedIn) app.onForeground()
    }
}

/** The app comes to the foreground: see EssApp.onForeground; it goes to the background: idleTimeout. */
class AppForegroundObserver(private val app: EssApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = app.onForeground()

    override fun onStop(owner: LifecycleOwner) {
        app.scope.launch { idleTimeout(app) }
    }
}
