package app.onboarding;

import app.ui.compose.ComposeUtils;

import J.b0_2;

import X3.B_2;

import w4.z_2;

import android.content.Context;

/**
 * The body only calls ComposeUtils.updateCacheSizeText with the stored context and state. The 2
 * passed to super matches the two arguments that i takes.
 */
public final class SignOutCoroutine extends d4.i_2 implements k4.e_2 {
    public final Context appContext;
    public final b0_2 state;

    public SignOutCoroutine(b0_2 state, Context context, b4.d_2 continuation) {
        super(2, continuation);
        this.appContext = context;
        this.state = state;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        z_2 coroutineScope = (z_2) obj;
        // Each call gets a new instance from k, so runs never share an object. The scope argument
        // is not used beyond the cast.
        SignOutCoroutine coroutine = (SignOutCoroutine) k((b4.d_2) obj2, coroutineScope);
        B_2 unit = B_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final b4.d_2 k(b4.d_2 continuation, Object obj) {
        Context context = this.appContext;
        return new SignOutCoroutine(this.state, context, continuation);
    }

    @Override
    public final Object m(Object obj) {
        c4.a_2 suspended = c4.a_2.COROUTINE_SUSPENDED;
        // The body has no suspension point, so m finishes in one step and returns B_2.a.
        a.a_2.E(obj);
        ComposeUtils.updateCacheSizeText(this.appContext, this.state);
        return B_2.a;
    }
}
