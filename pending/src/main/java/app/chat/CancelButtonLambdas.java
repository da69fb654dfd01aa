package app.chat;

import F.n3_2;

import J.p_2;

import X3.B_2;

import app.chat.screens.AppScreens;

import r.X_2;

import theme.ContentColorKt;

/**
 * Two cancel-button contents for a TextButton scope. PLAIN passes 0L as the third text argument,
 * while COLORED passes ContentColorKt.textColor.
 */
public final class CancelButtonLambdas implements k4.f_2 {
    public static final CancelButtonLambdas PLAIN = new CancelButtonLambdas(0);
    public static final CancelButtonLambdas COLORED = new CancelButtonLambdas(1);
    public final int variant;

    @Override
    public final Object h(Object scopeObj, Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                X_2 scope = (X_2) scopeObj;
                p_2 composer = (p_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                l4.k_2.f("$this$TextButton", scope);
                // The mask here is 17 with skip value 16, not 3 and 2 as in ChatActionLambdas.
                // With changed 16 the branch may skip, and with 17 it always draws.
                if ((changed & 17) != 16 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("common.cancel", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                break;
            }
            default: {
                X_2 scope = (X_2) scopeObj;
                p_2 composer = (p_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                l4.k_2.f("$this$TextButton", scope);
                if ((changed & 17) != 16 || !composer.B()) {
                    // The last argument is 131066, which is 4 less than PLAIN's 131070, and the
                    // third argument carries a color instead of 0L.
                    n3_2.b(AppScreens.stringRes("common.cancel", composer), null, ContentColorKt.textColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    composer.P();
                }
                break;
            }
        }
        return B_2.a;
    }

    public CancelButtonLambdas(int variant) {
        this.variant = variant;
    }
}
