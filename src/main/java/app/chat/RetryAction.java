/*
 * A no-argument callback that launches a coroutine in scope with an empty context and default
 * start, then returns without waiting. Kind 0 casts message to Message and runs a ChatSender, and
 * any other kind casts it to ConfigHolder and runs a LogoutTask, so the object passed must match
 * kind.
 */
package app.chat;

import app.data.model.Message;

import app.onboarding.LogoutTask;

import app.session.ConfigHolder;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RetryAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final com.selvatix.app.EssApp app;
    /**
     * Typed as Object so that one class serves both kinds.
     */
    public final Object message;

    public RetryAction(CoroutineScope scope, com.selvatix.app.EssApp app, Object message, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.app = app;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatSender(this.app, (Message) this.message, null));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(this.app, (ConfigHolder) this.message, null));
                return Unit.INSTANCE;
        }
    }
}
