package app.auth.ui;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.country.Country;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * The LazyColumn content of the country picker's list (CountrySearchContent kind 0): one
 * CountryRowContent kind 0 row per country, with a check mark on the selected one. The countries
 * come in already filtered by the caller.
 */
public final class CountryFilter implements Function1 {
    public final List countries;
    public final Locale locale;
    public final Function1 onCountrySelected;
    public final Country selectedCountry;
    public final int kind;

    public CountryFilter(List countries, Locale locale, Function1 onCountrySelected, Country selectedCountry, int kind) {
        this.countries = countries;
        this.locale = locale;
        this.onCountrySelected = onCountrySelected;
        this.selectedCountry = selectedCountry;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        LazyListScope lazyColumn = (LazyListScope) it;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        List list = this.countries;
        CountryRowContent rowContent = new CountryRowContent(list, this.locale, this.onCountrySelected, this.selectedCountry, 0);
        lazyColumn.items(list.size(), null, new ItemContentType(1, list), (Function4) new ComposableLambdaImpl(-1215207394, true, rowContent));
        return Unit.INSTANCE;
    }
}
