/*
 * Builds a settings screen body from the scaffold padding, choosing by mode between two padded,
 * start-aligned columns. Mode 0 shows the Android notifications hint and a full-width,
 * accent-colored button whose click runs SystemScreenAction kind 2. Any other mode shows a
 * clickable list item that runs SystemScreenAction kind 3, followed by a dimmed hint. In both, the
 * action is remembered and rebuilt only when the context instance changes, and the whole body is
 * skipped when the padding is unchanged and the composer allows it.
 */
package app.onboarding;

import androidx.compose.material3.ButtonColors;
import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.GraphicsBridge;

import app.chat.screens.AppScreens;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.ui.compose.bridges.RuntimeBridge;

import app.ui.theme.ContentColorKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import app.ui.compose.bridges.LayoutBridge;

import androidx.compose.ui.node.ComposeUiNode;

import intents.SystemScreenAction;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public final class SettingsContent implements Function3 {
    /**
     * Only 0 is tested; every other value renders the privacy column.
     */
    public final int mode;
    /**
     * Passed to the remembered SystemScreenAction; a different instance rebuilds it.
     */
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
        Object empty = EMPTY;
        Context context = this.context;
        Modifier modifier = Modifier.Companion;
        switch (this.mode) {
            case 0: {
                // Padding bits are filled in by comparison when the caller left them at 0. The
                // body is skipped only when the flags masked with 0x13 equal 0x12 and the composer
                // allows skipping; e.g. 0x10 with unchanged padding becomes 0x12 and skips.
                if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
                    Modifier modifierChain = PaddingKt.padding(FILL_MAX_SIZE, padding);
                    int n2 = 16;
                    // Adds an inner padding of 16 inside the scaffold padding; children are then
                    // placed 12 apart.
                    modifierChain = LayoutBridge.padding(modifierChain, (float)n2);
                    Arrangement.Vertical verticalArrangement = TOP;
                    Arrangement.HorizontalOrVertical spacing = LayoutBridge.spacedBy((float)12);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, START, composer, 6);
                    int n3 = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierChain2 = ComposedModifierKt.materializeModifier(composer, modifierChain);
                    Function0 composeNodeFactory = CONSTRUCTOR;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 composeSetter = SET_MEASURE_POLICY;
                    RuntimeBridge.set(composer, measurePolicy, composeSetter);
                    composeSetter = SET_LOCAL_MAP;
                    RuntimeBridge.set(composer, locals, composeSetter);
                    composeSetter = SET_COMPOSITE_KEY_HASH;
                    // The hash is written only when inserting or when it differs from the
                    // remembered copy.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                        updateCompositeKeyHash(n3, composer, n3, composeSetter);
                    }
                    composeSetter = SET_MODIFIER;
                    RuntimeBridge.set(composer, modifierChain2, composeSetter);
                    String string2 = AppScreens.stringRes("settings.notificationsHintAndroid", composer);
                    // Mask 131070 sets bits 1 to 16, so only the text is supplied and every
                    // styling argument takes its default.
                    Material3Bridge.Text(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    PaddingValues contentPadding = CONTENT_PADDING;
                    // Mask 14 sets bits 1 to 3, so only the accent container color is used and the
                    // content and disabled colors take their defaults.
                    ButtonColors buttonColors = buttonColors(ContentColorKt.accentColor(composer), 0L, 0L, 0L, composer, 14);
                    modifierChain2 = SizeKt.fillMaxWidth(modifier, 1.0f);
                    composer.startReplaceGroup(-811976770);
                    boolean bl = composer.changedInstance(context);
                    Object object5 = composer.rememberedValue();
                    // Rebuilt on first composition, when the slot holds the empty marker, or when
                    // the context instance changes.
                    if (bl | (object5 == empty)) {
                        object5 = new SystemScreenAction(context, 2);
                        composer.updateRememberedValue(object5);
                    }
                    Function0 callback = (Function0)object5;
                    composer.endReplaceGroup();
                    // Mask 492 sets bits 2, 3 and 5 to 8, so enabled, shape, elevation, border,
                    // content padding and interaction source take defaults. The callback,
                    // modifier, colors and the OpenSystemSettingsLambda content are used as
                    // passed.
                    ButtonKt.Button(callback, modifierChain2, false, null, buttonColors, null, null, null, null, OpenSystemSettingsLambda, composer, 805306416, 492);
                    // Closes the column holding the hint text and the button.
                    composer.endNode();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
        // Same skip test as mode 0, applied to the privacy column.
        if ((((n & 6) == 0 ? n | (composer.changed(padding) ? 4 : 2) : n) & 0x13) != 0x12 || !composer.getSkipping()) {
            Modifier modifierChain = PaddingKt.padding(FILL_MAX_SIZE, padding);
            int n4 = 16;
            modifierChain = LayoutBridge.padding(modifierChain, (float)n4);
            Arrangement.Vertical verticalArrangement = TOP;
            Arrangement.HorizontalOrVertical spacing = LayoutBridge.spacedBy((float)12);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, START, composer, 6);
            int n5 = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierChain3 = ComposedModifierKt.materializeModifier(composer, modifierChain);
            Function0 composeNodeFactory2 = CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory2);
            } else {
                composer.useNode();
            }
            Function2 composeSetter2 = SET_MEASURE_POLICY;
            RuntimeBridge.set(composer, measurePolicy, composeSetter2);
            composeSetter2 = SET_LOCAL_MAP;
            RuntimeBridge.set(composer, locals, composeSetter2);
            composeSetter2 = SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), n5)) {
                updateCompositeKeyHash(n5, composer, n5, composeSetter2);
            }
            composeSetter2 = SET_MODIFIER;
            RuntimeBridge.set(composer, modifierChain3, composeSetter2);
            // Headline slot of the list item, passed as a prebuilt composable.
            Function2 headline = SettingsComposables.PrivacyPolicyLambda;
            composer.startReplaceGroup(1540161334);
            boolean bl = composer.changedInstance(context);
            Object object7 = composer.rememberedValue();
            // Rebuilt on first composition or when the context instance changes; kind 3 selects
            // the screen this item opens.
            if (bl | (object7 == empty)) {
                object7 = new SystemScreenAction(context, 3);
                composer.updateRememberedValue(object7);
            }
            composer.endReplaceGroup();
            // The click handler goes on the modifier rather than on a callback parameter. Mask 7
            // turns the passed false into enabled and drops the label. ListItem's mask 508 sets
            // bits 2 to 8, so only the headline and modifier are supplied.
            Material3Bridge.ListItem(headline, clickable(modifier, false, null, (Function0)object7, 7), null, null, null, null, null, 0.0f, 0.0f, composer, 6, 508);
            String hint = AppScreens.stringRes("settings.privacyBlockHint", composer);
            // The hint is colored at 60% of the onSurface alpha.
            long l2 = withAlpha(0.6f, Material3Bridge.onSurface((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())));
            // Mask 131066 is 131070 with bit 2 cleared, so the dimmed color is used as given and
            // the other styling arguments default.
            Material3Bridge.Text(hint, null, l2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            // Closes the column holding the list item and the hint.
            composer.endNode();
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    private static final Alignment.Horizontal START = Alignment.Companion.getStart();
    private static final PaddingValues CONTENT_PADDING = ButtonDefaults.INSTANCE.getContentPadding();
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /** The button's text, as the plain function type Button takes. */
    private static final Function3 OpenSystemSettingsLambda = SettingsComposables.OpenSystemSettingsLambda;

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored so the next pass can compare against it, then the setter is applied
        // to the current node.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** ButtonDefaults.buttonColors(containerColor, ...) in its shrunk form: mask bits take the defaults. */
    private static ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Composer composer, int mask) {
        return Material3Bridge.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, mask);
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick) in its shrunk form: mask bit 1 keeps it enabled, bit 2 drops the label. */
    private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        // With mask 7 and enabled false, (7 & 1) != 0 yields enabled true and (7 & 2) != 0
        // replaces the label with null. Mask 0 passes both arguments through unchanged.
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** color.copy(alpha = alpha). */
    private static long withAlpha(float alpha, long color) {
        return GraphicsBridge.copy(color, alpha);
    }
}
