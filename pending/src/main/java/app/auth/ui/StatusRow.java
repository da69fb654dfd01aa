package app.auth.ui;

import app.call.ui.TextKt;
import app.chat.screens.AppScreens;
import app.coroutines.NoWhenBranch;

import J.ComposeLayoutInfo;
import J.Composer;
import J.ComposerKt;
import J.MutableState;
import J.State;

import r.Arrangement;
import r.ColumnKt;
import r.ColumnMeasurePolicy;
import r.HorizontalArrangement;
import r.PaddingValues;
import r.RowScopeInstance;
import r.SpacedArrangement;

import V.Alignment;
import V.Modifier;
import V.ModifierMaterializer;

import t0.ComposeNode;
import t0.ComposeNodeFactory;
import t0.ComposeNodeKt;
import t0.ComposeSetter;

import A.ComposeUtilsKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import k4.ThreeArgAction;

import l4.Intrinsics;

import X3.Unit;

/**
 * Kind 0 builds a button's text from a loading flag and a ConnectionType. Any other kind builds a
 * padded column of settings lines.
 */
public final class StatusRow implements ThreeArgAction {
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Kind 0 expects firstState as a Boolean loading flag and secondState as a ConnectionType.
     * Other kinds expect two Booleans, shown as connected and auth.
     */
    public StatusRow(MutableState state, MutableState state2, int kind) {
        this.kind = kind;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override // k4.ThreeArgAction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        State state = this.secondState;
        State state2 = this.firstState;
        int i = 2;
        switch (this.kind) {
            case 0:
                RowScopeInstance rowScopeInstance = (RowScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // Throws if the row receiver is null.
                Intrinsics.checkNotNullParameter("$this$Button", rowScopeInstance);
                // Skip only when the flags report no change and the composer allows skipping.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((Boolean) state2.getValue()).booleanValue()) {
                    composer.startReplaceableGroup(-29343840);
                    TextKt.Text(AppScreens.localize("common.loading", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-29262682);
                    // Labels map by enum ordinal 0 to 3, so reordering ConnectionType constants
                    // changes which text each shows.
                    int ordinal = ((ConnectionType) state.getValue()).ordinal();
                    String strStringResourceWithKey;
                    if (ordinal == 0) {
                        strStringResourceWithKey = ComposeUtilsKt.stringResourceWithKey(composer, 1661627385, "onboarding.continue", composer, false);
                    } else if (ordinal == 1) {
                        strStringResourceWithKey = ComposeUtilsKt.stringResourceWithKey(composer, 1661629651, "auth.continue", composer, false);
                    } else if (ordinal == 2) {
                        strStringResourceWithKey = ComposeUtilsKt.stringResourceWithKey(composer, 1661634006, "auth.waitingCall", composer, false);
                    } else if (ordinal == 3) {
                        strStringResourceWithKey = ComposeUtilsKt.stringResourceWithKey(composer, 1661631800, "auth.startChatting", composer, false);
                    } else {
                        // The empty group is opened and closed before the throw. Any ordinal above
                        // 3 ends here.
                        composer.startReplaceableGroup(1661625600);
                        composer.endGroup(false);
                        throw new NoWhenBranch(0);
                    }
                    TextKt.Text(strStringResourceWithKey, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endGroup(false);
                }
                return unit;
            default:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("padding", paddingValues);
                // When the caller left padding's bits at 0, they are computed here: 4 if padding
                // changed, else 2. For example, flags 0 with unchanged padding become 2.
                if ((iIntValue2 & 6) == 0) {
                    if (composer2.changed(paddingValues)) {
                        i = 4;
                    }
                    iIntValue2 |= i;
                }
                // Flags 18 (2 plus 16) skip. A changed padding sets 4, which never matches, so the
                // column recomposes.
                if ((iIntValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Applies the incoming padding plus 16 on every side, filling the available
                    // size.
                    Modifier modifierPadding = PaddingKt.padding(PaddingKt.padding(SizeKt.fillMaxSize, paddingValues), 16);
                    HorizontalArrangement arrangement = Arrangement.Start;
                    // Children are start-aligned and spaced 10 apart.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(10), Alignment.Start, composer2, 6);
                    int i9 = composer2.compositeKeyHash;
                    ComposeLayoutInfo layoutInfoCurrentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    Modifier modifier = ModifierMaterializer.materialize(composer2, modifierPadding);
                    ComposeNode.Companion.getClass();
                    ComposeNodeFactory composeNodeFactoryConstructor = ComposeNodeKt.Constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactoryConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(composer2, columnMeasurePolicy, ComposeNodeKt.SetMeasurePolicy);
                    ComposerKt.set(composer2, layoutInfoCurrentCompositionLocalScope, ComposeNodeKt.SetDensity);
                    ComposeSetter setter = ComposeNodeKt.SetCompositeKey;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i9))) {
                        ComposeUtilsKt.updateCompositeKey(i9, composer2, i9, setter);
                    }
                    ComposerKt.set(composer2, modifier, ComposeNodeKt.SetModifier);
                    TextKt.Text(ComposeUtilsKt.concatText(AppScreens.localize("settings.api", composer2), ": https://api.example"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // Connected is read from firstState and auth from secondState, printed as true
                    // or false.
                    TextKt.Text(AppScreens.localize("settings.ws", composer2) + ": connected=" + ((Boolean) state2.getValue()).booleanValue() + " auth=" + ((Boolean) state.getValue()).booleanValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    TextKt.Text(ComposeUtilsKt.concatText(AppScreens.localize("settings.build", composer2), ": 1.0.34 (45)"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    composer2.endGroup(true);
                }
                return unit;
        }
    }
}
