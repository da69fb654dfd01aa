/*
 * Supplies the text of four auth buttons as composable Function3 bodies. Each shared static
 * instance carries a kind. invoke looks up a string key through AppScreens.stringRes and hands the
 * result to Material3Bridge.Text. The first argument, the scope, is never read.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import app.chat.screens.AppScreens;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.theme.ContentColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AuthButtonLabels implements Function3 {
    public static final AuthButtonLabels callButtonLabel = new AuthButtonLabels(0);
    public static final AuthButtonLabels callCheckNowLabel = new AuthButtonLabels(1);
    public static final AuthButtonLabels changeNumberLabel = new AuthButtonLabels(2);
    public static final AuthButtonLabels cancelLabel = new AuthButtonLabels(3);
    /**
     * 0 shows auth.callButton, 1 shows auth.callCheckNow, 2 shows auth.changeNumber, and 3 or any
     * other value shows common.cancel.
     */
    public final int kind;

    public AuthButtonLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Draws unless changedFlags masked with 17 is exactly 16 and the composer is
                // skipping; in that case skipToGroupEnd keeps the earlier output. Flags of 16 can
                // skip, while 17 or 0 always draw.
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.callButton", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    // Kinds 1 and 2 pass ContentColorKt.currentContentColor(composer) as the third
                    // argument, where kinds 0 and 3 pass 0L. Their last argument is 131066 rather
                    // than 131070, a difference of 4.
                    Material3Bridge.Text(AppScreens.stringRes("auth.callCheckNow", composer), null, ContentColorKt.currentContentColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.changeNumber", composer), null, ContentColorKt.currentContentColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changedFlags & 17) != 16 || !composer.getSkipping()) {
                    // The default branch also catches any kind above 3, so an unexpected kind
                    // shows the cancel text instead of failing.
                    Material3Bridge.Text(AppScreens.stringRes("common.cancel", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
