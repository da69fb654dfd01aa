/*
 * Holds ten composable lambdas that are built once, when the class is first initialized. Each
 * wraps one shared AuthLabels or AuthButtonLabels instance, so screens can pass them as label and
 * button content. Reading any field runs the static block, which in turn initializes those two
 * classes.
 */
package app.auth.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthComposables {
    public static final ComposableLambda phonePlaceholder;
    public static final ComposableLambda firstNameLabel;
    public static final ComposableLambda lastNameLabel;
    public static final ComposableLambda inviteOptionalLabel;
    public static final ComposableLambda callButtonLabel;
    public static final ComposableLambda callCheckNowLabel;
    public static final ComposableLambda cancelLabel;
    public static final ComposableLambda countryLabel;
    public static final ComposableLambda countrySearchLabel;
    public static final ComposableLambda changeNumberLabel;

    static {
        // Each instance gets its own fixed integer key and tracked set to false. The keys are
        // handed to the runtime with the body, so they must stay distinct and unchanged.
        // AuthLabels bodies take two arguments and AuthButtonLabels bodies take three, so each
        // field must be used where that arity is expected.
        AuthLabels authLabels = AuthLabels.phoneHint;
        phonePlaceholder = ComposableLambdaKt.composableLambdaInstance(-1104795615, false, authLabels);
        firstNameLabel = ComposableLambdaKt.composableLambdaInstance(1524563974, false, AuthLabels.firstNameHint);
        lastNameLabel = ComposableLambdaKt.composableLambdaInstance(-902988113, false, AuthLabels.lastNameHint);
        inviteOptionalLabel = ComposableLambdaKt.composableLambdaInstance(2069436548, false, AuthLabels.inviteOptionalHint);
        callButtonLabel = ComposableLambdaKt.composableLambdaInstance(-201547852, false, AuthButtonLabels.callButtonLabel);
        callCheckNowLabel = ComposableLambdaKt.composableLambdaInstance(1074489837, false, AuthButtonLabels.callCheckNowLabel);
        cancelLabel = ComposableLambdaKt.composableLambdaInstance(1601914017, false, AuthButtonLabels.cancelLabel);
        countryLabel = ComposableLambdaKt.composableLambdaInstance(-124337094, false, AuthLabels.countryHint);
        countrySearchLabel = ComposableLambdaKt.composableLambdaInstance(-511883574, false, AuthLabels.countrySearchHint);
        changeNumberLabel = ComposableLambdaKt.composableLambdaInstance(-1600281086, false, AuthButtonLabels.changeNumberLabel);
    }
}
