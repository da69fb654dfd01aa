/*
 * Writes only the user, as a JSON string under the session manager's user key, and leaves both
 * tokens as they are. SessionManager.updateUser builds it with a null continuation and passes it
 * to PreferencesKt.edit. invoke binds the mutable map through create, which copies the manager and
 * user into a fresh instance, and invokeSuspend does the write without suspending.
 */
package app.session;

import app.data.model.User;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.serialization.json.Json;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SaveUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create. It is the map that edit hands in, so invokeSuspend must run on an
     * instance made by create.
     */
    public Object preferences;
    public final SessionManager sessionManager;
    public final User user;

    public SaveUserContinuation(SessionManager sessionManager, User user, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.user = user;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveUserContinuation saveUserContinuation = new SaveUserContinuation(this.sessionManager, this.user, continuation);
        saveUserContinuation.preferences = obj;
        return saveUserContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveUserContinuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences receiver = (MutablePreferences) this.preferences;
        MutablePreferences prefsState = receiver;
        SessionManager sessionManagerC = this.sessionManager;
        Preferences.Key key = sessionManagerC.userKey;
        Json json = sessionManagerC.json;
        json.getClass();
        // The user is encoded with no null check, unlike UpdateSessionContinuation, which skips
        // the write for a null user.
        prefsState.set(key, json.encodeToString(User.Companion.serializer(), this.user));
        return Unit.INSTANCE;
    }
}
