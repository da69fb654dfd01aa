package app.onboarding;

import F.A0_2;
import F.Q_2;
import F.T_2;
import F.n3_2;

import X3.B_2;

import c0.P_2;

import i0.A_2;

import java.util.ArrayList;

/**
 * One instance per content slot. The int passed to the constructor picks the branch in i, so each
 * constant's number must match the case that draws its content. The constants run 0 to 24 with no
 * gaps or repeats.
 */
public final class SettingsLabelContent implements k4.e_2 {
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
     * Read only by the switch in i. It is final, so an instance always takes the same branch.
     */
    public final int index;

    public SettingsLabelContent(int i) {
        this.index = i;
    }

    /**
     * Every branch casts the first argument to J.p_2 and reads the second as a Number. All paths
     * return B_2.a.
     */
    @Override
    public final Object i(Object obj, Object obj2) {
        B_2 m = B_2.a;
        switch (this.index) {
            case 0:
                J.p_2 composer = (J.p_2) obj;
                // Only the two lowest bits of the second argument are tested. With 6, 6 & 3 is 2,
                // so the result of B() decides. With 7 or 0 the bits are 3 or 0, and the content
                // is always drawn. P() runs only when the bits equal 2 and B() is true.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Labels that pass H0.k_2.h as the sixth argument also pass 196608 and 131038.
                    // Those that pass null there pass 0 and 131070. Keep each pair of numbers with
                    // its argument list when copying a call.
                    n3_2.b(a.a_2.B("settings.title", composer), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    composer.P();
                }
                return m;
            case 1:
                J.p_2 composer2 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    n3_2.b(a.a_2.B("settings.diagnostics", composer2), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131038);
                } else {
                    composer2.P();
                }
                return m;
            case 2:
                J.p_2 composer3 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.B()) {
                    // Every icon case (2, 4, 11, 13, 15, 18, 21) passes the same n4.a_2.w() with
                    // 48 and 12, so these rows draw identical content. Giving one row a different
                    // image means editing only its own case.
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.P();
                }
                return m;
            case 3:
                J.p_2 composer4 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.B()) {
                    n3_2.b(a.a_2.B("settings.myProfile", composer4), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 196608, 0, 131038);
                } else {
                    composer4.P();
                }
                return m;
            case 4:
                J.p_2 composer5 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.P();
                }
                return m;
            case 5:
                J.p_2 composer6 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.B()) {
                    n3_2.b(a.a_2.B("settings.firstName", composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.P();
                }
                return m;
            case 6:
                J.p_2 composer7 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.B()) {
                    n3_2.b(a.a_2.B("settings.lastName", composer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.P();
                }
                return m;
            case 7:
                J.p_2 composer8 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.B()) {
                    n3_2.b(a.a_2.B("settings.username", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.P();
                }
                return m;
            case 8:
                J.p_2 composer9 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.B()) {
                    n3_2.b(a.a_2.B("settings.bio", composer9), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.P();
                }
                return m;
            case 9:
                J.p_2 composer10 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.B()) {
                    n3_2.b(a.a_2.B("settings.language", composer10), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 196608, 0, 131038);
                } else {
                    composer10.P();
                }
                return m;
            case 10:
                J.p_2 composer11 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.B()) {
                    // TitleLambda is a static of SettingsComposables. Its first use here runs that
                    // class's static block, which only reads constants of this class, so there is
                    // no initialization cycle. TitleLambda wraps index 0, so the bar shows the
                    // same "settings.title" text as TitleItem.
                    F.B_2.b(SettingsComposables.TitleLambda, null, null, null, 0.0f, null, F2.b_2.Z(composer11), composer11, 6, 190);
                } else {
                    composer11.P();
                }
                return m;
            case 11:
                J.p_2 composer12 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer12, 48, 12);
                } else {
                    composer12.P();
                }
                return m;
            case 12:
                J.p_2 composer13 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.B()) {
                    n3_2.b(a.a_2.B("settings.notifications", composer13), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 196608, 0, 131038);
                } else {
                    composer13.P();
                }
                return m;
            case 13:
                J.p_2 composer14 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.P();
                }
                return m;
            case 14:
                J.p_2 composer15 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.B()) {
                    n3_2.b(a.a_2.B("settings.privacy", composer15), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 196608, 0, 131038);
                } else {
                    composer15.P();
                }
                return m;
            case 15:
                J.p_2 composer16 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer16, 48, 12);
                } else {
                    composer16.P();
                }
                return m;
            case 16:
                J.p_2 composer17 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.B()) {
                    n3_2.b(a.a_2.B("settings.privacyPolicy", composer17), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                } else {
                    composer17.P();
                }
                return m;
            case 17:
                J.p_2 composer18 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.B()) {
                    n3_2.b(a.a_2.B("settings.data", composer18), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 196608, 0, 131038);
                } else {
                    composer18.P();
                }
                return m;
            case 18:
                J.p_2 composer19 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer19, 48, 12);
                } else {
                    composer19.P();
                }
                return m;
            case 19:
                J.p_2 composer20 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.B()) {
                    n3_2.b(a.a_2.B("settings.mediaCache", composer20), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                } else {
                    composer20.P();
                }
                return m;
            case 20:
                J.p_2 composer21 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.B()) {
                    n3_2.b(a.a_2.B("settings.appearance", composer21), null, 0L, 0L, null, H0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 196608, 0, 131038);
                } else {
                    composer21.P();
                }
                return m;
            case 21:
                J.p_2 composer22 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.B()) {
                    A0_2.a(n4.a_2.w(), null, null, 0L, composer22, 48, 12);
                } else {
                    composer22.P();
                }
                return m;
            case 22:
                J.p_2 composer23 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.B()) {
                    n3_2.b(a.a_2.B("settings.logoutConfirm", composer23), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                } else {
                    composer23.P();
                }
                return m;
            case 23:
                J.p_2 composer24 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.B()) {
                    n3_2.b(a.a_2.B("settings.logoutConfirmMessage", composer24), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                } else {
                    composer24.P();
                }
                return m;
            // Index 24 lands here, and so does any number outside 0 to 23, because there is no
            // separate branch for unknown values. A constant built with 25 or -1 would draw the
            // arrow.
            default:
                J.p_2 composer25 = (J.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.B()) {
                    // Build the arrow icon once and keep it in the shared cache
                    i0.e_2 arrowIcon = F2.b_2.d;
                    // F2.b_2.d is a static field. Once it is set, this builder never runs again in
                    // the process, so edits to the path below only show while the field is still
                    // null.
                    if (arrowIcon == null) {
                        i0.d_2 builder = new i0.d_2("AutoMirrored.Filled.KeyboardArrowRight", true);
                        int i = A_2.a;
                        P_2 fill = new P_2(c0.t_2.b);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new i0.l_2(8.59f, 16.59f));
                        arrayList.add(new i0.k_2(13.17f, 12.0f));
                        arrayList.add(new i0.k_2(8.59f, 7.41f));
                        arrayList.add(new i0.k_2(10.0f, 6.0f));
                        arrayList.add(new i0.q_2(6.0f, 6.0f));
                        arrayList.add(new i0.q_2(-6.0f, 6.0f));
                        arrayList.add(new i0.q_2(-1.41f, -1.41f));
                        arrayList.add(i0.h_2.b);
                        i0.d_2.a(builder, arrayList, fill);
                        // The icon is stored before it is drawn, so the next render takes the
                        // cached branch and skips the builder.
                        arrowIcon = builder.b();
                        F2.b_2.d = arrowIcon;
                    }
                    // Unlike the other icon calls, this one passes a tint built from 0.35f and the
                    // theme's q value. It also passes 4 where those calls pass 12, so keep the two
                    // together.
                    A0_2.a(arrowIcon, null, null, c0.t_2.b(0.35f, ((Q_2) composer25.k(T_2.a)).q), composer25, 48, 4);
                } else {
                    composer25.P();
                }
                return m;
        }
    }
}
