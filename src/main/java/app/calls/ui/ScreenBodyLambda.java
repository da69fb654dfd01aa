/*
 * Supplies two composable bodies, chosen by the constructor that built the instance. Mode 0 lays
 * out a row by hand: it builds a layout node with a row measure policy and writes the measure
 * policy, composition locals, key hash and modifier into it. It then emits the status text and,
 * when ready is true, a spacer and a small call icon labelled with the presence.callReady string.
 * Mode 1 shows a text button with the given callback only when ready is true, and emits nothing
 * otherwise.
 */
package app.calls.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.font.FontWeight;

import app.chat.screens.AppScreens;
import app.friends.FriendsComposables;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;
import app.ui.theme.AppColors;
import app.ui.theme.ContentColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenBodyLambda implements Function2 {
    public final boolean ready;
    /**
     * A String status text in mode 0, a Function0 click callback in mode 1; the cast in invoke
     * depends on this pairing.
     */
    public final Object payload;
    public final int mode;

    /** The row's layout constants and the status text's weight. */
    private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
    private static final FontWeight Normal = FontWeight.Companion.getNormal();

    public ScreenBodyLambda(boolean ready, Function0 callback) {
        this.mode = 1;
        this.ready = ready;
        this.payload = callback;
    }

    public ScreenBodyLambda(String statusText, boolean ready) {
        this.mode = 0;
        this.payload = statusText;
        this.ready = ready;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The body runs unless the flags masked with 3 equal 2 and the composer is
                // skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Alignment.Vertical alignment = CenterVertically;
                    Modifier.Companion companion = Modifier.Companion;
                    // Children are placed from the start, centred vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementStart, alignment, composer, 48);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, companion);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode is closed by endNode below; between them the node is
                    // created on the first insertion and reused on later passes.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and composition locals are written to the node before the
                    // modifier, which is materialized against this composer.
                    RuntimeBridge.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    RuntimeBridge.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when the node is new or the remembered hash differs
                    // from the current one; otherwise the write is skipped.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        updateKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    RuntimeBridge.set(composer, materialize, ComposeUiNode.Companion.getSetModifier());
                    FontWeight fontStyleSpec = Normal;
                    // The status text is drawn at normal font weight.
                    Material3Bridge.Text((String) this.payload, null, 0L, 0L, null, fontStyleSpec, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    // The optional icon sits in its own replace group, so toggling ready adds or
                    // removes only the spacer and the icon.
                    composer.startReplaceGroup(206048335);
                    if (this.ready) {
                        Spacer(composer, LayoutBridge.width(companion, 6));
                        ImageVector readyIcon = readyIcon();
                        String stringRes = AppScreens.stringRes("presence.callReady", composer);
                        // The icon is tinted with readyColor from the AppColors read through
                        // LocalAppColors.
                        long j = ((AppColors) composer.consume(ContentColorKt.LocalAppColors)).readyColor;
                        Material3Bridge.Icon(readyIcon, stringRes, LayoutBridge.size(companion, 13), j, composer, 384, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // When ready is false, no button is emitted in this group.
                    if (this.ready) {
                        Function3 content = FriendsComposables.readyButtonContent;
                        ButtonKt.TextButton((Function0) this.payload, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is remembered first so the next pass can compare against it, then applied to
        // the node through the setter.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** The "ready for calls" mark: Icons.Filled.Call. */
    private static ImageVector readyIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }
}
