/*
 * Draws two pieces of a country-picking flow as composable Function2 bodies chosen by kind. For
 * kind 0 it emits a column node by hand and fills it with a text field bound to the query state,
 * an 8-high spacer and a LazyColumn. The LazyColumn's content is a remembered CountryFilter built
 * from the countries, locale, selection callback and selected country. For kind 1 it remembers a
 * ChatTabsCallback built from the scope, the query and selection states, the app and the
 * NavHostController, and gives it to TextButton. Both constructors store their values in the same
 * five fields with different meanings, so invoke casts them per branch.
 */
package app.auth.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.navigation.NavHostController;

import app.country.Country;
import app.navigation.tabs.ChatTabsCallback;
import app.navigation.tabs.NavTabs;

import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.RuntimeBridge;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two contents chosen by kind. Kind 0 lays out the country search field and list. Kind 1 passes a
 * remembered ChatTabsCallback to TextButton.
 */
public final class CountrySearchContent implements Function2 {
    /**
     * Set only by the constructors: the list constructor gives 0 and the scope constructor gives
     * 1. invoke sends every value other than 0 to the default branch.
     */
    public final int kind;
    public final MutableState query;
    public final Object countries;
    public final Object locale;
    public final Object onCountrySelected;
    public final Object selectedCountry;

    /**
     * For kind 1 the field names do not match their contents. countries holds the CoroutineScope,
     * locale holds the EssApp, onCountrySelected holds the NavHostController, and selectedCountry
     * holds the selection state.
     */
    public CountrySearchContent(CoroutineScope scope, MutableState query, MutableState selection, EssApp app, NavHostController navController) {
        this.kind = 1;
        this.countries = scope;
        this.locale = app;
        this.onCountrySelected = navController;
        this.query = query;
        this.selectedCountry = selection;
    }

    /**
     * For kind 0 the fields hold what their names say. query must hold a String, because invoke
     * casts its value to String.
     */
    public CountrySearchContent(List countries, Locale locale, Function1 onCountrySelected, Country selectedCountry, MutableState query) {
        this.kind = 0;
        this.countries = countries;
        this.locale = locale;
        this.onCountrySelected = onCountrySelected;
        this.selectedCountry = selectedCountry;
        this.query = query;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The body is skipped only when the low two bits equal 2 and getSkipping() is true.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier.Companion modifier = Modifier.Companion;
                    // The column uses top arrangement and start alignment. The policy, composition
                    // locals and materialized modifier are all obtained before startReusableNode,
                    // since the setters below apply them once the node exists.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementTop, AlignmentStart, composer, 0);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0 nodeFactory = Constructor;
                    // Must be matched by the endNode after the LazyColumn. While inserting, a node
                    // is created from ComposeUiNode's constructor; otherwise the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node is written in a fixed order: measure policy, composition locals,
                    // key hash, then modifier. Each value goes with its ComposeUiNode setter to
                    // RuntimeBridge.set.
                    RuntimeBridge.set(composer, columnPolicy, SetMeasurePolicy);
                    RuntimeBridge.set(composer, localMap, SetResolvedCompositionLocals);
                    Function2 setKeyHash = SetCompositeKeyHash;
                    // The key hash is written when inserting or the stored value differs from
                    // compoundKeyHash. An unchanged hash on an existing node is not rewritten.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        updateCompositeKey(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    RuntimeBridge.set(composer, materializedModifier, SetModifier);
                    MutableState queryState = this.query;
                    // Reading the state's value during composition ties this body to the query, so
                    // an edit to the query recomposes it.
                    String queryText = (String) queryState.getValue();
                    composer.startReplaceGroup(414517355);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Created only while the slot is empty, so the setter stays bound to the query
                    // state from the first pass, even if a different MutableState arrives later.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateUpdater(queryState, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The field shows queryText and sends edits to the remembered StateUpdater.
                    // Its width comes from fillMaxWidth(modifier, 1.0f), and countrySearchLabel is
                    // passed as one of its content arguments.
                    OutlinedTextFieldKt.OutlinedTextField(queryText, (Function1) rememberedValue, SizeKt.fillMaxWidth(modifier, 1.0f), false, false, null, null, countrySearchLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400);
                    spacer(composer, LayoutBridge.height(modifier, 8));
                    // The list's modifier comes from LayoutBridge.heightIn with bounds 0 and 360
                    // and mask 1.
                    Modifier listModifier = LayoutBridge.heightIn(modifier, 0.0f, 360, 1);
                    composer.startReplaceGroup(414527710);
                    List countryList = (List) this.countries;
                    // The four inputs are combined with | so every changedInstance/changed call runs, and the filter
                    // is rebuilt when any of them differs. The query state is not among them.
                    boolean countriesChanged = composer.changedInstance(countryList);
                    Locale displayLocale = (Locale) this.locale;
                    boolean localeChanged = countriesChanged | composer.changedInstance(displayLocale);
                    Function1 onSelected = (Function1) this.onCountrySelected;
                    boolean callbackChanged = localeChanged | composer.changed(onSelected);
                    Country countryInfo = (Country) this.selectedCountry;
                    boolean selectionChanged = callbackChanged | composer.changed(countryInfo);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (selectionChanged || rememberedValue2 == empty) {
                        // CountryFilter receives the list, locale, callback, selected country and
                        // 0, and becomes the LazyColumn's content builder.
                        rememberedValue2 = new CountryFilter(countryList, displayLocale, onSelected, countryInfo, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, (Function1) rememberedValue2, composer, 6, 254);
                    // Closes the node opened by startReusableNode. Anything emitted after this
                    // line lands outside the column.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(108799435);
                    // Kind 1 reads the CoroutineScope from countries, the EssApp from locale and
                    // the NavHostController from onCountrySelected.
                    CoroutineScope scope = (CoroutineScope) this.countries;
                    boolean scopeChanged = composer2.changedInstance(scope);
                    EssApp app = (EssApp) this.locale;
                    // All three are compared with changedInstance, and | keeps every check
                    // running. The query and selection states go into ChatTabsCallback but are not
                    // compared, so a new callback is made only when the scope, app or controller
                    // changes or the slot is empty.
                    boolean argsChanged = scopeChanged | composer2.changedInstance(app) | composer2.changedInstance((NavHostController) this.onCountrySelected);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (argsChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
                        MutableState selection = (MutableState) this.selectedCountry;
                        MutableState queryState2 = this.query;
                        NavHostController navController = (NavHostController) this.onCountrySelected;
                        rememberedValue3 = new ChatTabsCallback(scope, queryState2, selection, app, navController);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    composer2.endReplaceGroup();
                    // The remembered ChatTabsCallback is the click handler, and createButton
                    // supplies the button's content.
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, createButton, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /** ComposeUiNode's constructor and setters, and the column's arrangement and alignment. */
    private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    /**
     * These statics are set during class initialization, which finishes before any instance
     * exists. invoke therefore always sees them assigned, even though they are declared after it.
     */
    private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    private static final Arrangement.Vertical ArrangementTop = Arrangement.INSTANCE.getTop();
    private static final Alignment.Horizontal AlignmentStart = Alignment.Companion.getStart();

    /** The field's label and the create button's text (AuthComposables, NavTabs) as plain function types. */
    private static final Function2 countrySearchLabel = AuthComposables.countrySearchLabel;
    private static final Function3 createButton = NavTabs.createButton;

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKey(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored as the remembered value first, then given to apply with the setter.
        // The comparison in invoke then finds it equal on the next pass and skips the rewrite. The
        // only caller passes the same value for hash and hash2.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** Spacer(modifier) in the shape of the shrunk call (composer first). */
    private static void spacer(Composer composer, Modifier modifier) {
        // Passes 0 as the changed flags for Spacer.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
