package app.onboarding;

import F.Q_2;
import F.T_2;
import F.n3_2;

import X3.B_2;

import r.X_2;

/**
 * Bodies for buttons and one list item, selected by index in the same way as SettingsLabelContent.
 * The numbers 0 to 7 must match the case labels in h.
 */
public final class SettingsButtonContent implements k4.f_2 {
    public static final SettingsButtonContent ChangePhotoButton = new SettingsButtonContent(0);
    public static final SettingsButtonContent ChooseLanguageItem = new SettingsButtonContent(1);
    public static final SettingsButtonContent OpenSystemSettingsButton = new SettingsButtonContent(2);
    public static final SettingsButtonContent MyProfileButton = new SettingsButtonContent(3);
    public static final SettingsButtonContent ClearCacheButton = new SettingsButtonContent(4);
    public static final SettingsButtonContent LogoutButton = new SettingsButtonContent(5);
    public static final SettingsButtonContent LogoutConfirmButton = new SettingsButtonContent(6);
    public static final SettingsButtonContent CancelButton = new SettingsButtonContent(7);
    public final int index;

    public SettingsButtonContent(int i) {
        this.index = i;
    }

    /**
     * Arguments are a scope, a J.p_2 and a Number. Every path returns B_2.a.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                X_2 scope = (X_2) obj;
                J.p_2 composer = (J.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                l4.k_2.f("$this$TextButton", scope);
                // Bits 0 and 4 are tested here. 16 & 17 is 16, so only then can B() lead to P().
                // With 17, 1 or 0 the text is always drawn.
                if ((intValue & 17) != 16 || !composer.B()) {
                    n3_2.b(a.a_2.B("settings.changePhoto", composer), null, V3.b_2.b(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return B_2.a;
            case 1:
                // Index 1 alone expects an s.c_2 as the first argument. Passing an X_2 here, or an
                // s.c_2 to any other index, throws ClassCastException.
                s.c_2 itemScope = (s.c_2) obj;
                J.p_2 composer2 = (J.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                l4.k_2.f("$this$item", itemScope);
                if ((intValue2 & 17) != 16 || !composer2.B()) {
                    // Only this call passes a second argument and a 0.6f tint, with 48 and 131064
                    // where the others pass 0 and 131066 or 131070. Keep the numbers with the
                    // argument list.
                    n3_2.b(a.a_2.B("settings.chooseLanguage", composer2), androidx.compose.foundation.layout.a_2.i(V.n_2.a, 16), c0.t_2.b(0.6f, ((Q_2) composer2.k(T_2.a)).q), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 48, 0, 131064);
                } else {
                    composer2.P();
                }
                return B_2.a;
            case 2:
                X_2 scope2 = (X_2) obj;
                J.p_2 composer3 = (J.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                l4.k_2.f("$this$Button", scope2);
                if ((intValue3 & 17) != 16 || !composer3.B()) {
                    n3_2.b(a.a_2.B("settings.openSystemSettings", composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.P();
                }
                return B_2.a;
            case 3:
                X_2 scope3 = (X_2) obj;
                J.p_2 composer4 = (J.p_2) obj2;
                int intValue4 = ((Number) obj3).intValue();
                l4.k_2.f("$this$TextButton", scope3);
                if ((intValue4 & 17) != 16 || !composer4.B()) {
                    n3_2.b(a.a_2.B("settings.myProfile", composer4), null, V3.b_2.b(composer4), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131066);
                } else {
                    composer4.P();
                }
                return B_2.a;
            case 4:
                X_2 scope4 = (X_2) obj;
                J.p_2 composer5 = (J.p_2) obj2;
                int intValue5 = ((Number) obj3).intValue();
                l4.k_2.f("$this$Button", scope4);
                if ((intValue5 & 17) != 16 || !composer5.B()) {
                    n3_2.b(a.a_2.B("settings.clearCache", composer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.P();
                }
                return B_2.a;
            case 5:
                X_2 scope5 = (X_2) obj;
                J.p_2 composer6 = (J.p_2) obj2;
                int intValue6 = ((Number) obj3).intValue();
                l4.k_2.f("$this$TextButton", scope5);
                if ((intValue6 & 17) != 16 || !composer6.B()) {
                    // LogoutButton and LogoutConfirmButton draw the same "settings.logout" text in
                    // the same theme colour w. They differ only in the wrapper that holds them in
                    // SettingsComposables.
                    n3_2.b(a.a_2.B("settings.logout", composer6), null, ((Q_2) composer6.k(T_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131066);
                } else {
                    composer6.P();
                }
                return B_2.a;
            case 6:
                X_2 scope6 = (X_2) obj;
                J.p_2 composer7 = (J.p_2) obj2;
                int intValue7 = ((Number) obj3).intValue();
                l4.k_2.f("$this$TextButton", scope6);
                if ((intValue7 & 17) != 16 || !composer7.B()) {
                    n3_2.b(a.a_2.B("settings.logout", composer7), null, ((Q_2) composer7.k(T_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131066);
                } else {
                    composer7.P();
                }
                return B_2.a;
            // CancelButton (7) and every number outside 0 to 6 reach this branch and show
            // "common.cancel".
            default:
                X_2 scope7 = (X_2) obj;
                J.p_2 composer8 = (J.p_2) obj2;
                int intValue8 = ((Number) obj3).intValue();
                l4.k_2.f("$this$TextButton", scope7);
                if ((intValue8 & 17) != 16 || !composer8.B()) {
                    n3_2.b(a.a_2.B("common.cancel", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.P();
                }
                return B_2.a;
        }
    }
}
