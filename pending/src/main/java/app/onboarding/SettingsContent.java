package app.onboarding;

import material.ButtonColors;
import material.ButtonDefaults;
import material.ButtonKt;
import material.ColorScheme;
import material.ColorSchemeKt;
import material.ListItemKt;
import app.call.ui.TextKt;

import app.chat.screens.AppScreens;

import app.flow.Alignment;
import app.flow.Modifier;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;

import runtime.CompositionLocalMap;
import runtime.Composer;
import runtime.ComposerKt;
import runtime.Composers;
import runtime.EmptyMarker;

import lambdas.ComposableLambda;

import theme.ContentColorKt;

import lang.Unit;

import functions.Callback;
import functions.ThreeArgAction;

import checks.Intrinsics;

import layouts.Arrangements;
import layouts.ColumnKt;
import layouts.ColumnMeasurePolicy;
import layouts.PaddingValues;
import layouts.PaddingValuesImpl;
import layouts.SpacedArrangement;
import layouts.VerticalArrangement;

import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeSetter;

import composeutil.ComposeUtilsKt;

import intents.SystemScreenAction;

import graphics.ColorKt;

import android.content.Context;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Screen body that receives the scaffold padding. Mode 0 shows the notification hint with a
 * settings button; any other mode shows the privacy entry and its hint.
 */
public final class SettingsContent implements ThreeArgAction {
    public final int mode;
    public final Context context;

    public SettingsContent(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        PaddingValues padding = (PaddingValues)object;
        Composer composer = (Composer)object2;
        int n = ((Number)object3).intValue();
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = Composers.Empty;
        Context context = this.context;
        Modifier modifier = Modifier.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Skips only when the caller reports the padding unchanged and the composer allows
                // skipping. If the caller left the padding bits unset, they are filled from
                // composer.changed.
                if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
                    ModifierChain modifierChain = PaddingKt.padding(SizeKt.b, padding);
                    int n2 = 16;
                    // Scaffold padding first, then 16 more on each side; children are spaced 12
                    // apart.
                    modifierChain = PaddingKt.padding(modifierChain, (float)n2);
                    VerticalArrangement verticalArrangement = Arrangements.Top;
                    SpacedArrangement spacing = new SpacedArrangement((float)12);
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Start, composer, 6);
                    int n3 = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    ModifierChain modifierChain2 = ModifierMaterializer.materialize(composer, modifierChain);
                    ComposeNodeFactory composeNodeFactory = ComposeNode.Constructor;
                    composer.startNode();
                    // A new node is created only on first insertion; later passes reuse it and
                    // reset its properties.
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter composeSetter = ComposeNode.SetMeasurePolicy;
                    ComposerKt.set(composer, measurePolicy, composeSetter);
                    composeSetter = ComposeNode.SetLocals;
                    ComposerKt.set(composer, locals, composeSetter);
                    composeSetter = ComposeNode.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value
                    // differs.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                        ComposeUtilsKt.updateCompositeKeyHash(n3, composer, n3, composeSetter);
                    }
                    composeSetter = ComposeNode.SetModifier;
                    ComposerKt.set(composer, modifierChain2, composeSetter);
                    String string2 = AppScreens.stringRes("settings.notificationsHintAndroid", composer);
                    TextKt.Text(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    PaddingValuesImpl contentPadding = ButtonDefaults.ContentPadding;
                    ButtonColors buttonColors = ButtonDefaults.buttonColors(ContentColorKt.accentColor(composer), 0L, 0L, 0L, composer, 14);
                    // The button spans the full width of the column.
                    modifierChain2 = SizeKt.d(modifier, 1.0f);
                    composer.startReplaceGroup(-811976770);
                    boolean bl = composer.changedInstance(context);
                    Object object5 = composer.rememberedValue();
                    // The callback is recreated only when the context instance changes or the slot
                    // is empty, so the button gets the same instance across passes.
                    if (bl | (object5 == empty)) {
                        object5 = new SystemScreenAction(context, 2);
                        composer.updateRememberedValue(object5);
                    }
                    Callback callback = (Callback)object5;
                    composer.end(false);
                    ButtonKt.Button(callback, modifierChain2, false, null, buttonColors, null, null, null, null, SettingsComposables.OpenSystemSettingsLambda, composer, 805306416, 492);
                    // Closes the column node opened by startNode above.
                    composer.end(true);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
            ModifierChain modifierChain = PaddingKt.padding(SizeKt.b, padding);
            int n4 = 16;
            modifierChain = PaddingKt.padding(modifierChain, (float)n4);
            VerticalArrangement verticalArrangement = Arrangements.Top;
            SpacedArrangement spacing = new SpacedArrangement((float)12);
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Start, composer, 6);
            int n5 = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain modifierChain3 = ModifierMaterializer.materialize(composer, modifierChain);
            ComposeNodeFactory composeNodeFactory2 = ComposeNode.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(composeNodeFactory2);
            } else {
                composer.useNode();
            }
            ComposeSetter composeSetter2 = ComposeNode.SetMeasurePolicy;
            ComposerKt.set(composer, measurePolicy, composeSetter2);
            composeSetter2 = ComposeNode.SetLocals;
            ComposerKt.set(composer, locals, composeSetter2);
            composeSetter2 = ComposeNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n5)) {
                ComposeUtilsKt.updateCompositeKeyHash(n5, composer, n5, composeSetter2);
            }
            composeSetter2 = ComposeNode.SetModifier;
            ComposerKt.set(composer, modifierChain3, composeSetter2);
            ComposableLambda headline = SettingsComposables.PrivacyPolicyLambda;
            composer.startReplaceGroup(1540161334);
            boolean bl = composer.changedInstance(context);
            Object object7 = composer.rememberedValue();
            // The list item's click callback is remembered against the context in the same way as
            // in mode 0.
            if (bl | (object7 == empty)) {
                object7 = new SystemScreenAction(context, 3);
                composer.updateRememberedValue(object7);
            }
            composer.end(false);
            ListItemKt.ListItem(headline, a_2.e(modifier, false, null, (Callback)object7, 7), null, null, null, null, null, 0.0f, 0.0f, composer, 6, 508);
            String hint = AppScreens.stringRes("settings.privacyBlockHint", composer);
            // Hint text is dimmed to 60% of the scheme's text color.
            long l2 = ColorKt.withAlpha(0.6f, ((ColorScheme)composer.consume(ColorSchemeKt.LocalColorScheme)).textColor);
            TextKt.Text(hint, null, l2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            // Closes the column node; it must pair with the startNode above.
            composer.end(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
