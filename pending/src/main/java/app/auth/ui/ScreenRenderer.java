/*
 * Holds the arguments of one chip call and, when invoked with a composer and a changed value,
 * draws that chip again. Kind 0 goes to AuthScreen.ChipButton and every other kind to
 * ComposeUtils.ClickableChip, each with the same title, enabled flag, three durations, modifier
 * and callback, and the call returns Unit.
 */
package app.auth.ui;

import J.d_2;
import J.p_2;

import V.q_2;

import app.auth2.AuthScreen;

import app.ui.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final int kind;
    public final long delayMillis;
    public final Function0 onAction;
    public final q_2 modifier;
    public final long pollIntervalMillis;
    public final long timeoutMillis;
    public final String title;

    public ScreenRenderer(String title, boolean enabled, long timeoutMillis, long pollIntervalMillis, long delayMillis, q_2 modifier, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.pollIntervalMillis = pollIntervalMillis;
        this.delayMillis = delayMillis;
        this.modifier = modifier;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value handed to the chip comes from the stored flags with bit 0 set, passed
        // through d_2.Z. The incoming changedArg is only cast and its value is not used.
        int changed = d_2.Z(this.flags | 1);
        q_2 modifier = this.modifier;
        Function0 callback = this.onAction;
        switch (this.kind) {
            case 0:
                AuthScreen.ChipButton(this.title, this.enabled, this.timeoutMillis, this.pollIntervalMillis, this.delayMillis, modifier, callback, composer, changed);
                return Unit.INSTANCE;
            default:
                ComposeUtils.ClickableChip(this.title, this.enabled, this.timeoutMillis, this.pollIntervalMillis, this.delayMillis, modifier, callback, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
