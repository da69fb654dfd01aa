/*
 * Re-runs one of several composables chosen by kind, giving it the stored content callback, the
 * Composer it receives and the stored changed flags with the lowest bit forced on. It is a
 * TwoArgAction that takes a Composer and an Integer and returns Unit. Kind is fixed at
 * construction, so each instance always redraws the same composable.
 */
package app.auth.ui;

import app.auth2.AuthScreen;
import app.chat.screens.AppScreens;
import app.ui.compose.ComposeUtils;

import J.Composer;
import J.ComposerKt;

import X3.Unit;

import k4.Callback;
import k4.TwoArgAction;

public final class RefreshContinuation implements TwoArgAction {
    /**
     * Selects the composable: 0 is AuthContent, 1 is AppShell, 5 to 11 are the named ComposeUtils
     * entries, and 2, 3, 4 and any other value give MoreScreen.
     */
    public final int kind;
    public final Callback content;
    /**
     * Changed flags captured when the instance was built; invoke ORs in 1 and passes the result
     * through ComposerKt.updateChangedFlags before every call.
     */
    public final int changed;

    /**
     * Argument order differs from field order: changed comes first here.
     */
    public RefreshContinuation(int changed, int kind, Callback content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override // k4.TwoArgAction
    public final Object invoke(Object obj, Object obj2) {
        int i8 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i8) {
            case 0:
                // Example: changed 6 becomes 6 | 1 = 7 before updateChangedFlags, and a value that
                // is already odd, such as 7, stays 7.
                AuthScreen.AuthContent(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AppScreens.AppShell(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ComposeUtils.MoreScreen(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ComposeUtils.MoreScreen(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ComposeUtils.MoreScreen(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ComposeUtils.FeedbackButton(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ComposeUtils.SettingsEntry(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ComposeUtils.ProfileInfoCard(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ComposeUtils.ShareSection(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ComposeUtils.SettingsActionItem(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ComposeUtils.TextScreenItem(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ComposeUtils.RateAppButton(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds above 11 or below 0 land here and draw MoreScreen, the same as 2, 3 and 4.
            default:
                ComposeUtils.MoreScreen(this.content, composer, ComposerKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
