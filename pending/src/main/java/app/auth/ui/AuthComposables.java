package app.auth.ui;

/**
 * Shared label slots built once when the class loads. Each wraps one singleton from AuthLabels or
 * AuthButtonLabels under its own integer key; every key in this file is distinct.
 */
public abstract class AuthComposables {
    public static final R.a_2 phonePlaceholder;
    public static final R.a_2 firstNameLabel;
    public static final R.a_2 lastNameLabel;
    public static final R.a_2 inviteOptionalLabel;
    public static final R.a_2 callButtonLabel;
    public static final R.a_2 callCheckNowLabel;
    public static final R.a_2 cancelLabel;
    public static final R.a_2 countryLabel;
    public static final R.a_2 countrySearchLabel;
    public static final R.a_2 changeNumberLabel;

    static {
        AuthLabels authLabels = AuthLabels.phoneHint;
        phonePlaceholder = new R.a_2(-1104795615, authLabels, false);
        firstNameLabel = new R.a_2(1524563974, AuthLabels.firstNameHint, false);
        lastNameLabel = new R.a_2(-902988113, AuthLabels.lastNameHint, false);
        inviteOptionalLabel = new R.a_2(2069436548, AuthLabels.inviteOptionalHint, false);
        callButtonLabel = new R.a_2(-201547852, AuthButtonLabels.callButtonLabel, false);
        callCheckNowLabel = new R.a_2(1074489837, AuthButtonLabels.callCheckNowLabel, false);
        cancelLabel = new R.a_2(1601914017, AuthButtonLabels.cancelLabel, false);
        countryLabel = new R.a_2(-124337094, AuthLabels.countryHint, false);
        countrySearchLabel = new R.a_2(-511883574, AuthLabels.countrySearchHint, false);
        changeNumberLabel = new R.a_2(-1600281086, AuthButtonLabels.changeNumberLabel, false);
    }
}
