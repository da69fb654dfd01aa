/*
 * Supplies the text shown inside the settings screen's buttons and one list item, as eight shared
 * Function3 instances that differ only by an index. SettingsComposables wraps each instance once
 * in a ComposableLambdaImpl, and invoke is then called with a receiver scope, the active Composer
 * and an int of change flags. invoke switches on the index and checks that the scope is non-null.
 * It then either emits one Material3Bridge.Text, whose string AppScreens.stringRes looks up by
 * key, or tells the composer to skip the group. Cases differ only in the scope type they cast to,
 * the string key, and the colour or padding they pass, and every branch returns Unit.
 */
package app.onboarding;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.screens.AppScreens;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.theme.ContentColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances are dispatched by index rather than by subclass. The static fields are the only
 * instances created here, and each one's index picks its branch in invoke. Indexes 0 to 6 map to
 * their own case. Index 7, and any other value, falls to the default branch.
 */
public final class SettingsButtonContent implements Function3 {
    public static final SettingsButtonContent ChangePhotoButton = new SettingsButtonContent(0);
    public static final SettingsButtonContent ChooseLanguageItem = new SettingsButtonContent(1);
    public static final SettingsButtonContent OpenSystemSettingsButton = new SettingsButtonContent(2);
    public static final SettingsButtonContent MyProfileButton = new SettingsButtonContent(3);
    public static final SettingsButtonContent ClearCacheButton = new SettingsButtonContent(4);
    public static final SettingsButtonContent LogoutButton = new SettingsButtonContent(5);
    public static final SettingsButtonContent LogoutConfirmButton = new SettingsButtonContent(6);
    public static final SettingsButtonContent CancelButton = new SettingsButtonContent(7);
    /**
     * Fixed at construction and read on every invoke. It is the only per-instance state, so an
     * instance carries nothing else between calls.
     */
    public final int index;

    public SettingsButtonContent(int i) {
        this.index = i;
    }

    /**
     * obj is cast to RowScope in every case except index 1, which casts to LazyItemScope. Passing
     * the other scope type throws ClassCastException before anything is drawn. obj3 must be a
     * Number, and only its int value is read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                // Skips only when the flags masked with 17 equal 16 and the composer reports
                // skipping. Flags 16 or 18 (18 & 17 = 16) with skipping true go to skipToGroupEnd.
                // Flags 17 give 17, and 0 gives 0, so both always draw, as does any value when the
                // composer is not skipping.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // The colour comes from ContentColorKt.currentContentColor instead of the 0L
                    // used by indexes 2, 4 and 7. The last number here is 131066, which is 4 below
                    // their 131070: one bit for the one extra argument.
                    Material3Bridge.Text(AppScreens.stringRes("settings.changePhoto", composer), null, ContentColorKt.currentContentColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    // Reuses what the group emitted last time. No Text call and no string lookup
                    // happen on this path.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // This is the only LazyItemScope branch, so its content belongs in a lazy list
                // item rather than a button row. The scope is null-checked but not otherwise used.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // Adds 16f padding on Modifier.Companion. The colour is made by passing the
                    // local ColorScheme's onSurface and 0.6f to GraphicsBridge.copy. With two more
                    // arguments than the plain cases, this call passes 48 and 131064, which is 6
                    // below 131070.
                    Material3Bridge.Text(AppScreens.stringRes("settings.chooseLanguage", composer2), LayoutBridge.padding(Modifier.Companion, 16f), GraphicsBridge.copy(Material3Bridge.onSurface((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())), 0.6f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131064);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope scope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope2, "$this$Button");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // The colour stays 0L here, as in index 4 and the default case, so all three
                    // pass 131070 as their last number.
                    Material3Bridge.Text(AppScreens.stringRes("settings.openSystemSettings", composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RowScope scope3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope3, "$this$TextButton");
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.myProfile", composer4), null, ContentColorKt.currentContentColor(composer4), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                RowScope scope4 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope4, "$this$Button");
                if ((intValue5 & 17) != 16 || !composer5.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.clearCache", composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                RowScope scope5 = (RowScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope5, "$this$TextButton");
                if ((intValue6 & 17) != 16 || !composer6.getSkipping()) {
                    // Reads the error colour from the ColorScheme provided through
                    // composer.consume. Index 6 uses the same key, settings.logout, and the same
                    // colour, so the two render identical text.
                    Material3Bridge.Text(AppScreens.stringRes("settings.logout", composer6), null, Material3Bridge.error((ColorScheme) composer6.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131066);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope scope6 = (RowScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope6, "$this$TextButton");
                if ((intValue7 & 17) != 16 || !composer7.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.logout", composer7), null, Material3Bridge.error((ColorScheme) composer7.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131066);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by index 7 and by any index above 6 or below 0. An out-of-range index
            // therefore still draws the common.cancel text instead of failing.
            default:
                RowScope scope7 = (RowScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(scope7, "$this$TextButton");
                if ((intValue8 & 17) != 16 || !composer8.getSkipping()) {
                    // Like indexes 2 and 4, this passes no colour and leaves every optional
                    // argument at its default, so the text keeps whatever colour Text picks by
                    // itself.
                    Material3Bridge.Text(AppScreens.stringRes("common.cancel", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
