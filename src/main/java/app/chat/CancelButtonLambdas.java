/*
 * Supplies the content of a TextButton, a single text read from the "common.cancel" string key, as
 * a Function3 over the button's RowScope, composer and changed flags. PLAIN leaves the text colour
 * at its default, and COLORED passes ContentColorKt.textColor. Both either skip the group or draw
 * the text.
 */
package app.chat;

import app.ui.compose.bridges.Material3Bridge;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.chat.screens.AppScreens;

import androidx.compose.foundation.layout.RowScope;

import app.ui.theme.ContentColorKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CancelButtonLambdas implements Function3 {
    public static final CancelButtonLambdas PLAIN = new CancelButtonLambdas(0);
    public static final CancelButtonLambdas COLORED = new CancelButtonLambdas(1);
    public final int variant;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                RowScope scope = (RowScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // The text is drawn unless changed & 17 equals 16 and the composer is skipping.
                // For example, 16 & 17 = 16 may skip, while 17 & 17 = 17 always draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("common.cancel", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                RowScope scope = (RowScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    // This matches the plain branch except that ContentColorKt.textColor is passed
                    // as the colour and the final mask argument differs.
                    Material3Bridge.Text(AppScreens.stringRes("common.cancel", composer), null, ContentColorKt.textColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public CancelButtonLambdas(int variant) {
        this.variant = variant;
    }
}
