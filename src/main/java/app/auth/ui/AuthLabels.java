/*
 * Provides the placeholder and field-label texts of the auth screens as composable Function2
 * bodies. Six shared instances each fix a kind, and invoke turns that kind into one
 * Material3Bridge.Text call. Kind 0 shows a fixed literal; every other kind resolves a key through
 * AppScreens.stringRes. Only kind 0's wording is therefore written in this class.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import app.chat.screens.AppScreens;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthLabels implements Function2 {
    public static final AuthLabels phoneHint = new AuthLabels(0);
    public static final AuthLabels countrySearchHint = new AuthLabels(1);
    public static final AuthLabels inviteOptionalHint = new AuthLabels(2);
    public static final AuthLabels firstNameHint = new AuthLabels(3);
    public static final AuthLabels lastNameHint = new AuthLabels(4);
    public static final AuthLabels countryHint = new AuthLabels(5);
    /**
     * 0 is the literal hint, 1 is auth.countrySearch, 2 is auth.inviteOptional, 3 is
     * auth.firstName, 4 is auth.lastName, and 5 or any other value is auth.country.
     */
    public final int kind;

    public AuthLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // The body runs unless the low two bits of changedArg equal 2 and the composer is
                // skipping; in that case skipToGroupEnd keeps the earlier output. A changedArg of
                // 0 or 1 always draws, and every branch uses this same test.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the only call that passes 6 rather than 0 right after the composer,
                    // and the only one whose text does not come from stringRes.
                    Material3Bridge.Text("999 123 45 67", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.countrySearch", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.inviteOptional", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.firstName", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.lastName", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default branch covers kind 5 and any unknown kind, so an out-of-range kind shows
            // the auth.country text.
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("auth.country", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
