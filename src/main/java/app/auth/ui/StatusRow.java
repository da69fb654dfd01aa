/*
 * Draws two pieces of Compose UI chosen by kind. Kind 0 is the content of a button, showing either
 * a loading text or a label picked from a ConnectionType; any other kind is a screen body that
 * lays out three status lines in a column inside the given padding. Both branches read the two
 * MutableState fields, but their meaning differs: in kind 0, firstState is a loading flag and
 * secondState a ConnectionType, while elsewhere both are Booleans printed as connected and auth.
 * Each branch first uses the changed flags and the Composer to decide whether it can skip, and
 * otherwise emits its groups or node with matching start and end calls.
 */
package app.auth.ui;

import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.RuntimeBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.chat.screens.AppScreens;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StatusRow implements Function3 {
    /**
     * 0 selects the button content; every other value selects the padded column.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public StatusRow(MutableState state, MutableState state2, int kind) {
        this.kind = kind;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override // k4.ThreeArgAction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The names are swapped: state is secondState and state2 is firstState.
        State state = this.secondState;
        State state2 = this.firstState;
        // Changed bits for the padding argument in the column branch, raised to 4 when the
        // composer sees a new PaddingValues.
        int i = 2;
        switch (this.kind) {
            case 0:
                RowScope rowScopeInstance = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScopeInstance, "$this$Button");
                // Skips only when the flags masked with 17 equal 16 and the composer allows
                // skipping; for example 16 can skip, while 17 or 0 redraws.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((Boolean) state2.getValue()).booleanValue()) {
                    // The loading text and the label text sit in replaceable groups with different
                    // keys, so switching between them keeps their slots apart.
                    composer.startReplaceableGroup(-29343840);
                    Material3Bridge.Text(AppScreens.localize("common.loading", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-29262682);
                    // Ordinals 0 to 3 map to onboarding.continue, auth.continue, auth.waitingCall
                    // and auth.startChatting, and each lookup runs in its own replace group with a
                    // key for that branch.
                    int ordinal = ((ConnectionType) state.getValue()).ordinal();
                    String strStringResourceWithKey;
                    if (ordinal == 0) {
                        strStringResourceWithKey = stringResourceWithKey(composer, 1661627385, "onboarding.continue", composer, false);
                    } else if (ordinal == 1) {
                        strStringResourceWithKey = stringResourceWithKey(composer, 1661629651, "auth.continue", composer, false);
                    } else if (ordinal == 2) {
                        strStringResourceWithKey = stringResourceWithKey(composer, 1661634006, "auth.waitingCall", composer, false);
                    } else if (ordinal == 3) {
                        strStringResourceWithKey = stringResourceWithKey(composer, 1661631800, "auth.startChatting", composer, false);
                    } else {
                        // Any other ordinal opens and closes an empty group before throwing
                        // NoWhenBranchMatchedException.
                        composer.startReplaceableGroup(1661625600);
                        composer.endReplaceableGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    Material3Bridge.Text(strStringResourceWithKey, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endReplaceableGroup();
                }
                return unit;
            default:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "padding");
                // When the caller has set no bits for padding, asks the composer instead: 4 if the
                // PaddingValues changed, otherwise 2.
                if ((iIntValue2 & 6) == 0) {
                    if (composer2.changed(paddingValues)) {
                        i = 4;
                    }
                    iIntValue2 |= i;
                }
                // Example: incoming flags 16 with unchanged padding become 18, and 18 & 19 = 18,
                // so the body skips when allowed. With changed padding they become 20, and 20 & 19
                // = 16, so it redraws. Incoming 0 with unchanged padding gives 2, which never
                // skips.
                if ((iIntValue2 & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Fills the available space, applies the scaffold padding first, then adds 16
                    // more through LayoutBridge.
                    Modifier modifierPadding = LayoutBridge.padding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), paddingValues), 16);
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    // Children stack from the start edge, with 10 between them via
                    // LayoutBridge.spacedBy.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(LayoutBridge.spacedBy(10), Alignment.Companion.getStart(), composer2, 6);
                    int i9 = composer2.getCompoundKeyHash();
                    CompositionLocalMap layoutInfoCurrentCompositionLocalScope = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer2, modifierPadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactoryConstructor = ComposeUiNode.Companion.getConstructor();
                    // Node emission has to keep this order: start the node, create it on first
                    // composition or reuse it afterwards, set the measure policy, locals, key and
                    // modifier, add the children, then call endNode.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactoryConstructor);
                    } else {
                        composer2.useNode();
                    }
                    RuntimeBridge.set(composer2, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    RuntimeBridge.set(composer2, layoutInfoCurrentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key is written only on insert, or when it differs from the
                    // remembered hash, so an unchanged key is not applied again.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i9))) {
                        updateCompositeKey(i9, composer2, i9, setter);
                    }
                    RuntimeBridge.set(composer2, modifier, ComposeUiNode.Companion.getSetModifier());
                    Material3Bridge.Text(AppScreens.localize("settings.api", composer2) + ": https://api.example", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // Prints firstState as connected and secondState as auth, for example
                    // connected=true auth=false.
                    Material3Bridge.Text(AppScreens.localize("settings.ws", composer2) + ": connected=" + ((Boolean) state2.getValue()).booleanValue() + " auth=" + ((Boolean) state.getValue()).booleanValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    Material3Bridge.Text(AppScreens.localize("settings.build", composer2) + ": 1.0.34 (45)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    composer2.endNode();
                }
                return unit;
        }
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKey(int hash, Composer composer, int hash2, Function2 setter) {
        // Remembers the hash so the next comparison at the call site can use it, then applies the
        // setter with that hash to the current node.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** The text for key, looked up inside a replace group with the given group key. */
    private static String stringResourceWithKey(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // The group key differs for each label, so each branch of the label choice keeps its own
        // slot group; at every call here both Composer arguments are the same object.
        composer.startReplaceGroup(key);
        String text = AppScreens.localize(id, composer2);
        composer.endReplaceGroup();
        return text;
    }
}
