package app.onboarding;

import material.IconKt;

import app.flow.Alignment;
import app.flow.Modifier;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.ComposerKt;

import lang.Unit;

import functions.TwoArgAction;

import checks.Intrinsics;

import composeutil.ComposeUtilsKt;

import graphics.ColorKt;

import layouts.BoxKt;

import measure.MeasurePolicy;

import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeSetter;

import shapes.RoundedShape;
import shapes.Shapes;

import vector.VectorImage;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable icon tile: a 30 square with corners of radius 8, filled with color, and painter drawn
 * in white at size 18.
 */
public final class ImageContent implements TwoArgAction {
    public final long color;
    public final VectorImage painter;

    public ImageContent(long color, VectorImage painter) {
        this.color = color;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Composer composer = (Composer)object;
        int n2 = ((Number)object2).intValue();
        Unit unit = Unit.INSTANCE;
        // Icon centred in a rounded square filled with the given color
        if ((n2 & 3) != 2 || !composer.getSkipping()) {
            Modifier modifier = Modifier.INSTANCE;
            ModifierChain modifierChain = SizeKt.j(modifier, 30);
            RoundedShape roundedCornerShape = Shapes.rounded(8);
            ModifierChain modifierChain2 = a_2.a(modifierChain, this.color, roundedCornerShape);
            // Centre alignment makes the 18 icon leave a margin of (30 - 18) / 2 = 6 on every
            // side.
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Center, false);
            int n3 = composer.compoundKeyHash;
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            ModifierChain modifierChain3 = ModifierMaterializer.materialize(composer, modifierChain2);
            ComposeNodeFactory composeNodeFactory = ComposeNode.Constructor;
            composer.startNode();
            // A new box node is created only on first insertion; later passes reuse it and reset
            // its properties.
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
            // The key hash is written only when inserting or when the stored value differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), n3)) {
                ComposeUtilsKt.updateCompositeKeyHash(n3, composer, n3, composeSetter);
            }
            composeSetter = ComposeNode.SetModifier;
            ComposerKt.set(composer, modifierChain3, composeSetter);
            long l = ColorKt.White;
            ModifierChain modifierChain4 = SizeKt.j(modifier, 18);
            n3 = 3504;
            n = 0;
            IconKt.Icon(this.painter, null, modifierChain4, l, composer, n3, n);
            // Closes the box node; it must pair with the startNode above.
            composer.end(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
