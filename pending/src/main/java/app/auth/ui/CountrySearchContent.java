package app.auth.ui;

import F.a1_2;
import F.i2_2;

import J.V_2;
import J.b0_2;
import J.m0_2;

import app.country.CountryInfo;
import app.navigation.tabs.ChatTabsCallback;
import app.navigation.tabs.NavTabs;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Locale;

/**
 * Two contents chosen by kind. Kind 0 lays out the country search field and list. Kind 1 passes a
 * remembered ChatTabsCallback to a1_2.g.
 */
public final class CountrySearchContent implements k4.e_2 {
    public final int kind;
    public final b0_2 query;
    public final Object countries;
    public final Object locale;
    public final Object onCountrySelected;
    public final Object selectedCountry;

    /**
     * Builds kind 1. Field names follow kind 0: countries holds the scope, locale holds the app
     * and onCountrySelected holds the navController.
     */
    public CountrySearchContent(B4.c_2 scope, b0_2 query, b0_2 selection, EssApp app, u1.C navController) {
        this.kind = 1;
        this.countries = scope;
        this.locale = app;
        this.onCountrySelected = navController;
        this.query = query;
        this.selectedCountry = selection;
    }

    /**
     * Builds kind 0. Every field holds what its name says.
     */
    public CountrySearchContent(List countries, Locale locale, k4.c_2 onCountrySelected, CountryInfo selectedCountry, b0_2 query) {
        this.kind = 0;
        this.countries = countries;
        this.locale = locale;
        this.onCountrySelected = onCountrySelected;
        this.selectedCountry = selectedCountry;
        this.query = query;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                J.p_2 composer = (J.p_2) composerArg;
                // The body is skipped only when the low two bits equal 2 and B() is true.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.B()) {
                    V.n_2 modifier = V.n_2.a;
                    r.x_2 columnPolicy = r.v_2.a(r.k_2.c, V.b_2.p, composer, 0);
                    int compoundKeyHash = composer.P;
                    m0_2 localMap = composer.m();
                    V.q_2 materializedModifier = V.a_2.d(composer, modifier);
                    t0.i_2 nodeFactory = t0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    J.d_2.V(composer, columnPolicy, t0.j_2.f);
                    J.d_2.V(composer, localMap, t0.j_2.e);
                    t0.h_2 setKeyHash = t0.j_2.g;
                    // The key hash is written when O is set or the stored value differs from
                    // compoundKeyHash. An unchanged hash on an existing node is not rewritten.
                    if (composer.O || !l4.k_2.a(composer.K(), compoundKeyHash)) {
                        A.k_2.t(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    J.d_2.V(composer, materializedModifier, t0.j_2.d);
                    b0_2 queryState = this.query;
                    String queryText = (String) queryState.getValue();
                    composer.V(414517355);
                    Object rememberedValue = composer.K();
                    V_2 empty = J.l_2.a;
                    // Created only while the slot is empty, so the setter stays bound to the query
                    // state from the first pass, even if a different b0_2 arrives later.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateSetter(queryState, 4);
                        composer.f0(rememberedValue);
                    }
                    composer.p(false);
                    i2_2.a(queryText, (k4.c_2) rememberedValue, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), false, false, null, null, AuthComposables.countrySearchLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8));
                    V.q_2 listModifier = androidx.compose.foundation.layout.c_2.h(modifier, 0.0f, 360, 1);
                    composer.V(414527710);
                    List countryList = (List) this.countries;
                    // The four inputs are combined with | so every h/f call runs, and the filter
                    // is rebuilt when any of them differs. The query state is not among them.
                    boolean countriesChanged = composer.h(countryList);
                    Locale displayLocale = (Locale) this.locale;
                    boolean localeChanged = countriesChanged | composer.h(displayLocale);
                    k4.c_2 onSelected = (k4.c_2) this.onCountrySelected;
                    boolean callbackChanged = localeChanged | composer.f(onSelected);
                    CountryInfo countryInfo = (CountryInfo) this.selectedCountry;
                    boolean selectionChanged = callbackChanged | composer.f(countryInfo);
                    Object rememberedValue2 = composer.K();
                    if (selectionChanged || rememberedValue2 == empty) {
                        rememberedValue2 = new CountryFilter(countryList, displayLocale, onSelected, countryInfo, 0);
                        composer.f0(rememberedValue2);
                    }
                    composer.p(false);
                    c4.f_2.a(listModifier, null, null, false, null, null, null, false, (k4.c_2) rememberedValue2, composer, 6, 254);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return X3.B_2.a;
            default:
                J.p_2 composer2 = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.B()) {
                    composer2.V(108799435);
                    B4.c_2 scope = (B4.c_2) this.countries;
                    boolean scopeChanged = composer2.h(scope);
                    EssApp app = (EssApp) this.locale;
                    // Only scope, app and navController are compared. selection and query are
                    // captured when the callback is first built and kept until one of those three
                    // changes.
                    boolean argsChanged = scopeChanged | composer2.h(app) | composer2.h((u1.C) this.onCountrySelected);
                    Object rememberedValue3 = composer2.K();
                    if (argsChanged || rememberedValue3 == J.l_2.a) {
                        b0_2 selection = (b0_2) this.selectedCountry;
                        b0_2 queryState2 = this.query;
                        u1.C navController = (u1.C) this.onCountrySelected;
                        rememberedValue3 = new ChatTabsCallback(scope, queryState2, selection, app, navController);
                        composer2.f0(rememberedValue3);
                    }
                    composer2.p(false);
                    a1_2.g((k4.a_2) rememberedValue3, null, false, null, null, null, null, null, null, NavTabs.createButton, composer2, 805306368, 510);
                } else {
                    composer2.P();
                }
                return X3.B_2.a;
        }
    }
}
