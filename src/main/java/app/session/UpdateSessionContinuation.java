/*
 * Persists a session into the mutable preferences map: both tokens always, and the user as a JSON
 * string only when one was given. SessionManager.saveSession builds it with a null continuation
 * and hands it to PreferencesKt.edit. invoke binds the map through create, which copies the
 * manager, tokens and user into a fresh instance, and invokeSuspend performs the writes without
 * suspending.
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

public final class UpdateSessionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object preferences;
    public final SessionManager sessionManager;
    public final String accessToken;
    public final String refreshToken;
    public final User user;

    public UpdateSessionContinuation(SessionManager sessionManager, String accessToken, String refreshToken, User user, Continuation continuation) {
        super(2, continuation);
        this.sessionManager = sessionManager;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.user = user;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateSessionContinuation updateSessionContinuation = new UpdateSessionContinuation(this.sessionManager, this.accessToken, this.refreshToken, this.user, continuation);
        updateSessionContinuation.preferences = obj;
        return updateSessionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive as map then continuation, and create takes them in the reverse order.
        return ((UpdateSessionContinuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences receiver = (MutablePreferences) this.preferences;
        MutablePreferences prefsState = receiver;
        SessionManager sessionManager = this.sessionManager;
        prefsState.set(sessionManager.accessKey, this.accessToken);
        prefsState.set(sessionManager.refreshKey, this.refreshToken);
        User user = this.user;
        // With a null user the stored user entry is left untouched. For example, saving tokens "a"
        // and "r" with no user keeps whatever user JSON the store already held.
        if (user != null) {
            Json json = sessionManager.json;
			json.getClass();
			String jsonString = json.encodeToString(User.Companion.serializer(), user);
            prefsState.set(sessionManager.userKey, jsonString);
        }
        return Unit.INSTANCE;
    }
}
