/*
 * Builds a screen body from the padding a scaffold hands in. Mode 0 fills the padded area with a
 * LazyColumn whose items come from a ChatListContent built from the scope, theme state and app.
 * Other modes emit a padded column by hand, with a title and a full-width row holding three
 * equally weighted chips. Each chip reads the current ThemeMode from themeState to decide whether
 * it is selected, and its click runs a ThemeSelectAction that is remembered across recompositions.
 * Those remembered objects are rebuilt only when the scope or app instance changes, or on first
 * composition.
 */
package app.onboarding;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import app.auth.ui.ThemeSelectAction;

import app.auth.ui.ChatListContent;

import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import app.session.ThemeMode;

import app.ui.compose.ComposeUtils;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.compose.bridges.RuntimeBridge;
import androidx.compose.runtime.MutableState;

import app.ui.theme.ContentColorKt;
import app.ui.theme.AppColors;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.GraphicsBridge;

import androidx.compose.ui.node.ComposeUiNode;

import app.chat.screens.AppScreens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Screen body that receives the scaffold padding. Mode 0 shows the language list (the settings
 * language page); any other mode shows the theme chooser with three chips (the appearance page).
 */
public final class AppearanceSettingsContent implements Function3 {
    /**
     * Only 0 is tested; every other value renders the theme chooser.
     */
    public final int mode;
    /**
     * Passed to every ThemeSelectAction and to ChatListContent; a new instance makes the
     * remembered callbacks be rebuilt.
     */
    public final CoroutineScope scope;
    public final EssApp app;
    /**
     * Holds a ThemeMode that is read on every composition to pick the selected chip; it is
     * compared with composer.changed only in mode 0.
     */
    public final MutableState themeState;

    public AppearanceSettingsContent(CoroutineScope scope, EssApp app, MutableState mutableState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.app = app;
        this.themeState = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        PaddingValues padding = (PaddingValues)object;
        Composer composer = (Composer)object2;
        // Change flags from the caller for the padding parameter, used by the skip tests below.
        int n = ((Number)object3).intValue();
        Unit unit = Unit.INSTANCE;
        Object empty = EMPTY;
        EssApp essApp = this.app;
        CoroutineScope contextScope = this.scope;
        MutableState mutableState = this.themeState;
        switch (this.mode) {
            case 0: {
                // If the caller left bits 1 and 2 at 0, they are filled in by comparing padding
                // with its last value (4 when changed, 2 when the same). The body is skipped only
                // when the result masked with 0x13 equals 0x12 and the composer allows skipping.
                // E.g. n = 0x10 with unchanged padding becomes 0x12, so a skipping composer jumps
                // to the group end.
                if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
                    Object object4;
                    Modifier modifierChain = PaddingKt.padding(FILL_MAX_SIZE, padding);
                    // The keyed replace group gives the remembered builder a fixed slot, so the
                    // rememberedValue read below finds the same object on each pass.
                    composer.startReplaceGroup(1904595029);
                    boolean bl = composer.changedInstance(contextScope);
                    bl |= composer.changedInstance(essApp);
                    boolean bl2 = composer.changed(mutableState);
                    Object object5 = composer.rememberedValue();
                    // The builder is rebuilt when the scope or app instance changes, when
                    // themeState compares changed, or on first composition when the slot still
                    // holds the empty marker. Otherwise the stored builder is reused, and
                    // LazyColumn receives the same lambda.
                    if (bl | bl2 || object5 == empty) {
                        object4 = new ChatListContent(contextScope, mutableState, essApp);
                        composer.updateRememberedValue(object4);
                    } else {
                        object4 = object5;
                    }
                    Function1 action = (Function1)object4;
                    composer.endReplaceGroup();
                    // Mask 254 sets bits 1 to 7, so every argument between the modifier and the
                    // content takes its default.
                    LazyDslKt.LazyColumn(modifierChain, null, null, false, null, null, null, false, action, composer, 0, 254);
                    return unit;
                }
                // Nothing changed and skipping is allowed, so the content emitted last time is
                // kept.
                composer.skipToGroupEnd();
                return unit;
            }
        }
        // Same skip test as mode 0, applied to the theme chooser.
        if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
            Function2 composeSetter;
            Modifier modifier = Modifier.Companion;
            Modifier modifierChain = PaddingKt.padding(FILL_MAX_SIZE, padding);
            // 16 is used both as the column's inner padding and as the gap between the title and
            // the chip row.
            int n2 = 16;
            Modifier modifierChain2 = LayoutBridge.padding(modifierChain, (float)n2);
            Arrangement.Vertical verticalArrangement = TOP;
            Arrangement.HorizontalOrVertical spacing = LayoutBridge.spacedBy((float)n2);
            // Children are start-aligned and separated by 16.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, START, composer, 6);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then written into it by the setters below.
            int n3 = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierChain3 = ComposedModifierKt.materializeModifier(composer, modifierChain2);
            Function0 composeNodeFactory2 = CONSTRUCTOR;
            composer.startNode();
            // A node is created only while inserting. On later passes the existing node is reused
            // and the setters update it in place.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory2);
            } else {
                composer.useNode();
            }
            composeSetter = SET_MEASURE_POLICY;
            RuntimeBridge.set(composer, measurePolicy, composeSetter);
            composeSetter = SET_LOCAL_MAP;
            RuntimeBridge.set(composer, locals, composeSetter);
            composeSetter = SET_COMPOSITE_KEY_HASH;
            // The hash is written only when inserting or when it differs from the remembered copy,
            // so an unchanged hash does not touch the node.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                updateCompositeKeyHash(n3, composer, n3, composeSetter);
            }
            composeSetter = SET_MODIFIER;
            RuntimeBridge.set(composer, modifierChain3, composeSetter);
            // Title drawn in semibold over titleMedium, colored at 70% of the onSurface alpha.
            String string2 = AppScreens.stringRes("onboarding.themeTitle", composer);
            TextStyle textStyle = ((Typography)composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            FontWeight fontStyleSpec = EMPHASIZED;
            String string3 = string2;
            long l2 = withAlpha(0.7f, Material3Bridge.onSurface((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())));
            // Mask 65498 leaves bits 0, 2 and 5 clear and has no bit 16, so the text, color, font
            // weight and style are used as passed and the other arguments default.
            Material3Bridge.Text(string3, null, l2, 0L, null, fontStyleSpec, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
            Modifier modifierChain4 = SizeKt.fillMaxWidth(modifier, 1.0f);
            // The row spans the full width, keeps 10 between chips and centres them vertically.
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(10.0f), CENTER_VERTICALLY, composer, 6);
            int n4 = composer.getCompoundKeyHash();
            CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierChain5 = ComposedModifierKt.materializeModifier(composer, modifierChain4);
            Function0 composeNodeFactory3 = CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory3);
            } else {
                composer.useNode();
            }
            composeSetter = SET_MEASURE_POLICY;
            RuntimeBridge.set(composer, measurePolicy2, composeSetter);
            composeSetter = SET_LOCAL_MAP;
            RuntimeBridge.set(composer, locals2, composeSetter);
            composeSetter = SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), n4)) {
                updateCompositeKeyHash(n4, composer, n4, composeSetter);
            }
            composeSetter = SET_MODIFIER;
            RuntimeBridge.set(composer, modifierChain5, composeSetter);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            String string4 = AppScreens.stringRes("appearance.light", composer);
            // The chip is selected when the stored ThemeMode is Light; the Dark and Pink chips
            // below use the same comparison.
            boolean bl3 = (ThemeMode)mutableState.getValue() == ThemeMode.Light;
            AppColors palette = ContentColorKt.LightPalette;
            long l3 = palette.swatch;
            // Weight 1 with fill gives each of the three chips an equal share of the row width
            // left after spacing.
            Modifier modifierChain6 = weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91153344);
            boolean bl4 = composer.changedInstance(contextScope);
            bl4 |= composer.changedInstance(essApp);
            Object object8 = composer.rememberedValue();
            // Unlike the list branch, themeState is not compared here. Only a new scope or app
            // instance, or the empty marker, rebuilds the callback.
            if (bl4 | (object8 == empty)) {
                // The chips start the onboarding's own theme action: kinds 0, 1 and 2 are Light,
                // Dark and Pink.
                object8 = new ThemeSelectAction(contextScope, mutableState, essApp, 0);
                composer.updateRememberedValue(object8);
            }
            Function0 callback2 = (Function0)object8;
            composer.endReplaceGroup();
            // The swatch, primary and secondary colors all come from the chip's own palette.
            ComposeUtils.ClickableChip(string4, bl3, l3, palette.primary, palette.secondary, modifierChain6, callback2, composer, 0);
            String string5 = AppScreens.stringRes("appearance.dark", composer);
            boolean bl5 = (ThemeMode)mutableState.getValue() == ThemeMode.Dark;
            palette = ContentColorKt.DarkPalette;
            long l4 = palette.swatch;
            Modifier modifierChain7 = weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91169087);
            boolean bl6 = composer.changedInstance(contextScope);
            bl6 |= composer.changedInstance(essApp);
            Object object10 = composer.rememberedValue();
            if (bl6 | (object10 == empty)) {
                object10 = new ThemeSelectAction(contextScope, mutableState, essApp, 1);
                composer.updateRememberedValue(object10);
            }
            Function0 callback3 = (Function0)object10;
            composer.endReplaceGroup();
            // Same pattern as the Light chip, with the dark palette and kind 1.
            ComposeUtils.ClickableChip(string5, bl5, l4, palette.primary, palette.secondary, modifierChain7, callback3, composer, 0);
            String string6 = AppScreens.stringRes("appearance.pink", composer);
            boolean bl7 = (ThemeMode)mutableState.getValue() == ThemeMode.Pink;
            palette = ContentColorKt.PinkPalette;
            long l5 = palette.swatch;
            Modifier modifierChain8 = weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91184799);
            boolean bl8 = composer.changedInstance(contextScope);
            bl8 |= composer.changedInstance(essApp);
            Object object12 = composer.rememberedValue();
            if (bl8 | (object12 == empty)) {
                object12 = new ThemeSelectAction(contextScope, mutableState, essApp, 2);
                composer.updateRememberedValue(object12);
            }
            Function0 callback4 = (Function0)object12;
            composer.endReplaceGroup();
            // Same pattern again, with the pink palette and kind 2.
            ComposeUtils.ClickableChip(string6, bl7, l5, palette.primary, palette.secondary, modifierChain8, callback4, composer, 0);
            // The first endNode closes the row and the second closes the column, matching the two
            // startNode calls.
            composer.endNode();
            composer.endNode();
            return unit;
        }
        // Nothing changed and skipping is allowed, so the chooser emitted last time is kept.
        composer.skipToGroupEnd();
        return unit;
    }

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    private static final Alignment.Horizontal START = Alignment.Companion.getStart();
    private static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    private static final FontWeight EMPHASIZED = FontWeight.Companion.getSemiBold();
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored so the next pass can compare against it, then the setter is applied
        // to the current node.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** RowScope.weight(modifier, 1f, fill = true). */
    private static Modifier weight(RowScopeInstance scope, Modifier modifier) {
        // Weight 1 with fill true, so the child takes its full share of the width.
        return scope.weight(modifier, 1.0F, true);
    }

    /** color.copy(alpha = alpha). */
    private static long withAlpha(float alpha, long color) {
        return GraphicsBridge.copy(color, alpha);
    }
}
