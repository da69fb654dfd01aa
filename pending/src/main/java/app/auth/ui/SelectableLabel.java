package app.auth.ui;

import app.call.ui.AppTheme;
import app.call.ui.LabelColors;
import app.call.ui.LabelColorsKt;
import app.call.ui.SurfaceKt;
import app.call.ui.TextKt;
import app.call.ui.ThemeLocals;
import app.session.ConfigHolder;

import J.ComposeLayoutInfo;
import J.Composer;
import J.ComposerKt;
import J.ProvidableCompositionLocal;

import r.Arrangement;
import r.RowLayoutKt;
import r.RowMeasurePolicy;
import r.RowScopeInstance;

import u1.ClickAction;

import c0.Color;

import H0.TextStyleSpec;

import V.Alignment;
import V.Modifier;
import V.ModifierMaterializer;
import V.VerticalAlignment;

import I1.LabelContent;

import R.ComposableLambdaKt;

import V3.ContentColorKt;

import t0.ComposeNode;
import t0.ComposeNodeFactory;
import t0.ComposeNodeKt;
import t0.ComposeSetter;

import A.ComposeUtilsKt;

import X3.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import k4.TwoArgAction;

import l4.Intrinsics;

/**
 * Two composable bodies. Kind 0 is a full-width row with the app name and a check mark when
 * selected. Kind 1 is a label on a surface, shown only when selected.
 */
public final class SelectableLabel implements TwoArgAction {
    public final int kind;
    public final Object content;
    public final Object extra;
    public final boolean selected;

    public SelectableLabel(ConfigHolder configHolder, AppTheme appTheme, boolean z7) {
        this.kind = 0;
        this.content = configHolder;
        this.extra = appTheme;
        this.selected = z7;
    }

    public SelectableLabel(boolean z7, String str, ClickAction clickAction) {
        this.kind = 1;
        this.selected = z7;
        this.content = str;
        this.extra = clickAction;
    }

    @Override // k4.TwoArgAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits equal to 2 mean no inputs changed. Skip only if the composer
                // allows it too.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion.INSTANCE;
                    // Full width with padding of 14 and 12.
                    Modifier modifierPadding = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F), 14, 12);
                    VerticalAlignment vertical = Alignment.CenterVertically;
                    RowMeasurePolicy rowMeasurePolicy = RowLayoutKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48);
                    // These steps emit the row node by hand: start the node, create or reuse it,
                    // then set measure policy, locals, composite key and modifier, then close the
                    // node with endGroup(true).
                    int i9 = composer.compositeKeyHash;
                    ComposeLayoutInfo layoutInfoCurrentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier modifier = ModifierMaterializer.materialize(composer, modifierPadding);
                    ComposeNode.Companion.getClass();
                    ComposeNodeFactory composeNodeFactoryConstructor = ComposeNodeKt.Constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(composeNodeFactoryConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(composer, rowMeasurePolicy, ComposeNodeKt.SetMeasurePolicy);
                    ComposerKt.set(composer, layoutInfoCurrentCompositionLocalScope, ComposeNodeKt.SetDensity);
                    ComposeSetter setter = ComposeNodeKt.SetCompositeKey;
                    // The composite key is written only on insert or when the remembered key
                    // differs, which avoids redundant node updates.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i9))) {
                        ComposeUtilsKt.updateCompositeKey(i9, composer, i9, setter);
                    }
                    ComposerKt.set(composer, modifier, ComposeNodeKt.SetModifier);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    String str = ((ConfigHolder) this.content).appName;
                    // The weight lets the name take the remaining width, which pushes the check
                    // mark to the row's end.
                    Modifier weighted = RowScopeInstance.weight(rowScopeInstance, companion);
                    AppTheme appTheme = (AppTheme) this.extra;
                    boolean z7 = this.selected;
                    TextStyleSpec weight = z7 ? TextStyleSpec.Bold : TextStyleSpec.Normal;
                    TextKt.Text(str, weighted, appTheme.onSurface, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131032);
                    // The conditional check mark sits in its own replaceable group, so toggling
                    // selected keeps the slot layout consistent. endGroup(false) closes it.
                    composer.startReplaceableGroup(-1172763577);
                    if (z7) {
                        // check mark shown after the selected entry
                        TextKt.Text("\u2713", null, ContentColorKt.currentContentColor(composer), 0L, null, TextStyleSpec.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (this.selected) {
                    composer2.startReplaceableGroup(870062889);
                    long color = ContentColorKt.currentContentColor(composer2);
                    long color1 = ContentColorKt.currentContentColor(composer2);
                    // The border colour is the current content colour at 14% alpha.
                    long color2 = Color.copyWithAlpha(0.14F, ContentColorKt.currentContentColor(composer2));
                    ProvidableCompositionLocal providableCompositionLocal = ThemeLocals.LocalAppTheme;
                    long color3 = ((AppTheme) composer2.consume(providableCompositionLocal)).primary;
                    long color4 = ((AppTheme) composer2.consume(providableCompositionLocal)).primary;
                    long color5 = Color.Unspecified;
                    LabelColors labelColorsLabelColors = LabelColorsKt.labelColors((AppTheme) composer2.consume(providableCompositionLocal));
                    // 16 is the packed value of Color.Unspecified. Each unspecified slot falls
                    // back to labelColors' defaults, and because color5 is Unspecified, both
                    // disabled slots always take the defaults.
                    long j2 = color;
                    if (j2 == 16L) {
                        j2 = labelColorsLabelColors.contentColor;
                    }
                    long j8 = color1;
                    if (j8 == 16L) {
                        j8 = labelColorsLabelColors.containerColor;
                    }
                    long j9 = color2;
                    if (j9 == 16L) {
                        j9 = labelColorsLabelColors.borderColor;
                    }
                    long j10 = color3;
                    if (j10 == 16L) {
                        j10 = labelColorsLabelColors.selectedContentColor;
                    }
                    long j11 = color4;
                    if (j11 == 16L) {
                        j11 = labelColorsLabelColors.selectedContainerColor;
                    }
                    long j12 = color5;
                    if (j12 == 16L) {
                        j12 = labelColorsLabelColors.disabledContentColor;
                    }
                    long j13 = color5;
                    if (j13 == 16L) {
                        j13 = labelColorsLabelColors.disabledContainerColor;
                    }
                    LabelColors largeLabelColors = new LabelColors(j2, j8, j9, j10, j11, j12, j13);
                    composer2.endGroup(false);
                    String str2 = (String) this.content;
                    // The surface takes the theme's surface and onSurface colours. The label
                    // content is built inside it with the colours computed above.
                    SurfaceKt.Surface(null, ((AppTheme) composer2.consume(providableCompositionLocal)).surface, ((AppTheme) composer2.consume(providableCompositionLocal)).onSurface, 0.0F, null, ComposableLambdaKt.composableLambda(-1026971504, new LabelContent(str2, (ClickAction) this.extra, largeLabelColors, 2), composer2), composer2, 196608);
                }
                return Unit.INSTANCE;
        }
    }
}
