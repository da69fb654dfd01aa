package app.onboarding;

/**
 * Static holder of R.a_2 wrappers and is never instantiated. Each of the 25 label constants and 8
 * button constants has exactly one wrapper. Every wrapper passes false as its third argument, and
 * no first argument repeats. A new constant needs its own field here with a number not used below.
 */
public abstract class SettingsComposables {
    public static final R.a_2 AppearanceIconLambda;
    public static final R.a_2 AppearanceLambda;
    public static final R.a_2 ArrowLambda;
    public static final R.a_2 AvatarLambda;
    public static final R.a_2 BioLambda;
    public static final R.a_2 CancelLambda;
    public static final R.a_2 ChangePhotoLambda;
    public static final R.a_2 ChooseLanguageLambda;
    public static final R.a_2 ClearCacheLambda;
    public static final R.a_2 DataIconLambda;
    public static final R.a_2 DataLambda;
    public static final R.a_2 DiagnosticsLambda;
    public static final R.a_2 FirstNameLambda;
    public static final R.a_2 LanguageIconLambda;
    public static final R.a_2 LanguageLambda;
    public static final R.a_2 LastNameLambda;
    public static final R.a_2 LogoutAltLambda;
    public static final R.a_2 LogoutConfirmLambda;
    public static final R.a_2 LogoutConfirmMessageLambda;
    public static final R.a_2 LogoutLambda;
    public static final R.a_2 MediaCacheLambda;
    public static final R.a_2 MyProfileItemLambda;
    public static final R.a_2 MyProfileLambda;
    public static final R.a_2 NotificationsIconLambda;
    public static final R.a_2 NotificationsLambda;
    public static final R.a_2 OpenSystemSettingsLambda;
    public static final R.a_2 PrivacyIconLambda;
    public static final R.a_2 PrivacyLambda;
    public static final R.a_2 PrivacyPolicyLambda;
    public static final R.a_2 ProfileIconLambda;
    public static final R.a_2 TopBarLambda;
    public static final R.a_2 TitleLambda;
    public static final R.a_2 UsernameLambda;

    static {
        // Runs on first access to any field. Reading the content constants forces those classes to
        // initialize first, which cannot loop because their own static setup never touches this
        // class. TopBar reads TitleLambda only when its content runs, so the order of these
        // assignments does not matter for that dependency.
        SettingsLabelContent settingsLabelContent = SettingsLabelContent.TitleItem;
        TitleLambda = new R.a_2(820871130, settingsLabelContent, false);
        SettingsLabelContent settingsLabelContent2 = SettingsLabelContent.TopBar;
        TopBarLambda = new R.a_2(-745488106, settingsLabelContent2, false);
        SettingsButtonContent settingsButtonContent = SettingsButtonContent.MyProfileButton;
        MyProfileLambda = new R.a_2(-879792802, settingsButtonContent, false);
        SettingsButtonContent settingsButtonContent2 = SettingsButtonContent.LogoutButton;
        LogoutLambda = new R.a_2(228869653, settingsButtonContent2, false);
        // LogoutAltLambda wraps LogoutConfirmButton (6), whose text is the same as LogoutButton's.
        SettingsButtonContent settingsButtonContent3 = SettingsButtonContent.LogoutConfirmButton;
        LogoutAltLambda = new R.a_2(-2055039644, settingsButtonContent3, false);
        SettingsButtonContent settingsButtonContent4 = SettingsButtonContent.CancelButton;
        CancelLambda = new R.a_2(517924966, settingsButtonContent4, false);
        SettingsLabelContent settingsLabelContent3 = SettingsLabelContent.LogoutConfirmItem;
        LogoutConfirmLambda = new R.a_2(-1229724565, settingsLabelContent3, false);
        SettingsLabelContent settingsLabelContent4 = SettingsLabelContent.LogoutConfirmMessageItem;
        LogoutConfirmMessageLambda = new R.a_2(56757740, settingsLabelContent4, false);
        SettingsLabelContent settingsLabelContent5 = SettingsLabelContent.ArrowIcon;
        ArrowLambda = new R.a_2(-1104128500, settingsLabelContent5, false);
        SettingsLabelContent settingsLabelContent6 = SettingsLabelContent.DiagnosticsItem;
        DiagnosticsLambda = new R.a_2(-177842489, settingsLabelContent6, false);
        SettingsLabelContent settingsLabelContent7 = SettingsLabelContent.AvatarIcon;
        AvatarLambda = new R.a_2(448221704, settingsLabelContent7, false);
        SettingsLabelContent settingsLabelContent8 = SettingsLabelContent.MyProfileItem;
        MyProfileItemLambda = new R.a_2(-1958800166, settingsLabelContent8, false);
        SettingsLabelContent settingsLabelContent9 = SettingsLabelContent.ProfileIcon;
        ProfileIconLambda = new R.a_2(-1332735973, settingsLabelContent9, false);
        SettingsButtonContent settingsButtonContent5 = SettingsButtonContent.ChangePhotoButton;
        ChangePhotoLambda = new R.a_2(1291192534, settingsButtonContent5, false);
        SettingsLabelContent settingsLabelContent10 = SettingsLabelContent.FirstNameItem;
        FirstNameLambda = new R.a_2(-1053790055, settingsLabelContent10, false);
        SettingsLabelContent settingsLabelContent11 = SettingsLabelContent.LastNameItem;
        LastNameLambda = new R.a_2(-1809521726, settingsLabelContent11, false);
        SettingsLabelContent settingsLabelContent12 = SettingsLabelContent.UsernameItem;
        UsernameLambda = new R.a_2(444770465, settingsLabelContent12, false);
        SettingsLabelContent settingsLabelContent13 = SettingsLabelContent.BioItem;
        BioLambda = new R.a_2(-1595904640, settingsLabelContent13, false);
        SettingsLabelContent settingsLabelContent14 = SettingsLabelContent.LanguageItem;
        LanguageLambda = new R.a_2(465241999, settingsLabelContent14, false);
        // LanguageIconLambda wraps NotificationsIcon (index 11).
        SettingsLabelContent settingsLabelContent15 = SettingsLabelContent.NotificationsIcon;
        LanguageIconLambda = new R.a_2(1095285742, settingsLabelContent15, false);
        SettingsButtonContent settingsButtonContent6 = SettingsButtonContent.ChooseLanguageItem;
        ChooseLanguageLambda = new R.a_2(1664347956, settingsButtonContent6, false);
        SettingsLabelContent settingsLabelContent16 = SettingsLabelContent.NotificationsItem;
        NotificationsLambda = new R.a_2(-1929716410, settingsLabelContent16, false);
        // NotificationsIconLambda wraps PrivacyIcon (13), and PrivacyIconLambda below wraps
        // PrivacyPolicyIcon (15). All of these icon cases draw the same image.
        SettingsLabelContent settingsLabelContent17 = SettingsLabelContent.PrivacyIcon;
        NotificationsIconLambda = new R.a_2(1470069575, settingsLabelContent17, false);
        SettingsButtonContent settingsButtonContent7 = SettingsButtonContent.OpenSystemSettingsButton;
        OpenSystemSettingsLambda = new R.a_2(946724783, settingsButtonContent7, false);
        SettingsLabelContent settingsLabelContent18 = SettingsLabelContent.PrivacyItem;
        PrivacyLambda = new R.a_2(-1997147802, settingsLabelContent18, false);
        SettingsLabelContent settingsLabelContent19 = SettingsLabelContent.PrivacyPolicyIcon;
        PrivacyIconLambda = new R.a_2(1524982823, settingsLabelContent19, false);
        SettingsLabelContent settingsLabelContent20 = SettingsLabelContent.PrivacyPolicyItem;
        PrivacyPolicyLambda = new R.a_2(-1119449759, settingsLabelContent20, false);
        SettingsLabelContent settingsLabelContent21 = SettingsLabelContent.DataItem;
        DataLambda = new R.a_2(594252708, settingsLabelContent21, false);
        SettingsLabelContent settingsLabelContent22 = SettingsLabelContent.DataIcon;
        DataIconLambda = new R.a_2(-1472593789, settingsLabelContent22, false);
        SettingsLabelContent settingsLabelContent23 = SettingsLabelContent.MediaCacheItem;
        MediaCacheLambda = new R.a_2(1292497289, settingsLabelContent23, false);
        SettingsButtonContent settingsButtonContent8 = SettingsButtonContent.ClearCacheButton;
        ClearCacheLambda = new R.a_2(1671268123, settingsButtonContent8, false);
        SettingsLabelContent settingsLabelContent24 = SettingsLabelContent.AppearanceItem;
        AppearanceLambda = new R.a_2(-543589148, settingsLabelContent24, false);
        SettingsLabelContent settingsLabelContent25 = SettingsLabelContent.AppearanceIcon;
        AppearanceIconLambda = new R.a_2(655637733, settingsLabelContent25, false);
    }
}
