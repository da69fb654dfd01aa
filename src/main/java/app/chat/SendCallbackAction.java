/*
 * A one-argument callback that launches a coroutine in scope through CoroutinesBridge and returns
 * without waiting. Kind 0 takes a String emoji, rejects null, and runs a SendMessageJob for the
 * conversation and message. Any other kind unboxes a Boolean and runs a SetFlagJob.
 */
package app.chat;

import app.data.model.Message;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SendCallbackAction implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final com.selvatix.app.EssApp app;
    public final String conversationId;
    public final Message message;

    public SendCallbackAction(CoroutineScope scope, com.selvatix.app.EssApp app, String conversationId, Message message, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.app = app;
        this.conversationId = conversationId;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String emoji = (String) value;
                // A null emoji throws here, before any coroutine is started.
                checkNotNullParameter("emoji", emoji);
                CoroutinesBridge.launch(this.scope, null, null, new SendMessageJob(this.app, this.conversationId, this.message, emoji, null), 3);
                return Unit.INSTANCE;
            default:
                // A null value throws NullPointerException on unboxing, so no job is launched.
                boolean flag = ((Boolean) value).booleanValue();
                CoroutinesBridge.launch(this.scope, null, null, new SetFlagJob(this.app, this.conversationId, this.message, flag, null), 3);
                return Unit.INSTANCE;
        }
    }

    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
