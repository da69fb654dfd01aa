package app.auth.ui;

import F.n3_2;
import app.chat.screens.AppScreens;

/**
 * Text labels selected by kind. Kinds 0 to 4 have their own case; 5 and any other value fall to
 * the default and show "auth.country".
 */
public final class AuthLabels implements k4.e_2 {
    public static final AuthLabels phoneHint = new AuthLabels(0);
    public static final AuthLabels countrySearchHint = new AuthLabels(1);
    public static final AuthLabels inviteOptionalHint = new AuthLabels(2);
    public static final AuthLabels firstNameHint = new AuthLabels(3);
    public static final AuthLabels lastNameHint = new AuthLabels(4);
    public static final AuthLabels countryHint = new AuthLabels(5);
    public final int kind;

    public AuthLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        switch (this.kind) {
            case 0:
                // The phone hint is a fixed literal that does not go through stringRes, so it
                // reads the same in every language.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b("999 123 45 67", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 1:
                // Each case only skips its body when the low two bits equal 2 and B() is true.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.countrySearch", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 2:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.inviteOptional", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 3:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.firstName", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 4:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.lastName", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.country", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
        }
    }
}
