package app.tasks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.call.CallStatus
import app.call.CallUiState
import app.data.model.CallInfo
import app.data.model.User
import app.update.ContactNameResolver
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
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
 * Rings that arrive over the socket: a ring while no call runs makes the call Incoming. Rings older
 * than a minute, or for a call already in the state, change nothing.
 */
class CallRingWatcher(private val app: EssApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.ws.messages.collect { event ->
            if (event["type"]?.jsonPrimitive?.content != "call.ring") return@collect
            val callJson = event["call"] ?: return@collect
            val call = runCatching { app.sync.json.decodeFromJsonElement(CallInfo.serializer(), callJson) }.getOrNull() ?: return@collect
            val sentAt = call.createdAt?.let { runCatching { java.time.Instant.parse(it).toEpochMilli() }.getOrNull() }
            if (sentAt != null && System.currentTimeMillis() - sentAt > 60_000L) return@collect
            val caller = event["caller"]?.let { runCatching { app.sync.json.decodeFromJsonElement(User.Companion.serializer(), it) as User }.getOrNull() }
            val name = caller?.let { ContactNameResolver.lookupName(it.id, it.phone, it.displayName) } ?: "\u0412\u0445\u043e\u0434\u044f\u0449\u0438\u0439"
            val current = app.callManager.callState.value
            if (current.call?.id == call.id) return@collect
            if (current.phase == CallStatus.Idle || current.phase == CallStatus.Ended) {
                app.callManager.callState.value = CallUiState(CallStatus.Incoming, call, name, call.type ?: "audio", call.type == "video", null, false, 0)
            }
        }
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
