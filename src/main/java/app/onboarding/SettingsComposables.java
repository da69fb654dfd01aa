/*
 * Builds the composable lambdas the settings UI uses, once, at class initialisation. Each lambda
 * wraps one shared SettingsLabelContent or SettingsButtonContent instance in a
 * ComposableLambdaImpl, with a fixed integer key and false as the second argument. The static
 * block creates 33 of them, wrapping each of the 25 label instances and each of the 8 button
 * instances exactly once. The fields are final and set in a single static block, so reading any
 * field runs the whole block first. That leaves every field non-null by the time callers, or
 * SettingsLabelContent's TopBar case, read them.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Being abstract, the class cannot be instantiated directly. It exists only to hold the static
 * fields.
 */
public abstract class SettingsComposables {
    /**
     * Every field is assigned exactly once in the static block below, in a different order from
     * its declaration. Being final, none can be reassigned.
     */
    public static final ComposableLambdaImpl AppearanceIconLambda;
    public static final ComposableLambdaImpl AppearanceLambda;
    public static final ComposableLambdaImpl ArrowLambda;
    public static final ComposableLambdaImpl AvatarLambda;
    public static final ComposableLambdaImpl BioLambda;
    public static final ComposableLambdaImpl CancelLambda;
    public static final ComposableLambdaImpl ChangePhotoLambda;
    public static final ComposableLambdaImpl ChooseLanguageLambda;
    public static final ComposableLambdaImpl ClearCacheLambda;
    public static final ComposableLambdaImpl DataIconLambda;
    public static final ComposableLambdaImpl DataLambda;
    public static final ComposableLambdaImpl DiagnosticsLambda;
    public static final ComposableLambdaImpl FirstNameLambda;
    public static final ComposableLambdaImpl LanguageIconLambda;
    public static final ComposableLambdaImpl LanguageLambda;
    public static final ComposableLambdaImpl LastNameLambda;
    public static final ComposableLambdaImpl LogoutAltLambda;
    public static final ComposableLambdaImpl LogoutConfirmLambda;
    public static final ComposableLambdaImpl LogoutConfirmMessageLambda;
    public static final ComposableLambdaImpl LogoutLambda;
    public static final ComposableLambdaImpl MediaCacheLambda;
    public static final ComposableLambdaImpl MyProfileItemLambda;
    public static final ComposableLambdaImpl MyProfileLambda;
    public static final ComposableLambdaImpl NotificationsIconLambda;
    public static final ComposableLambdaImpl NotificationsLambda;
    public static final ComposableLambdaImpl OpenSystemSettingsLambda;
    public static final ComposableLambdaImpl PrivacyIconLambda;
    public static final ComposableLambdaImpl PrivacyLambda;
    public static final ComposableLambdaImpl PrivacyPolicyLambda;
    public static final ComposableLambdaImpl ProfileIconLambda;
    public static final ComposableLambdaImpl TopBarLambda;
    public static final ComposableLambdaImpl TitleLambda;
    public static final ComposableLambdaImpl UsernameLambda;

    static {
        SettingsLabelContent settingsLabelContent = SettingsLabelContent.TitleItem;
        // SettingsLabelContent's TopBar case reads TitleLambda back and passes it as the TopAppBar
        // title. This field is therefore both a public slot and a dependency of another lambda.
        // The integer is the fixed key that stays with this lambda.
        TitleLambda = new ComposableLambdaImpl(820871130, false, settingsLabelContent);
        SettingsLabelContent settingsLabelContent2 = SettingsLabelContent.TopBar;
        // Wraps the TopBar instance, whose invoke builds a TopAppBar around TitleLambda. Rendering
        // this lambda therefore also draws the semibold settings.title text.
        TopBarLambda = new ComposableLambdaImpl(-745488106, false, settingsLabelContent2);
        SettingsButtonContent settingsButtonContent = SettingsButtonContent.MyProfileButton;
        MyProfileLambda = new ComposableLambdaImpl(-879792802, false, settingsButtonContent);
        SettingsButtonContent settingsButtonContent2 = SettingsButtonContent.LogoutButton;
        // Its content is the settings.logout text in the error colour, drawn inside a RowScope.
        LogoutLambda = new ComposableLambdaImpl(228869653, false, settingsButtonContent2);
        SettingsButtonContent settingsButtonContent3 = SettingsButtonContent.LogoutConfirmButton;
        // LogoutAltLambda wraps LogoutConfirmButton, which draws the same settings.logout text and
        // error colour as LogoutLambda. The two differ only by key.
        LogoutAltLambda = new ComposableLambdaImpl(-2055039644, false, settingsButtonContent3);
        SettingsButtonContent settingsButtonContent4 = SettingsButtonContent.CancelButton;
        CancelLambda = new ComposableLambdaImpl(517924966, false, settingsButtonContent4);
        SettingsLabelContent settingsLabelContent3 = SettingsLabelContent.LogoutConfirmItem;
        // LogoutConfirmLambda and LogoutConfirmMessageLambda wrap label content, not buttons.
        // Their invoke therefore takes only a Composer and flags, with no receiver scope.
        LogoutConfirmLambda = new ComposableLambdaImpl(-1229724565, false, settingsLabelContent3);
        SettingsLabelContent settingsLabelContent4 = SettingsLabelContent.LogoutConfirmMessageItem;
        LogoutConfirmMessageLambda = new ComposableLambdaImpl(56757740, false, settingsLabelContent4);
        SettingsLabelContent settingsLabelContent5 = SettingsLabelContent.ArrowIcon;
        // ArrowLambda wraps the default label case. This is the only arrow drawn with an explicit
        // tint, onSurface passed with 0.35f to GraphicsBridge.copy. The other icon lambdas draw
        // the same arrow with the tint left at 0L.
        ArrowLambda = new ComposableLambdaImpl(-1104128500, false, settingsLabelContent5);
        SettingsLabelContent settingsLabelContent6 = SettingsLabelContent.DiagnosticsItem;
        DiagnosticsLambda = new ComposableLambdaImpl(-177842489, false, settingsLabelContent6);
        SettingsLabelContent settingsLabelContent7 = SettingsLabelContent.AvatarIcon;
        // AvatarLambda and ProfileIconLambda wrap label instances whose invoke draws the
        // KeyboardArrowRight icon, not an avatar or profile image.
        AvatarLambda = new ComposableLambdaImpl(448221704, false, settingsLabelContent7);
        SettingsLabelContent settingsLabelContent8 = SettingsLabelContent.MyProfileItem;
        MyProfileItemLambda = new ComposableLambdaImpl(-1958800166, false, settingsLabelContent8);
        SettingsLabelContent settingsLabelContent9 = SettingsLabelContent.ProfileIcon;
        ProfileIconLambda = new ComposableLambdaImpl(-1332735973, false, settingsLabelContent9);
        SettingsButtonContent settingsButtonContent5 = SettingsButtonContent.ChangePhotoButton;
        // Like every button lambda except ChooseLanguageLambda, this expects a RowScope receiver
        // when invoked, because its content casts its first argument to RowScope.
        ChangePhotoLambda = new ComposableLambdaImpl(1291192534, false, settingsButtonContent5);
        SettingsLabelContent settingsLabelContent10 = SettingsLabelContent.FirstNameItem;
        // FirstNameLambda, LastNameLambda, UsernameLambda and BioLambda all wrap plain-weight
        // labels with no font weight set.
        FirstNameLambda = new ComposableLambdaImpl(-1053790055, false, settingsLabelContent10);
        SettingsLabelContent settingsLabelContent11 = SettingsLabelContent.LastNameItem;
        LastNameLambda = new ComposableLambdaImpl(-1809521726, false, settingsLabelContent11);
        SettingsLabelContent settingsLabelContent12 = SettingsLabelContent.UsernameItem;
        UsernameLambda = new ComposableLambdaImpl(444770465, false, settingsLabelContent12);
        SettingsLabelContent settingsLabelContent13 = SettingsLabelContent.BioItem;
        BioLambda = new ComposableLambdaImpl(-1595904640, false, settingsLabelContent13);
        SettingsLabelContent settingsLabelContent14 = SettingsLabelContent.LanguageItem;
        LanguageLambda = new ComposableLambdaImpl(465241999, false, settingsLabelContent14);
        SettingsLabelContent settingsLabelContent15 = SettingsLabelContent.NotificationsIcon;
        // Go by the initialiser, not the field name. LanguageIconLambda holds NotificationsIcon,
        // NotificationsIconLambda holds PrivacyIcon, and PrivacyIconLambda holds
        // PrivacyPolicyIcon. All three draw the same plain arrow, so the output is the same
        // whichever one is used.
        LanguageIconLambda = new ComposableLambdaImpl(1095285742, false, settingsLabelContent15);
        SettingsButtonContent settingsButtonContent6 = SettingsButtonContent.ChooseLanguageItem;
        // ChooseLanguageLambda is the only button-content lambda whose receiver is a
        // LazyItemScope. It must be placed as a lazy list item, not inside a button row.
        ChooseLanguageLambda = new ComposableLambdaImpl(1664347956, false, settingsButtonContent6);
        SettingsLabelContent settingsLabelContent16 = SettingsLabelContent.NotificationsItem;
        NotificationsLambda = new ComposableLambdaImpl(-1929716410, false, settingsLabelContent16);
        SettingsLabelContent settingsLabelContent17 = SettingsLabelContent.PrivacyIcon;
        NotificationsIconLambda = new ComposableLambdaImpl(1470069575, false, settingsLabelContent17);
        SettingsButtonContent settingsButtonContent7 = SettingsButtonContent.OpenSystemSettingsButton;
        // OpenSystemSettingsLambda draws its text with the colour left at 0L, like
        // ClearCacheLambda and CancelLambda.
        OpenSystemSettingsLambda = new ComposableLambdaImpl(946724783, false, settingsButtonContent7);
        SettingsLabelContent settingsLabelContent18 = SettingsLabelContent.PrivacyItem;
        PrivacyLambda = new ComposableLambdaImpl(-1997147802, false, settingsLabelContent18);
        SettingsLabelContent settingsLabelContent19 = SettingsLabelContent.PrivacyPolicyIcon;
        PrivacyIconLambda = new ComposableLambdaImpl(1524982823, false, settingsLabelContent19);
        SettingsLabelContent settingsLabelContent20 = SettingsLabelContent.PrivacyPolicyItem;
        PrivacyPolicyLambda = new ComposableLambdaImpl(-1119449759, false, settingsLabelContent20);
        SettingsLabelContent settingsLabelContent21 = SettingsLabelContent.DataItem;
        // DataLambda wraps a semibold heading, while MediaCacheLambda, two assignments below,
        // wraps a plain-weight label.
        DataLambda = new ComposableLambdaImpl(594252708, false, settingsLabelContent21);
        SettingsLabelContent settingsLabelContent22 = SettingsLabelContent.DataIcon;
        DataIconLambda = new ComposableLambdaImpl(-1472593789, false, settingsLabelContent22);
        SettingsLabelContent settingsLabelContent23 = SettingsLabelContent.MediaCacheItem;
        MediaCacheLambda = new ComposableLambdaImpl(1292497289, false, settingsLabelContent23);
        SettingsButtonContent settingsButtonContent8 = SettingsButtonContent.ClearCacheButton;
        ClearCacheLambda = new ComposableLambdaImpl(1671268123, false, settingsButtonContent8);
        SettingsLabelContent settingsLabelContent24 = SettingsLabelContent.AppearanceItem;
        AppearanceLambda = new ComposableLambdaImpl(-543589148, false, settingsLabelContent24);
        SettingsLabelContent settingsLabelContent25 = SettingsLabelContent.AppearanceIcon;
        // This is the last assignment. Once it runs, all 33 fields are set.
        AppearanceIconLambda = new ComposableLambdaImpl(655637733, false, settingsLabelContent25);
    }
}
