/*
 * Holds the signed-in session (access token, refresh token and user) both in memory as state flows
 * and on disk in the "ess_session" preferences store. Each write method updates the in-memory
 * state first and then persists through PreferencesKt.edit with one of the continuation classes,
 * which reuse this class's keys and JSON codec. The constructor starts a background job that loads
 * the saved session. isLoggedIn reads only the in-memory tokens, never the store.
 */
package app.session;

import app.data.model.User;

import app.update.SerializerBlocks;

import com.selvatix.app.EssApp;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.Unit;

public final class SessionManager {

	public final EssApp app;

	public SessionManager(EssApp app) {
		this.app = app;
		json = JsonKt.Json(Json.Default, new SerializerBlocks(3));
		accessKey = PreferencesKeys.stringKey("access");
		refreshKey = PreferencesKeys.stringKey("refresh");
		userKey = PreferencesKeys.stringKey("user");
		accessState = StateFlowKt.MutableStateFlow(null);
		refreshState = StateFlowKt.MutableStateFlow(null);
		userState = StateFlowKt.MutableStateFlow(null);
		accessFlow = FlowKt.asStateFlow(accessState);
		refreshFlow = FlowKt.asStateFlow(refreshState);
		userFlow = FlowKt.asStateFlow(userState);
		// Launched last, after every key, codec and state field is assigned, because the job
		// receives this and starts running on an IO thread right away.
		loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadSessionContinuation(this, null));
	}

	/** The start-up load of the saved session; join it to read the restored state. */
	public final Job loadJob;
	public final Json json;
	public final Preferences.Key accessKey;
	public final Preferences.Key refreshKey;
	public final Preferences.Key userKey;
	/**
	 * Writable sources behind the three read-only StateFlow views. Each starts at null until a
	 * load or save sets it.
	 */
	public final MutableStateFlow accessState;
	public final MutableStateFlow refreshState;
	public final MutableStateFlow userState;
	public final StateFlow accessFlow;
	public final StateFlow<String> refreshFlow;
	public final StateFlow userFlow;

	/** The signed-in user (null when none), as the UI reads it. */
	public final StateFlow<User> getUser() {
		return userFlow;
	}

	public final boolean isLoggedIn() {
		// Either non-blank token counts. Access null with refresh "r1" gives true, while both null
		// or both "  " gives false.
		CharSequence charSequence = (CharSequence) this.accessState.getValue();
		if (charSequence == null || StringsKt.isBlank(charSequence)) {
			CharSequence charSequence2 = (CharSequence) this.refreshState.getValue();
			if (charSequence2 == null || StringsKt.isBlank(charSequence2)) {
				return false;
			}
		}
		return true;
	}

	public final Object clearSession(Continuation continuation) {
		// Memory is cleared before the store write, so flow collectors see the signed-out state
		// even before the write has finished.
		this.accessState.setValue(null);
		this.refreshState.setValue(null);
		this.userState.setValue(null);
		ClearSessionContinuation clearSessionContinuation = new ClearSessionContinuation(2, null);
		Object object = PreferencesKt.edit(SessionStore.getSessionStore(this.app), clearSessionContinuation, continuation);
		// Returns the suspension marker when edit suspended, so the caller suspends too; otherwise
		// it returns Unit.
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}

	public final Object saveSession(String accessToken, String refreshToken, User user, Continuation continuation) {
		this.accessState.setValue(accessToken);
		this.refreshState.setValue(refreshToken);
		// The in-memory user is replaced only when a new user is given. The store receives the
		// same user, so memory and store agree.
		if (user != null) {
			this.userState.setValue(user);
		}
		// Built with a null continuation, since edit supplies the real one through create.
		UpdateSessionContinuation updateSessionContinuation = new UpdateSessionContinuation(this, accessToken, refreshToken, user, null);
		Object object = PreferencesKt.edit(SessionStore.getSessionStore(this.app), updateSessionContinuation, continuation);
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}

	/**
	 * Unlike saveSession, this replaces the in-memory user even with null before persisting it.
	 */
	public final Object updateUser(User user, Continuation continuation) {
		this.userState.setValue(user);
		SaveUserContinuation saveUserContinuation = new SaveUserContinuation(this, user, null);
		Object object = PreferencesKt.edit(SessionStore.getSessionStore(this.app), saveUserContinuation, continuation);
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}
}
