/*
 * Builds one row of a lazy list for each index. invoke receives the item scope, the index, the
 * composer and change flags, reads the element at that index from countries, and emits a clickable
 * Material3Bridge.ListItem with a remembered click handler. kind decides how the four untyped
 * fields are read. For 0 they are a list of Country, a Locale, a Function1 callback and the
 * selected Country. For any other value they are a list of ConfigHolder, a CoroutineScope, an
 * EssApp and a MutableState, and each row is followed by a divider.
 */
package app.auth.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.chat.RetryAction;
import app.country.Country;
import app.session.ConfigHolder;
import app.ui.UpdateDialogContent;
import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Locale;

public final class CountryRowContent extends Lambda implements Function4 {
    /**
     * The other fields are typed Object and cast inside invoke. The values given to the
     * constructor must therefore match kind, or the casts throw ClassCastException on the first
     * row.
     */
    public final int kind;
    public final List countries;
    public final Object locale;
    public final Object onClick;
    public final Object selectedCountry;

    public CountryRowContent(List countries, Object locale, Object onClick, Object selectedCountry, int kind) {
        // super(4) declares the lambda's arity, matching the four arguments invoke takes.
        super(4);
        this.kind = kind;
        this.countries = countries;
        this.locale = locale;
        this.onClick = onClick;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                // When the caller left the bits of value 6 unset, changed(itemScope) fills them
                // with 4 if the scope differs from the last pass and with 2 if not. The index then
                // gets 32 or 16 in the bits of value 48 the same way.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= (composer.changed(itemScope) ? 4 : 2) | changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composer.changed(index) ? 32 : 16;
                }
                // Skip recomposition when nothing relevant has changed
                if ((changedFlags & 147) != 146 || !composer.getSkipping()) {
                    // Reaching here means the flags masked with 147 did not equal 146. For
                    // example, changedArg 128 with scope and index unchanged gives 128|2|16 = 146,
                    // and the row is skipped while getSkipping is true. If the index changed, the
                    // flags are 162, masked to 130, and the row is drawn. List.get throws if the
                    // index is outside countries.
                    Country countryInfo = (Country) this.countries.get(index);
                    composer.startReplaceGroup(-2052692464);
                    // An empty language with the code as region makes getDisplayCountry return
                    // that region's name in this.locale. For example, code DE under an English
                    // locale gives Germany.
                    String displayCountry = new Locale("", countryInfo.code).getDisplayCountry((Locale) this.locale);
                    // Fall back to the country code when the locale has no display name
                    if (StringsKt.isBlank(displayCountry)) {
                        displayCountry = countryInfo.code;
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    composer.startReplaceGroup(1042177097);
                    Function1 onCountryClick = (Function1) this.onClick;
                    // The non-short-circuit | makes both changed calls run every pass. A new
                    // ClickAction is created only when the callback or the country differs or the
                    // slot is still empty; otherwise the previous one is reused.
                    boolean argsChanged = composer.changed(onCountryClick) | composer.changed(countryInfo);
                    Object rememberedValue = composer.rememberedValue();
                    if (argsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ClickAction(onCountryClick, 0, countryInfo);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    Modifier clickableModifier = FoundationBridge.clickable(modifier, true, null, (Function0) rememberedValue);
                    // The three slot bodies are wrapped with rememberComposableLambda under fixed
                    // keys. Only the third receives this.selectedCountry alongside the row's
                    // country, so it is the only part here that depends on the current selection.
                    Material3Bridge.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(946868737, true, new ListItemSlot(displayCountry, 1, countryInfo), composer, 54), clickableModifier, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1812465122, true, new UpdateDialogContent(3, countryInfo), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(642946268, true, new ListItemSlot(countryInfo, 2, (Country) this.selectedCountry), composer, 54), null, 0.0f, 0.0f, composer, 199686, 468);
                    // Closes the group opened with key -2052692464. The inner group 1042177097 was
                    // already closed above, so the two groups nest.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= (composer2.changed(itemScope2) ? 4 : 2) | changedFlags2;
                }
                if ((changedFlags2 & 48) == 0) {
                    changedFlags2 |= composer2.changed(index2) ? 32 : 16;
                }
                if ((changedFlags2 & 147) != 146 || !composer2.getSkipping()) {
                    ConfigHolder configHolder = (ConfigHolder) this.countries.get(index2);
                    composer2.startReplaceGroup(1933613807);
                    Modifier.Companion modifier2 = Modifier.Companion;
                    composer2.startReplaceGroup(1309317654);
                    // In this branch, locale holds a CoroutineScope and onClick holds an EssApp.
                    // Both are compared with changedInstance and the row's ConfigHolder with
                    // changed. A RetryAction built from all three with argument 1 is kept until
                    // one of them differs.
                    CoroutineScope scope = (CoroutineScope) this.locale;
                    boolean scopeChanged = composer2.changedInstance(scope);
                    EssApp app = (EssApp) this.onClick;
                    boolean argsChanged2 = scopeChanged | composer2.changedInstance(app) | composer2.changed(configHolder);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (argsChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new RetryAction(scope, app, configHolder, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    Modifier clickableModifier2 = FoundationBridge.clickable(modifier2, true, null, (Function0) rememberedValue2);
                    // The last slot receives the MutableState held in selectedCountry together
                    // with the ConfigHolder. The first two slots see only the ConfigHolder, and
                    // the second also sees the app.
                    Material3Bridge.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(1673486277, true, new UpdateDialogContent(5, configHolder), composer2, 54), clickableModifier2, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1055516360, true, new ListItemSlot(app, 7, configHolder), composer2, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-788119350, true, new ListItemSlot(configHolder, 8, (MutableState) this.selectedCountry), composer2, 54), null, 0.0f, 0.0f, composer2, 199686, 468);
                    // Only this branch adds a HorizontalDivider. It sits inside the same replace
                    // group, so it is drawn and skipped together with its row.
                    Material3Bridge.HorizontalDivider(null, 0.0f, 0L, composer2, 0, 7);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
