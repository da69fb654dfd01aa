package app.chat;

import app.data.model.Message;

import app.onboarding.LogoutTask;

import app.session.ConfigHolder;

/**
 * Zero-argument callback whose kind picks what is started: 0 builds a ChatSender for a Message,
 * any other value builds a LogoutTask for a ConfigHolder.
 */
public final class RetryAction implements k4.a_2 {
    public final int kind;
    public final B4.c_2 scope;
    public final com.selvatix.app.EssApp app;
    /**
     * Typed as Object because its real type depends on kind. A mismatched pair fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object message;

    public RetryAction(B4.c_2 scope, com.selvatix.app.EssApp app, Object message, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.app = app;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                w4.B_2.r(this.scope, null, null, new ChatSender(this.app, (Message) this.message, null), 3);
                return X3.B_2.a;
            default:
                w4.B_2.r(this.scope, null, null, new LogoutTask(this.app, (ConfigHolder) this.message, null), 3);
                return X3.B_2.a;
        }
    }
}
