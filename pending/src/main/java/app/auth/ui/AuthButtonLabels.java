package app.auth.ui;

import F.n3_2;
import app.chat.screens.AppScreens;

/**
 * Button label contents that take a scope argument. Kinds 0 to 2 have cases; 3 and any other value
 * show "common.cancel".
 */
public final class AuthButtonLabels implements k4.f_2 {
    public static final AuthButtonLabels callButtonLabel = new AuthButtonLabels(0);
    public static final AuthButtonLabels callCheckNowLabel = new AuthButtonLabels(1);
    public static final AuthButtonLabels changeNumberLabel = new AuthButtonLabels(2);
    public static final AuthButtonLabels cancelLabel = new AuthButtonLabels(3);
    public final int kind;

    public AuthButtonLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
        J.p_2 composer = (J.p_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // With three arguments, the skip test uses mask 17 and value 16 instead of 3 and
                // 2.
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.callButton", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 1:
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    // Kinds 1 and 2 pass V3.b_2.b(composer) as the third argument and use 131066
                    // instead of 131070 as the last mask. Change the two together.
                    n3_2.b(AppScreens.stringRes("auth.callCheckNow", composer), null, V3.b_2.b(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            case 2:
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("auth.changeNumber", composer), null, V3.b_2.b(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            default:
                if ((changedFlags & 17) != 16 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("common.cancel", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
        }
    }
}
