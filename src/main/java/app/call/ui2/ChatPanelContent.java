/*
 * Supplies nine composable content slots from one class. invoke switches on kind and reads the
 * captured MutableState, whose value type depends on kind: CallUiState for 0, String for 4 and 7,
 * MediaTab for 5, and only null or not for 2. Every branch first checks whether it may skip.
 * Branches that need a click or change handler create it once, store it with updateRememberedValue
 * inside a replace group, and reuse it on later passes. The private helpers at the end forward to
 * Material3Bridge and library calls with fixed masks.
 */
package app.call.ui2;

import app.auth.ui.FilterToggleAction;
import app.auth.ui.StateUpdater;
import app.calls.ui.ButtonContent;
import app.calls.ui.CallComposables;
import app.chat.ChatScreen;
import app.media.MediaTab;
import app.media.MediaTabs;
import app.navigation.tabs.NavTabs;
import app.onboarding.FlagSetter;
import app.onboarding.SettingsComposables;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.MicOffKt;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.call.CallUiState;

import app.ui.compose.bridges.Material3Bridge;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.chat.screens.AppScreens;

/**
 * Holds only kind and state; the composer calls invoke with the Composer and an Integer of changed
 * flags.
 */
public final class ChatPanelContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 7 each have a case, and every other value,
     * negatives included, uses the default TextButton branch.
     */
    public final int kind;
    /**
     * Read on each invoke and handed to the remembered handlers. A value of the wrong type for
     * kind fails the casts with ClassCastException.
     */
    public final MutableState state;

    public ChatPanelContent(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The sentinel that rememberedValue() returns for an empty slot; cases 3 to 6 and the
        // default compare against it by identity.
        Object empty = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is emitted unless the low two bits of the second argument equal 2 and
                // composer.getSkipping() is true. For example, 6 & 3 is 2 and 5 & 3 is 1.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A muted state selects the micOff() image, otherwise mic() is used;
                    // the description stays the same either way.
                    Material3Bridge.Icon(((CallUiState) this.state.getValue()).muted ? micOff() : mic(), AppScreens.stringRes("call.mute", composer), null, White, composer, 3072, 4);
                } else {
                    // skipToGroupEnd reuses what the previous pass emitted for this group; every
                    // branch ends with the same else.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The actions slot is a remembered composable lambda keyed -1782758538 around
                    // ButtonContent(state, 1), and the colours come from topAppBarColors on each
                    // pass. The mask 182 already includes 128, so the OR in topAppBar leaves it at
                    // 182.
                    topAppBar(CallComposables.callTitle, null, null, composableLambda(-1782758538, new ButtonContent(this.state, 1), composer2), 0.0f, null, topAppBarColors(composer2), composer2, 3078, 182);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Each startReplaceGroup call is paired with endReplaceGroup() once the value is read; keep them paired
                    // when editing.
                    composer3.startReplaceGroup(-590000276);
                    List list = ChatScreen.REACTION_EMOJIS;
                    // Any non-null state gives the fixed text rather than a resource, while null
                    // reads chat.messagePlaceholder. Only the null path makes the composable
                    // stringRes call, which is why the read sits inside a replace group.
                    String placeholder = this.state.getValue() != null ? "Edit message…" : AppScreens.stringRes("chat.messagePlaceholder", composer3);
                    composer3.endReplaceGroup();
                    // Only the placeholder text is given explicitly; the null, 0 and false
                    // arguments fill the remaining positions.
                    Material3Bridge.Text(placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    composer4.startReplaceGroup(108815541);
                    // A new action is built only when rememberedValue() returns the same object as Composer.Empty, and is
                    // then stored with updateRememberedValue. Later passes reuse the stored one.
                    Object objectRememberedValue = composer4.rememberedValue();
                    if (objectRememberedValue == empty) {
                        // Kind 11 of FilterToggleAction, bound to the same state as this slot.
                        objectRememberedValue = new FilterToggleAction(this.state, 11);
                        composer4.updateRememberedValue(objectRememberedValue);
                    }
                    Function0 callbackRememberedValue = (Function0) objectRememberedValue;
                    composer4.endReplaceGroup();
                    // Because the handler is the remembered object, TextButton receives the same
                    // onClick instance on every pass; its content is NavTabs.cancelButton.
                    ButtonKt.TextButton(callbackRememberedValue, null, false, null, null, null, null, null, null, cancelButton, composer4, 805306374, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Cast to String before any group is started; if state holds another type this
                    // throws.
                    String value = (String) this.state.getValue();
                    composer5.startReplaceGroup(108791917);
                    Object objectRememberedValue2 = composer5.rememberedValue();
                    if (objectRememberedValue2 == empty) {
                        // Kind 10 of StateUpdater, a Function1 passed in the onValueChange
                        // position.
                        objectRememberedValue2 = new StateUpdater(this.state, 10);
                        composer5.updateRememberedValue(objectRememberedValue2);
                    }
                    Function1 stateUpdater = (Function1) objectRememberedValue2;
                    composer5.endReplaceGroup();
                    // value and the remembered updater come first. groupTitleLabel sits in the
                    // label position and true in the singleLine position of the library signature.
                    OutlinedTextFieldKt.OutlinedTextField(value, stateUpdater, null, false, false, null, groupTitleLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer5, 1572912, 12582912, 0, 8257468);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // Each tab is selected by comparing state with its own MediaTab. If state is
                    // Files, only the second comparison is true, so only the Files tab shows as
                    // selected.
                    boolean z = ((MediaTab) this.state.getValue()) == MediaTab.Media;
                    // The keys -185869751, -185862359 and -185854967 differ, so each tab's handler
                    // lives in its own group.
                    composer6.startReplaceGroup(-185869751);
                    Object objectRememberedValue3 = composer6.rememberedValue();
                    if (objectRememberedValue3 == empty) {
                        // FilterToggleAction kinds 14, 15 and 16 go with Media, Files and Links,
                        // in that order.
                        objectRememberedValue3 = new FilterToggleAction(this.state, 14);
                        composer6.updateRememberedValue(objectRememberedValue3);
                    }
                    Function0 callback2 = (Function0) objectRememberedValue3;
                    composer6.endReplaceGroup();
                    // The Media tab passes MediaTabs.mediaIcon in the text position; the null and
                    // 0L arguments are left to the defaults that tab fixes with its mask.
                    tab(z, callback2, null, false, MediaTabs.mediaIcon, null, 0L, 0L, null, composer6, 24624);
                    boolean z2 = ((MediaTab) this.state.getValue()) == MediaTab.Files;
                    composer6.startReplaceGroup(-185862359);
                    Object objectRememberedValue4 = composer6.rememberedValue();
                    if (objectRememberedValue4 == empty) {
                        objectRememberedValue4 = new FilterToggleAction(this.state, 15);
                        composer6.updateRememberedValue(objectRememberedValue4);
                    }
                    Function0 callback3 = (Function0) objectRememberedValue4;
                    composer6.endReplaceGroup();
                    tab(z2, callback3, null, false, MediaTabs.filesIcon, null, 0L, 0L, null, composer6, 24624);
                    boolean z3 = ((MediaTab) this.state.getValue()) == MediaTab.Links;
                    composer6.startReplaceGroup(-185854967);
                    Object objectRememberedValue5 = composer6.rememberedValue();
                    if (objectRememberedValue5 == empty) {
                        objectRememberedValue5 = new FilterToggleAction(this.state, 16);
                        composer6.updateRememberedValue(objectRememberedValue5);
                    }
                    Function0 callback4 = (Function0) objectRememberedValue5;
                    composer6.endReplaceGroup();
                    tab(z3, callback4, null, false, MediaTabs.linksIcon, null, 0L, 0L, null, composer6, 24624);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    composer7.startReplaceGroup(1358915693);
                    Object objectRememberedValue6 = composer7.rememberedValue();
                    if (objectRememberedValue6 == empty) {
                        // Kind 17 of FilterToggleAction backs the close button, whose content is
                        // MediaTabs.closeIcon.
                        objectRememberedValue6 = new FilterToggleAction(this.state, 17);
                        composer7.updateRememberedValue(objectRememberedValue6);
                    }
                    Function0 callbackRememberedValue2 = (Function0) objectRememberedValue6;
                    composer7.endReplaceGroup();
                    ButtonKt.TextButton(callbackRememberedValue2, null, false, null, null, null, null, null, null, MediaTabs.closeIcon, composer7, 805306374, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // Casts state to String on each pass; a null value goes straight to Text.
                    Material3Bridge.Text((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    composer9.startReplaceGroup(1389888345);
                    Object objectRememberedValue7 = composer9.rememberedValue();
                    if (objectRememberedValue7 == empty) {
                        // Unlike the other handlers this is a FlagSetter, kind 5, and the button
                        // shows SettingsComposables' CancelLambda.
                        objectRememberedValue7 = new FlagSetter(this.state, 5);
                        composer9.updateRememberedValue(objectRememberedValue7);
                    }
                    Function0 callback5 = (Function0) objectRememberedValue7;
                    composer9.endReplaceGroup();
                    ButtonKt.TextButton(callback5, null, false, null, null, null, null, null, null, CancelLambda, composer9, 805306374, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /** The white icon tint, and the dialog's and tabs' static texts as plain function types. */
    private static final long White = ColorKt.Color(0xFFFFFFFFL);
    /**
     * Read from NavTabs and SettingsComposables once, when this class is initialised.
     */
    private static final Function3 cancelButton = NavTabs.cancelButton;
    private static final Function2 groupTitleLabel = NavTabs.groupTitleLabel;
    private static final Function3 CancelLambda = SettingsComposables.CancelLambda;

    /** The muted and unmuted microphone icons. */
    private static ImageVector micOff() {
        // Looked up from Icons.Filled on each call; nothing here caches the result.
        return MicOffKt.getMicOff(Icons.Filled.INSTANCE);
    }

    private static ImageVector mic() {
        return MicKt.getMic(Icons.Filled.INSTANCE);
    }

    /**
     * Tab(selected, onClick, text) in the shape of the shrunk call: modifier, enabled, icon, both
     * colours and the interaction source take their defaults (mask 492).
     */
    private static void tab(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text, Function2 icon, long selectedContentColor, long unselectedContentColor, MutableInteractionSource interactionSource, Composer composer, int changed) {
        // Every call site passes null, false and 0L in the defaulted positions and changed 24624,
        // so only selected, onClick and text carry values.
        Material3Bridge.Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource, composer, changed, 492);
    }

    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors) in
     * the shape of the shrunk call (scrollBehavior, always null, dropped); mask bits pick the
     * library's defaults as for the library function.
     */
    private static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed, int mask) {
        // OR-ing 128 sets that bit whatever mask the caller gives, to go with the null passed
        // before composer. For example, 54 | 128 is 182.
        Material3Bridge.TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, null, composer, changed, mask | 128);
    }

    /** TopAppBarDefaults.topAppBarColors(). */
    private static TopAppBarColors topAppBarColors(Composer composer) {
        // Not remembered here, so case 1 calls it on each pass that is not skipped.
        return TopAppBarDefaults.INSTANCE.topAppBarColors(composer, 6);
    }

    /** rememberComposableLambda(key, tracked = true, block) with the changed flags of its inline form. */
    private static Function3 composableLambda(int key, Object block, Composer composer) {
        // Cast to Function3 because topAppBar's actions parameter takes that type; the key
        // identifies this lambda to the composer.
        return (Function3) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
