/*
 * Supplies the text shown inside two dialog TextButtons, using one shared instance per label
 * chosen by index. Each label is a localized string looked up through AppScreens.stringRes and
 * drawn with Material3Bridge.Text. NavTabs wraps both instances as composable lambdas with fixed
 * keys.
 */
package app.navigation.tabs;

import app.ui.compose.bridges.Material3Bridge;

import app.chat.screens.AppScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class DialogButtonContent implements Function3 {
    public static final DialogButtonContent cancelLabel = new DialogButtonContent(0);
    public static final DialogButtonContent createLabel = new DialogButtonContent(1);
    /**
     * Index 0 yields the cancel text, and every other value, including 1, falls to the default
     * branch and yields the create text.
     */
    public final int index;

    public DialogButtonContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                RowScope buttonScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // Draws unless the masked flags equal 16 and the composer is skipping. For
                // example, flags 16 give 16 & 17 = 16, so a skipping composer jumps past the
                // group, while flags 0 or 17 always redraw.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("common.cancel", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope buttonScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$TextButton");
                // Same skip test as the cancel branch; only the string key differs, so both
                // branches should change together.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("android.create", composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
