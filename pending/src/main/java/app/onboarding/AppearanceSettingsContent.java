package app.onboarding;

import text.TextStyle;

import material.ColorScheme;
import material.ColorSchemeKt;
import app.call.ui.TextKt;
import material.Typography;
import material.TypographyKt;

import app.call.ui2.ActionJobStarter;

import app.auth.ui.ChatListContent;

import forms.SetupForm;

import app.flow.Alignment;
import app.flow.Modifier;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;

import app.session.ThemeMode;

import ui.ComposeUtils;

import fonts.FontStyleSpec;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.ComposerKt;
import runtime.Composers;
import runtime.EmptyMarker;
import runtime.MutableState;

import theme.ContentColorKt;
import theme.Palette;

import lang.Unit;

import app.coroutines.ContextScope;

import com.selvatix.app.EssApp;

import functions.Callback;
import functions.OneArgAction;
import functions.ThreeArgAction;

import checks.Intrinsics;

import layouts.Arrangements;
import layouts.ColumnKt;
import layouts.ColumnMeasurePolicy;
import layouts.PaddingValues;
import layouts.RowKt;
import layouts.RowMeasurePolicy;
import layouts.RowScopeInstance;
import layouts.SpacedArrangement;
import layouts.VerticalArrangement;

import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeSetter;

import composeutil.ComposeUtilsKt;

import app.chat.screens.AppScreens;

import graphics.ColorKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Screen body that receives the scaffold padding. Mode 0 shows the setup form; any other mode
 * shows the theme chooser with three chips.
 */
public final class AppearanceSettingsContent implements ThreeArgAction {
    public final int mode;
    public final ContextScope scope;
    public final EssApp app;
    public final MutableState themeState;

    public AppearanceSettingsContent(ContextScope scope, EssApp app, MutableState mutableState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.app = app;
        this.themeState = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        PaddingValues padding = (PaddingValues)object;
        Composer composer = (Composer)object2;
        int n = ((Number)object3).intValue();
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = Composers.Empty;
        EssApp essApp = this.app;
        ContextScope contextScope = this.scope;
        MutableState mutableState = this.themeState;
        switch (this.mode) {
            case 0: {
                // Skips only when the caller reports the padding unchanged and the composer allows
                // skipping. If the caller left the padding bits unset, they are filled from
                // composer.changed.
                if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
                    Object object4;
                    ModifierChain modifierChain = PaddingKt.padding(SizeKt.b, padding);
                    composer.startReplaceGroup(1904595029);
                    boolean bl = composer.changedInstance(contextScope);
                    bl |= composer.changedInstance(essApp);
                    boolean bl2 = composer.changed(mutableState);
                    Object object5 = composer.rememberedValue();
                    // Uses the non-short-circuit | so every changed call runs on each pass and the
                    // slot table keeps the same layout. The callback is rebuilt only when scope,
                    // app or state changes, or when the slot is empty.
                    if (bl | bl2 || object5 == empty) {
                        object4 = new ChatListContent(contextScope, mutableState, essApp);
                        composer.updateRememberedValue(object4);
                    } else {
                        object4 = object5;
                    }
                    OneArgAction action = (OneArgAction)object4;
                    // Closes the replace group opened above; each startReplaceGroup needs exactly
                    // one end(false).
                    composer.end(false);
                    SetupForm.Content(modifierChain, null, null, false, null, null, null, false, action, composer, 0, 254);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
            ComposeSetter composeSetter;
            Modifier modifier = Modifier.INSTANCE;
            // The scaffold padding is applied first, then 16 more on every side; children of the
            // column are spaced 16 apart.
            ModifierChain modifierChain = PaddingKt.padding(SizeKt.b, padding);
            int n2 = 16;
            ModifierChain modifierChain2 = PaddingKt.padding(modifierChain, (float)n2);
            VerticalArrangement verticalArrangement = Arrangements.Top;
            SpacedArrangement spacing = new SpacedArrangement((float)n2);
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Start, composer, 6);
            int n3 = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain modifierChain3 = ModifierMaterializer.materialize(composer, modifierChain2);
            ComposeNodeFactory composeNodeFactory2 = ComposeNode.Constructor;
            composer.startNode();
            // A new layout node is created only on first insertion; later passes reuse the
            // existing node and only update its properties.
            if (composer.inserting) {
                composer.createNode(composeNodeFactory2);
            } else {
                composer.useNode();
            }
            composeSetter = ComposeNode.SetMeasurePolicy;
            ComposerKt.set(composer, measurePolicy, composeSetter);
            composeSetter = ComposeNode.SetLocals;
            ComposerKt.set(composer, locals, composeSetter);
            composeSetter = ComposeNode.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids a setter call on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                ComposeUtilsKt.updateCompositeKeyHash(n3, composer, n3, composeSetter);
            }
            composeSetter = ComposeNode.SetModifier;
            ComposerKt.set(composer, modifierChain3, composeSetter);
            String string2 = AppScreens.stringRes("onboarding.themeTitle", composer);
            TextStyle textStyle = ((Typography)composer.consume(TypographyKt.LocalTypography)).titleStyle;
            FontStyleSpec fontStyleSpec = FontStyleSpec.Emphasized;
            String string3 = string2;
            // Title text is dimmed to 70% of the scheme's text color.
            long l2 = ColorKt.withAlpha(0.7f, ((ColorScheme)composer.consume(ColorSchemeKt.LocalColorScheme)).textColor);
            TextKt.Text(string3, null, l2, 0L, null, fontStyleSpec, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
            // The row fills the full width so the three weighted chips share it equally.
            ModifierChain modifierChain4 = SizeKt.d(modifier, 1.0f);
            RowMeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(new SpacedArrangement(10.0f), Alignment.CenterVertically, composer, 6);
            int n4 = composer.compoundKeyHash;
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            ModifierChain modifierChain5 = ModifierMaterializer.materialize(composer, modifierChain4);
            ComposeNodeFactory composeNodeFactory3 = ComposeNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory3);
            } else {
                composer.useNode();
            }
            composeSetter = ComposeNode.SetMeasurePolicy;
            ComposerKt.set(composer, measurePolicy2, composeSetter);
            composeSetter = ComposeNode.SetLocals;
            ComposerKt.set(composer, locals2, composeSetter);
            composeSetter = ComposeNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n4)) {
                ComposeUtilsKt.updateCompositeKeyHash(n4, composer, n4, composeSetter);
            }
            composeSetter = ComposeNode.SetModifier;
            ComposerKt.set(composer, modifierChain5, composeSetter);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            String string4 = AppScreens.stringRes("appearance.light", composer);
            // A chip shows as selected only when the state equals its mode; any other value leaves
            // all three unselected.
            boolean bl3 = (ThemeMode)mutableState.getValue() == ThemeMode.Light;
            Palette palette = ContentColorKt.LightPalette;
            long l3 = palette.swatch;
            ModifierChain modifierChain6 = RowScopeInstance.weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91153344);
            boolean bl4 = composer.changedInstance(contextScope);
            bl4 |= composer.changedInstance(essApp);
            Object object8 = composer.rememberedValue();
            // Each chip keeps its own remembered callback under a separate group key, recreated
            // only when scope or app changes.
            if (bl4 | (object8 == empty)) {
                object8 = new ActionJobStarter(contextScope, essApp, 2);
                composer.updateRememberedValue(object8);
            }
            Callback callback2 = (Callback)object8;
            composer.end(false);
            ComposeUtils.ClickableChip(string4, bl3, l3, palette.primary, palette.secondary, modifierChain6, callback2, composer, 0);
            String string5 = AppScreens.stringRes("appearance.dark", composer);
            boolean bl5 = (ThemeMode)mutableState.getValue() == ThemeMode.Dark;
            palette = ContentColorKt.DarkPalette;
            long l4 = palette.swatch;
            ModifierChain modifierChain7 = RowScopeInstance.weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91169087);
            boolean bl6 = composer.changedInstance(contextScope);
            bl6 |= composer.changedInstance(essApp);
            Object object10 = composer.rememberedValue();
            if (bl6 | (object10 == empty)) {
                object10 = new ActionJobStarter(contextScope, essApp, 3);
                composer.updateRememberedValue(object10);
            }
            Callback callback3 = (Callback)object10;
            composer.end(false);
            ComposeUtils.ClickableChip(string5, bl5, l4, palette.primary, palette.secondary, modifierChain7, callback3, composer, 0);
            String string6 = AppScreens.stringRes("appearance.pink", composer);
            boolean bl7 = (ThemeMode)mutableState.getValue() == ThemeMode.Pink;
            palette = ContentColorKt.PinkPalette;
            long l5 = palette.swatch;
            ModifierChain modifierChain8 = RowScopeInstance.weight(rowScopeInstance, modifier);
            composer.startReplaceGroup(91184799);
            boolean bl8 = composer.changedInstance(contextScope);
            bl8 |= composer.changedInstance(essApp);
            Object object12 = composer.rememberedValue();
            if (bl8 | (object12 == empty)) {
                object12 = new ActionJobStarter(contextScope, essApp, 4);
                composer.updateRememberedValue(object12);
            }
            Callback callback4 = (Callback)object12;
            composer.end(false);
            ComposeUtils.ClickableChip(string6, bl7, l5, palette.primary, palette.secondary, modifierChain8, callback4, composer, 0);
            // The first end(true) closes the row node, the second the column node. Both must stay
            // paired with their startNode calls.
            composer.end(true);
            composer.end(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
