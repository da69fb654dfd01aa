package app.auth.ui;

import F.K0_2;
import F.a1_2;

import J.b0_2;

import app.chat.RetryAction;
import app.country.CountryInfo;
import app.session.ConfigHolder;
import app.ui.UpdateDialogContent;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Locale;

/**
 * Row content for a lazy list: kind 0 renders CountryInfo entries and any other kind renders
 * ConfigHolder entries. Fields are typed Object and cast per kind, so pairing the wrong data with
 * a kind throws ClassCastException.
 */
public final class CountryRowContent extends l4.l_2 implements k4.g_2 {
    public final int kind;
    public final List countries;
    public final Object locale;
    public final Object onClick;
    public final Object selectedCountry;

    /**
     * Field names only fit kind 0. For other kinds, locale holds a B4.c_2, onClick an EssApp and
     * selectedCountry a b0_2.
     */
    public CountryRowContent(List countries, Object locale, Object onClick, Object selectedCountry, int kind) {
        super(4);
        this.kind = kind;
        this.countries = countries;
        this.locale = locale;
        this.onClick = onClick;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                s.c_2 itemScope = (s.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                J.p_2 composer = (J.p_2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // Bits 2|4 carry the scope's state and are only filled in when the caller left
                // both clear. Bits 16|32 do the same for index below.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= (composer.f(itemScope) ? 4 : 2) | changedFlags;
                }
                // Mask 147 is 128|16|2|1. The body is skipped only when the masked value is
                // exactly 146 (bits 128, 16 and 2 set, the 1 bit clear) and B() returns true.
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.d(index) ? 32 : 16;
                }
                // Skip recomposition when nothing relevant has changed
                if ((changedFlags & 147) != 146 || !composer.B()) {
                    // index goes straight into get, so it must be below countries.size().
                    CountryInfo countryInfo = (CountryInfo) this.countries.get(index);
                    composer.V(-2052692464);
                    String displayCountry = new Locale("", countryInfo.code).getDisplayCountry((Locale) this.locale);
                    // Fall back to the country code when the locale has no display name
                    if (t4.n_2.c0(displayCountry)) {
                        displayCountry = countryInfo.code;
                    }
                    V.n_2 modifier = V.n_2.a;
                    composer.V(1042177097);
                    k4.c_2 onCountryClick = (k4.c_2) this.onClick;
                    // Non-short-circuit | makes every f(...) comparison run on every pass. With ||
                    // the later calls would be skipped once one reports a change.
                    boolean argsChanged = composer.f(onCountryClick) | composer.f(countryInfo);
                    Object rememberedValue = composer.K();
                    // The click action is rebuilt when the callback or the entry changed, or when
                    // the slot still holds J.l_2.a. Otherwise the stored instance is reused.
                    if (argsChanged || rememberedValue == J.l_2.a) {
                        rememberedValue = new ClickAction(onCountryClick, 0, countryInfo);
                        composer.f0(rememberedValue);
                    }
                    composer.p(false);
                    V.q_2 clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, (k4.a_2) rememberedValue, 7);
                    K0_2.a(R.b_2.b(946868737, new ListItemSlot(displayCountry, 1, countryInfo), composer), clickableModifier, null, R.b_2.b(-1812465122, new UpdateDialogContent(3, countryInfo), composer), null, R.b_2.b(642946268, new ListItemSlot(countryInfo, 2, (CountryInfo) this.selectedCountry), composer), null, 0.0f, 0.0f, composer, 199686, 468);
                    composer.p(false);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            default:
                s.c_2 itemScope2 = (s.c_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                J.p_2 composer2 = (J.p_2) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= (composer2.f(itemScope2) ? 4 : 2) | changedFlags2;
                }
                if ((changedFlags2 & 48) == 0) {
                    changedFlags2 |= composer2.d(index2) ? 32 : 16;
                }
                if ((changedFlags2 & 147) != 146 || !composer2.B()) {
                    ConfigHolder configHolder = (ConfigHolder) this.countries.get(index2);
                    composer2.V(1933613807);
                    V.n_2 modifier2 = V.n_2.a;
                    composer2.V(1309317654);
                    B4.c_2 scope = (B4.c_2) this.locale;
                    boolean scopeChanged = composer2.h(scope);
                    EssApp app = (EssApp) this.onClick;
                    // scope and app are compared with h(...) and the entry with f(...). All three
                    // go through | so none is skipped.
                    boolean argsChanged2 = scopeChanged | composer2.h(app) | composer2.f(configHolder);
                    Object rememberedValue2 = composer2.K();
                    if (argsChanged2 || rememberedValue2 == J.l_2.a) {
                        rememberedValue2 = new RetryAction(scope, app, configHolder, 1);
                        composer2.f0(rememberedValue2);
                    }
                    composer2.p(false);
                    V.q_2 clickableModifier2 = androidx.compose.foundation.a_2.e(modifier2, false, null, (k4.a_2) rememberedValue2, 7);
                    K0_2.a(R.b_2.b(1673486277, new UpdateDialogContent(5, configHolder), composer2), clickableModifier2, null, R.b_2.b(1055516360, new ListItemSlot(app, 7, configHolder), composer2), null, R.b_2.b(-788119350, new ListItemSlot(configHolder, 8, (b0_2) this.selectedCountry), composer2), null, 0.0f, 0.0f, composer2, 199686, 468);
                    // Only this kind adds the a1_2.c call after each row; kind 0 rows have nothing
                    // after them.
                    a1_2.c(null, 0.0f, 0L, composer2, 0, 7);
                    composer2.p(false);
                } else {
                    composer2.P();
                }
                return X3.B_2.a;
        }
    }
}
