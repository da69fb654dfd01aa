package app.calls.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.chat.screens.AppScreens;
import app.compose.Alignments;
import app.compose.ComposerHelpers;
import app.compose.layout.Arrangements;
import app.compose.layout.Rows;
import app.compose.layout.Sizes;
import app.compose.layout.Spacers;
import app.flow.ModifierMaterializer;
import app.friends.FriendsComposables;
import app.ui.UiHelpers;
import app.ui.material.Buttons;
import app.ui.material.IconViews;
import app.ui.material.Texts;
import app.ui.text.FontStyleSpec;
import app.ui.theme.AppColors;
import app.ui.theme.AppThemeKt;
import app.util.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenBodyLambda implements Function2 {
    public final boolean ready;
    public final Object payload;
    public final int mode;

    /**
     * The mode follows the constructor: (boolean, Function0) gives mode 1 and (String, boolean)
     * gives mode 0, and payload's type follows the mode.
     */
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
                // With the flags at 2 and the composer skipping, the previous row is kept whole.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Alignment.Vertical alignment = Alignments.vertical;
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy measurePolicy = Rows.measurePolicy(Arrangements.horizontal, alignment, composer, 48);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ModifierMaterializer.materialize(composer, companion);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // Starts a reusable layout node by hand: a new node while inserting, otherwise
                    // the existing one.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy and composition locals are written to the node before the
                    // modifier below.
                    ComposerHelpers.setNodeValue(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerHelpers.setNodeValue(composer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, which avoids a node update on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        ComposeUtilsKt.updateKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    ComposerHelpers.setNodeValue(composer, materialize, ComposeUiNode.Companion.getSetModifier());
                    FontStyleSpec fontStyleSpec = FontStyleSpec.Normal;
                    // payload is the status text in this mode.
                    Texts.Text((String) this.payload, null, 0L, 0L, null, fontStyleSpec, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                    // The replace group keeps the slot layout stable whether or not the ready icon
                    // appears.
                    composer.startReplaceGroup(206048335);
                    if (this.ready) {
                        Spacers.Spacer(composer, Sizes.width(companion, 6));
                        ImageVector readyIcon = UiHelpers.readyIcon();
                        String stringRes = AppScreens.stringRes("presence.callReady", composer);
                        long j = ((AppColors) composer.consume(AppThemeKt.LocalAppColors)).readyColor;
                        // The icon gets the presence.callReady string as its description and a 13
                        // dp size.
                        IconViews.Icon(readyIcon, stringRes, Sizes.size(companion, 13), j, composer, 384, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // When not ready nothing is emitted, yet the flag check above still runs.
                    if (this.ready) {
                        Function3 content = FriendsComposables.readyButtonContent;
                        Buttons.TextButton((Function0) this.payload, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
