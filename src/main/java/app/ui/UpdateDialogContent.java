/*
 * Renders the update dialog's pieces and a few other labels and layouts. variant chooses what to
 * draw, and value is cast to the type that branch needs: an AvailableUpdate, DownloadProgress,
 * UpdateFailure, Country, Chat (possibly null), ConfigHolder, a Function3 column body, or a
 * MainActivity. Each branch first checks whether it may skip, then either emits Material text or
 * builds a Column node by hand. Those node calls must keep a fixed order: startReusableNode,
 * create or reuse, then measure policy, locals, key hash, modifier, children, and finally endNode.
 */
package app.ui;

import appearance.AppTheme;

import app.country.Country;

import kotlin.jvm.internal.Intrinsics;

import com.selvatix.app.EssApp;
import com.selvatix.app.MainActivity;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;

import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;

import app.data.model.Chat;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import app.ui.compose.bridges.RuntimeBridge;

import screens.AppContent;

import app.core.AppServices;

import app.chat.screens.AppScreens;

import app.session.ConfigHolder;
import app.session.ThemeMode;

import app.update.AvailableUpdate;
import app.update.UpdateStatus.DownloadProgress;
import app.update.UpdateStatus.UpdateFailure;

public final class UpdateDialogContent implements Function2<Object, Object, Object> {
    public final Object value;

    public final int variant;

    /**
     * Argument order is variant first, then value.
     */
    public UpdateDialogContent(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Shared base modifier for the layouts and the spacer below.
        Modifier.Companion modifier = Modifier.Companion;
        int variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                // Skips all drawing when the caller's flags mark nothing changed and the composer
                // may skip; the same test opens every branch.
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AvailableUpdate availableUpdate = (AvailableUpdate) value;
                    // A forced update uses "update.bodyForce" and an optional one "update.body".
                    // Both get the same four format arguments, ending with the available update's
                    // version name and code.
                    Material3Bridge.Text(AppScreens.formatStringRes(availableUpdate.getForce() ? "update.bodyForce" : "update.body", new Object[]{"1.0.34", 45, availableUpdate.getVersionName(), availableUpdate.getVersionCode()}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The column fills the full width and stacks its children from the top,
                    // aligned to the start.
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A new node is created only during insertion. On recomposition the existing
                    // node is reused and only its properties are reapplied.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeBridge.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    RuntimeBridge.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the value
                    // remembered last time, which updateKeyHash stores. Unchanged passes therefore
                    // leave the node alone.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeBridge.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    Object[] args = new Object[1];
                    DownloadProgress progress = (DownloadProgress) value;
                    // The same percent feeds both the label and the bar.
                    args[0] = progress.getPercent();
                    Material3Bridge.Text(AppScreens.formatStringRes("update.downloading", args, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    SpacerKt.Spacer(LayoutBridge.height(modifier, 12), composer, 0);
                    // The bar expects a fraction, so the percent is divided by 100: 45 gives 0.45.
                    Material3Bridge.LinearProgressIndicator(progress.getPercent() / 100.0f, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, composer, 48, 28);
                    // Closes the node opened by startReusableNode; children emitted in between
                    // become its content.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The failure message is the only format argument.
                    Material3Bridge.Text(AppScreens.formatStringRes("update.error", new Object[]{((UpdateFailure) value).getMessage()}, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shows the country's dial code as plain text.
                    Material3Bridge.Text(((Country) value).dialCode, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Chat chat = (Chat) value;
                    String chatType = null;
                    // A null chat leaves chatType null, which falls through to the delete-chat
                    // label.
                    if (chat != null) {
                        chatType = chat.type;
                    }
                    // "group" picks profile.leaveGroup, "channel" picks profile.leaveChannel, and
                    // anything else picks profile.deleteChat. Each lookup runs in its own replace
                    // group with its own key, so switching branch between passes does not reuse
                    // another branch's slots.
                    Material3Bridge.Text(Intrinsics.areEqual(chatType, "group") ? groupString(composer, 1358891915, "profile.leaveGroup", composer, false) : Intrinsics.areEqual(chatType, "channel") ? groupString(composer, 1358893869, "profile.leaveChannel", composer, false) : groupString(composer, 1358895723, "profile.deleteChat", composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other Text calls here, this one sets fontWeight to semi-bold and
                    // passes different flag and mask arguments with it.
                    Material3Bridge.Text(((ConfigHolder) value).label, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // The bare modifier is materialized with no size constraint, so this column
                    // wraps its content.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeBridge.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    RuntimeBridge.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2<ComposeUiNode, Integer, Unit> keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeBridge.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    ColumnScopeInstance scope = ColumnScopeInstance.INSTANCE;
                    Integer changed = 6;
                    ((Function3) value).invoke(scope, composer, changed);
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EssApp instance = EssApp.instance;
                    EssApp app = AppServices.app();
                    // Collecting the theme StateFlow as state makes a theme change recompose this
                    // branch. The app content is wrapped in a remembered composable lambda built
                    // from the app and value, which must be a MainActivity. It is then handed to
                    // AppTheme.render with the current ThemeMode.
                    AppTheme.render((ThemeMode) SnapshotStateKt.collectAsState((StateFlow) app.getThemeStore().theme, null, composer, 0, 1).getValue(), (Function2) ComposableLambdaKt.rememberComposableLambda(2000741049, true, new AppContent(app, (MainActivity) value, 1), composer, 54), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** Writes the composite key hash into the node being built (Updater.set of SetCompositeKeyHash). */
    private static void updateKeyHash(int keyHash, Composer composer, int keyHash2, Function2<ComposeUiNode, Integer, Unit> setter) {
        // Remembering the hash first is what lets the comparison before the call see it as
        // unchanged on the next pass; apply then runs the setter on the current node.
        composer.updateRememberedValue(keyHash);
        composer.apply(keyHash2, setter);
    }

    /** A string looked up inside its own replace group. */
    private static String groupString(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // startReplaceGroup and endReplaceGroup must pair up around the lookup to keep the
        // composer's group stack balanced.
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }
}
