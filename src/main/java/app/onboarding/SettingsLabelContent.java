/*
 * Supplies the label, title and arrow-icon content for the settings screen as twenty-five shared
 * Function2 instances that differ only by an index. SettingsComposables wraps each instance once.
 * invoke takes the active Composer and an int of change flags, then switches on the index to emit
 * one piece of UI. That is a Material3Bridge.Text whose string AppScreens.stringRes looks up by
 * key, or a KeyboardArrowRight Material3Bridge.Icon, or, for one index, a TopAppBar whose title is
 * SettingsComposables.TitleLambda. When the flags and composer allow, a branch skips to the group
 * end instead. The text cases split into semibold headings and plain-weight labels.
 */
package app.onboarding;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import app.chat.screens.AppScreens;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Unlike SettingsButtonContent, this takes no receiver scope. invoke's first argument is the
 * Composer itself and the second is the flags, so no scope null-check is made.
 */
public final class SettingsLabelContent implements Function2 {
    /**
     * Indexes 0 to 23 each have their own case. ArrowIcon's 24, and any index outside 0 to 23,
     * reach the default case.
     */
    public static final SettingsLabelContent TitleItem = new SettingsLabelContent(0);
    public static final SettingsLabelContent DiagnosticsItem = new SettingsLabelContent(1);
    public static final SettingsLabelContent AvatarIcon = new SettingsLabelContent(2);
    public static final SettingsLabelContent MyProfileItem = new SettingsLabelContent(3);
    public static final SettingsLabelContent ProfileIcon = new SettingsLabelContent(4);
    public static final SettingsLabelContent FirstNameItem = new SettingsLabelContent(5);
    public static final SettingsLabelContent LastNameItem = new SettingsLabelContent(6);
    public static final SettingsLabelContent UsernameItem = new SettingsLabelContent(7);
    public static final SettingsLabelContent BioItem = new SettingsLabelContent(8);
    public static final SettingsLabelContent LanguageItem = new SettingsLabelContent(9);
    /**
     * Index 10 is the only case that nests another lambda rather than emitting text or an icon
     * directly.
     */
    public static final SettingsLabelContent TopBar = new SettingsLabelContent(10);
    public static final SettingsLabelContent NotificationsIcon = new SettingsLabelContent(11);
    public static final SettingsLabelContent NotificationsItem = new SettingsLabelContent(12);
    public static final SettingsLabelContent PrivacyIcon = new SettingsLabelContent(13);
    public static final SettingsLabelContent PrivacyItem = new SettingsLabelContent(14);
    public static final SettingsLabelContent PrivacyPolicyIcon = new SettingsLabelContent(15);
    public static final SettingsLabelContent PrivacyPolicyItem = new SettingsLabelContent(16);
    public static final SettingsLabelContent DataItem = new SettingsLabelContent(17);
    public static final SettingsLabelContent DataIcon = new SettingsLabelContent(18);
    public static final SettingsLabelContent MediaCacheItem = new SettingsLabelContent(19);
    public static final SettingsLabelContent AppearanceItem = new SettingsLabelContent(20);
    public static final SettingsLabelContent AppearanceIcon = new SettingsLabelContent(21);
    public static final SettingsLabelContent LogoutConfirmItem = new SettingsLabelContent(22);
    public static final SettingsLabelContent LogoutConfirmMessageItem = new SettingsLabelContent(23);
    public static final SettingsLabelContent ArrowIcon = new SettingsLabelContent(24);
    /**
     * The only per-instance state. It picks the switch case and nothing else.
     */
    public final int index;

    public SettingsLabelContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a Composer and obj2 a Number, or the casts throw ClassCastException before
     * anything is drawn. A null obj2 throws NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // One shared Unit reference, returned by every branch.
        Unit m = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when flags & 3 equals 2 and the composer reports skipping. Flags 2 or
                // 6 (6 & 3 = 2) with skipping true go to skipToGroupEnd. Flags 0, 1 or 3 always
                // draw, as does any value when the composer is not skipping. Every case below
                // repeats this test.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Semibold heading. FontWeight SemiBold is passed as the sixth argument, so
                    // this call uses 196608 and 131038 where plain labels use 0 and 131070. 131070
                    // minus 131038 is 32, one bit for that sixth argument. Every semibold case
                    // repeats the same pair.
                    Material3Bridge.Text(AppScreens.stringRes("settings.title", composer), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    // Keeps what the group emitted last time. No Text call and no string lookup
                    // happen on this path.
                    composer.skipToGroupEnd();
                }
                return m;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The diagnostics heading uses the same semibold style and numbers as the
                    // title at index 0.
                    Material3Bridge.Text(AppScreens.stringRes("settings.diagnostics", composer2), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131038);
                } else {
                    composer2.skipToGroupEnd();
                }
                return m;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Arrow with the tint left at 0L, which is why this call ends with 12, against
                    // the 4 in the default case that passes a tint. Indexes 2, 4, 11, 13, 15, 18
                    // and 21 make this same call, so all those instances draw the same icon.
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return m;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Uses the same key as SettingsButtonContent's profile text, but is drawn
                    // semibold and without a content colour.
                    Material3Bridge.Text(AppScreens.stringRes("settings.myProfile", composer4), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 196608, 0, 131038);
                } else {
                    composer4.skipToGroupEnd();
                }
                return m;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return m;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Plain-weight label, with no font weight, 0 and 131070. Indexes 6, 7, 8, 16,
                    // 19, 22 and 23 use the same form.
                    Material3Bridge.Text(AppScreens.stringRes("settings.firstName", composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return m;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.lastName", composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return m;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.username", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return m;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.bio", composer9), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return m;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // Language heading, semibold like indexes 0, 1, 3, 12, 14, 17 and 20.
                    Material3Bridge.Text(AppScreens.stringRes("settings.language", composer10), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196608, 0, 131038);
                } else {
                    composer10.skipToGroupEnd();
                }
                return m;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // Draws a TopAppBar whose title slot is SettingsComposables.TitleLambda, cast
                    // to Function2, with colours from TopAppBarDefaults.topAppBarColors.
                    // TitleLambda wraps index 0, so this branch shows the same semibold
                    // settings.title text inside the bar. Reading TitleLambda runs
                    // SettingsComposables' static block if it has not run yet.
                    Material3Bridge.TopAppBar((Function2) SettingsComposables.TitleLambda, null, null, null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors(composer11, 6), null, composer11, 6, 190);
                } else {
                    composer11.skipToGroupEnd();
                }
                return m;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.skipToGroupEnd();
                }
                return m;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    // The notifications heading uses the semibold numbers 196608 and 131038, like
                    // the other headings.
                    Material3Bridge.Text(AppScreens.stringRes("settings.notifications", composer13), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 196608, 0, 131038);
                } else {
                    composer13.skipToGroupEnd();
                }
                return m;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return m;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.privacy", composer15), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 196608, 0, 131038);
                } else {
                    composer15.skipToGroupEnd();
                }
                return m;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.skipToGroupEnd();
                }
                return m;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // The privacy policy label is plain weight, unlike the privacy heading at
                    // index 14.
                    Material3Bridge.Text(AppScreens.stringRes("settings.privacyPolicy", composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return m;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    // The data heading is semibold, while its media cache label at index 19 is
                    // plain weight.
                    Material3Bridge.Text(AppScreens.stringRes("settings.data", composer18), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 196608, 0, 131038);
                } else {
                    composer18.skipToGroupEnd();
                }
                return m;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer19, 48, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return m;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.mediaCache", composer20), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return m;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    // The appearance heading is semibold; index 21 supplies the plain arrow that
                    // goes with it.
                    Material3Bridge.Text(AppScreens.stringRes("settings.appearance", composer21), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 196608, 0, 131038);
                } else {
                    composer21.skipToGroupEnd();
                }
                return m;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    Material3Bridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return m;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    // The logout confirmation text, and the message at index 23, both use plain
                    // weight and no colour.
                    Material3Bridge.Text(AppScreens.stringRes("settings.logoutConfirm", composer23), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return m;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("settings.logoutConfirmMessage", composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return m;
            default:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    // Default branch, reached by ArrowIcon and by any index not matched above. It
                    // builds the same KeyboardArrowRight vector the other icon cases use.
                    ImageVector arrowIcon = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
                    // The only arrow with an explicit tint. The local ColorScheme's onSurface is
                    // passed with 0.35f to GraphicsBridge.copy. Because a tint is supplied, this
                    // call ends with 4 instead of the 12 used where the tint is 0L.
                    Material3Bridge.Icon(arrowIcon, null, null, GraphicsBridge.copy(Material3Bridge.onSurface((ColorScheme) composer25.consume(ColorSchemeKt.getLocalColorScheme())), 0.35f), composer25, 48, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return m;
        }
    }
}
