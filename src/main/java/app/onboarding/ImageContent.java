/*
 * Draws a 30-unit rounded square filled with the given color, with an 18-unit white icon centred
 * inside it. invoke emits the box node by hand: it builds the modifier and measure policy, creates
 * or reuses a node, writes the policy, locals, key hash and modifier through the ComposeUiNode
 * setters, emits the icon as the box's only child, and closes the node. When the change flags show
 * nothing new and the composer can skip, none of this runs.
 */
package app.onboarding;

import app.ui.compose.bridges.Material3Bridge;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.compose.bridges.RuntimeBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose.bridges.FoundationBridge;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.shape.RoundedCornerShape;
import app.ui.compose.bridges.LayoutBridge;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageContent implements Function2 {
    /**
     * Packed color value used for the square's background.
     */
    public final long color;
    /**
     * Drawn in white with a null content description.
     */
    public final ImageVector painter;

    public ImageContent(long color, ImageVector painter) {
        this.color = color;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer = (Composer)object;
        // The body is skipped only when the low two bits equal 2 and the composer allows skipping.
        // E.g. n = 2 skips, while n = 0 or n = 3 recomposes.
        int n2 = ((Number)object2).intValue();
        Unit unit = Unit.INSTANCE;
        // Icon centred in a rounded square filled with the given color
        if ((n2 & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = Modifier.Companion;
            Modifier modifierChain = LayoutBridge.size(modifier, 30);
            RoundedCornerShape roundedCornerShape = FoundationBridge.RoundedCornerShape(8);
            // The background comes after size in the chain, so it fills exactly the 30-unit
            // square, with corners rounded by 8.
            Modifier modifierChain2 = FoundationBridge.background(modifierChain, this.color, roundedCornerShape);
            // Centre alignment without propagating minimum constraints, so the 18-unit icon keeps
            // its own size inside the 30-unit box.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(CENTER, false);
            int n3 = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierChain3 = ComposedModifierKt.materializeModifier(composer, modifierChain2);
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
            // The hash is written only when inserting or when it differs from the remembered copy.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                updateCompositeKeyHash(n3, composer, n3, composeSetter);
            }
            composeSetter = SET_MODIFIER;
            RuntimeBridge.set(composer, modifierChain3, composeSetter);
            long l = WHITE;
            Modifier modifierChain4 = LayoutBridge.size(modifier, 18);
            n3 = 3504;
            n = 0;
            // The trailing 0 marks no argument as defaulted, so the painter, modifier and white
            // tint are all used as passed.
            Material3Bridge.Icon(this.painter, null, modifierChain4, l, composer, n3, n);
            // Closes the box node opened above.
            composer.endNode();
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Alignment CENTER = Alignment.Companion.getCenter();
    private static final long WHITE = ColorKt.Color(0xFFFFFFFFL);
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }
}
