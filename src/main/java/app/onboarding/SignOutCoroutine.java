package app.onboarding;

import app.ui.compose.ComposeUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.chat.screens.AppScreens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * The body only calls ComposeUtils.updateCacheSizeText with the stored context and state. The 2
 * passed to super matches the two arguments that invoke takes.
 */
public final class SignOutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;
    public final MutableState state;

    public SignOutCoroutine(MutableState state, Context context, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call gets a new instance from create, so runs never share an object. The scope
        // argument is not used beyond the cast.
        SignOutCoroutine coroutine = (SignOutCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.appContext;
        return new SignOutCoroutine(this.state, context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so invokeSuspend finishes in one step and returns Unit.
        AppScreens.throwIfFailure(obj);
        ComposeUtils.updateCacheSizeText(this.appContext, this.state);
        return Unit.INSTANCE;
    }
}
