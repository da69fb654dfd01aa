package app.session;

import app.auth.TokenLoadContinuation;

import app.data.model.User;

import app.update.SerializerBlocks;

import com.selvatix.app.EssApp;

import json.ConfiguredJson;

import text.TextUtils;

import launch.CoroutineLauncher;

import flow.MutableStateFlow;
import flow.ReadOnlyState;
import flow.StateFlows;

import app.chat.screens.AppScreens;

import continuations.ContinuationBase;
import continuations.ContinuationImpl;

import editing.PrefsEditor;

import app.check.CoroutineSingletons;

import prefs.PrefKey;

import core.Unit;

/**
 * Keeps the tokens and the user in memory as state flows and mirrors them into the "ess_session"
 * store.
 */
public final class SessionManager {

	public final EssApp app;

	public SessionManager(EssApp app) {
		this.app = app;
		json = AppScreens.createJsonBuilder(new SerializerBlocks(3));
		accessKey = new PrefKey("access");
		refreshKey = new PrefKey("refresh");
		userKey = new PrefKey("user");
		accessState = StateFlows.create(null);
		refreshState = StateFlows.create(null);
		userState = StateFlows.create(null);
		accessFlow = new ReadOnlyState(accessState);
		refreshFlow = new ReadOnlyState(refreshState);
		userFlow = new ReadOnlyState(userState);
		// Loading starts as soon as the object is built. Until it completes, all three flows hold
		// null and isLoggedIn returns false.
		CoroutineLauncher.run(new LoadSessionContinuation(this, null));
	}

	public final ConfiguredJson json;
	public final PrefKey accessKey;
	public final PrefKey refreshKey;
	public final PrefKey userKey;
	public final MutableStateFlow accessState;
	public final MutableStateFlow refreshState;
	public final MutableStateFlow userState;
	public final ReadOnlyState accessFlow;
	public final ReadOnlyState refreshFlow;
	public final ReadOnlyState userFlow;

	/**
	 * Either token being non-blank counts as logged in. Example: access "" and refresh "r1" gives
	 * true; null and "  " gives false.
	 */
	public final boolean isLoggedIn() {
		CharSequence charSequence = (CharSequence) this.accessState.getValue();
		if (charSequence == null || TextUtils.isBlank(charSequence)) {
			CharSequence charSequence2 = (CharSequence) this.refreshState.getValue();
			if (charSequence2 == null || TextUtils.isBlank(charSequence2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Memory is reset before the store edit, so observers see the logout without waiting for the
	 * write.
	 */
	public final Object clearSession(ContinuationBase continuation) {
		this.accessState.setValue(null);
		this.refreshState.setValue(null);
		this.userState.setValue(null);
		ClearSessionContinuation saveSessionContinuation = new ClearSessionContinuation(2, null);
		Object object = PrefsEditor.edit(SessionStore.getSessionStore(this.app), saveSessionContinuation, continuation);
		// Returns the suspension marker if the edit suspended, otherwise Unit.
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}

	public final Object saveSession(String accessToken, String refreshToken, User user, TokenLoadContinuation continuation) {
		MutableStateFlow mutableStateFlow = this.accessState;
		mutableStateFlow.setValue(accessToken);
		MutableStateFlow mutableStateFlow2 = this.refreshState;
		mutableStateFlow2.setValue(refreshToken);
		// The in-memory user is set only when none is held yet, via compareAndSet from null. The
		// store still receives the new user, so memory can keep the older one.
		if (user != null) {
			MutableStateFlow mutableStateFlow3 = this.userState;
			mutableStateFlow3.getClass();
			MutableStateFlow mutableStateFlow4 = this.userState;
			mutableStateFlow4.compareAndSet(null, user);
		}
		UpdateSessionContinuation updateSessionContinuation = new UpdateSessionContinuation(this, accessToken, refreshToken, user, null);
		Object object = PrefsEditor.edit(SessionStore.getSessionStore(this.app), updateSessionContinuation, continuation);
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}

	/**
	 * Unlike saveSession, this replaces the in-memory user unconditionally before persisting it.
	 */
	public final Object updateUser(User user, ContinuationImpl continuation) {
		MutableStateFlow mutableStateFlow = this.userState;
		mutableStateFlow.setValue(user);
		SaveUserContinuation saveUserContinuation = new SaveUserContinuation(this, user, null);
		Object object = PrefsEditor.edit(SessionStore.getSessionStore(this.app), saveUserContinuation, continuation);
		return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
	}
}
