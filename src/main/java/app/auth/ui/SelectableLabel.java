package app.auth.ui;

import app.ui.theme.AppColors;
//PENDING(onboarding): import app.call.ui.LabelColors;
//PENDING(onboarding): import app.call.ui.LabelColorsKt;
//PENDING(onboarding): import app.call.ui.SurfaceKt;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;
import app.session.ConfigHolder;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

//PENDING(onboarding): import u1.ClickAction;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

//PENDING(onboarding): import I1.LabelContent;

//PENDING(onboarding): import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.theme.ContentColorKt;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two composable bodies. Kind 0 is a full-width row with the app name and a check mark when
 * selected. Kind 1 is a label on a surface, shown only when selected.
 */
public final class SelectableLabel implements Function2 {
    public final int kind;
    public final Object content;
    public final Object extra;
    public final boolean selected;

    public SelectableLabel(ConfigHolder configHolder, AppColors appTheme, boolean z7) {
        this.kind = 0;
        this.content = configHolder;
        this.extra = appTheme;
        this.selected = z7;
    }

    public SelectableLabel(boolean z7, String str, Function0 clickAction) {
        this.kind = 1;
        this.selected = z7;
        this.content = str;
        this.extra = clickAction;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits equal to 2 mean no inputs changed. Skip only if the composer
                // allows it too.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion companion = Modifier.Companion;
                    // Full width with padding of 14 and 12.
                    Modifier modifierPadding = LayoutBridge.padding(SizeKt.fillMaxWidth(companion, 1.0F), 14, 12);
                    Alignment.Vertical vertical = CenterVertically;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementStart, vertical, composer, 48);
                    // These steps emit the row node by hand: start the node, create or reuse it,
                    // then set measure policy, locals, composite key and modifier, then close the
                    // node with endNode().
                    int i9 = composer.getCompoundKeyHash();
                    CompositionLocalMap layoutInfoCurrentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactoryConstructor = Constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactoryConstructor);
                    } else {
                        composer.useNode();
                    }
                    RuntimeBridge.set(composer, rowMeasurePolicy, SetMeasurePolicy);
                    RuntimeBridge.set(composer, layoutInfoCurrentCompositionLocalScope, SetResolvedCompositionLocals);
                    Function2 setter = SetCompositeKeyHash;
                    // The composite key is written only on insert or when the remembered key
                    // differs, which avoids redundant node updates.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i9))) {
                        updateCompositeKey(i9, composer, i9, setter);
                    }
                    RuntimeBridge.set(composer, modifier, SetModifier);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    String str = ((ConfigHolder) this.content).appName;
                    // The weight lets the name take the remaining width, which pushes the check
                    // mark to the row's end.
                    Modifier weighted = weight(rowScopeInstance, companion);
                    AppColors appTheme = (AppColors) this.extra;
                    boolean z7 = this.selected;
                    FontWeight weight = z7 ? Bold : Normal;
                    Material3Bridge.Text(str, weighted, appTheme.text, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131032);
                    // The conditional check mark sits in its own replaceable group, so toggling
                    // selected keeps the slot layout consistent. endReplaceableGroup() closes it.
                    composer.startReplaceableGroup(-1172763577);
                    if (z7) {
                        // check mark shown after the selected entry
                        Material3Bridge.Text("\u2713", null, ContentColorKt.currentContentColor(composer), 0L, null, SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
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
                    long color2 = copyWithAlpha(0.14F, ContentColorKt.currentContentColor(composer2));
                    ProvidableCompositionLocal providableCompositionLocal = ContentColorKt.LocalAppColors;
                    long color3 = ((AppColors) composer2.consume(providableCompositionLocal)).primary;
                    long color4 = ((AppColors) composer2.consume(providableCompositionLocal)).primary;
                    long color5 = Unspecified;
//PENDING(onboarding):                     LabelColors labelColorsLabelColors = LabelColorsKt.labelColors((AppColors) composer2.consume(providableCompositionLocal));
                    // 16 is the packed value of Color.Unspecified. Each unspecified slot falls
                    // back to labelColors' defaults, and because color5 is Unspecified, both
                    // disabled slots always take the defaults.
                    long j2 = color;
                    if (j2 == 16L) {
//PENDING(onboarding):                         j2 = labelColorsLabelColors.contentColor;
                    }
                    long j8 = color1;
                    if (j8 == 16L) {
//PENDING(onboarding):                         j8 = labelColorsLabelColors.containerColor;
                    }
                    long j9 = color2;
                    if (j9 == 16L) {
//PENDING(onboarding):                         j9 = labelColorsLabelColors.borderColor;
                    }
                    long j10 = color3;
                    if (j10 == 16L) {
//PENDING(onboarding):                         j10 = labelColorsLabelColors.selectedContentColor;
                    }
                    long j11 = color4;
                    if (j11 == 16L) {
//PENDING(onboarding):                         j11 = labelColorsLabelColors.selectedContainerColor;
                    }
                    long j12 = color5;
                    if (j12 == 16L) {
//PENDING(onboarding):                         j12 = labelColorsLabelColors.disabledContentColor;
                    }
                    long j13 = color5;
                    if (j13 == 16L) {
//PENDING(onboarding):                         j13 = labelColorsLabelColors.disabledContainerColor;
                    }
//PENDING(onboarding):                     LabelColors largeLabelColors = new LabelColors(j2, j8, j9, j10, j11, j12, j13);
                    composer2.endReplaceableGroup();
                    String str2 = (String) this.content;
                    // The surface takes the theme's surface and onSurface colours. The label
                    // content is built inside it with the colours computed above.
//PENDING(onboarding):                     SurfaceKt.Surface(null, ((AppColors) composer2.consume(providableCompositionLocal)).surface, ((AppColors) composer2.consume(providableCompositionLocal)).text, 0.0F, null, ComposableLambdaKt.composableLambda(-1026971504, new LabelContent(str2, (Function0) this.extra, largeLabelColors, 2), composer2), composer2, 196608);
                }
                return Unit.INSTANCE;
        }
    }

    /** ComposeUiNode's constructor and setters, the row's arrangement and alignment, the font weights. */
    private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
    private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    private static final FontWeight Bold = FontWeight.Companion.getBold();
    private static final FontWeight Normal = FontWeight.Companion.getNormal();
    private static final FontWeight SemiBold = FontWeight.Companion.getSemiBold();
    /** Color.Unspecified, packed (16). */
    private static final long Unspecified = 16L;

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKey(int hash, Composer composer, int hash2, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** RowScope.weight(modifier, 1f, fill = true). */
    private static Modifier weight(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0F, true);
    }

    /** The colour at the given alpha (Color.copy(alpha = alpha)). */
    private static long copyWithAlpha(float alpha, long color) {
        return GraphicsBridge.copy(color, alpha);
    }
}
