package app.media;

import text.TextStyle;

import app.data.model.Chat;

import material.ButtonColors;
import material.ButtonDefaults;
import app.call.ui.CallScreenLayout;
import material.ButtonKt;
import material.ColorScheme;
import material.LocalColorScheme;
import material.LocalTextStyle;
import app.call.ui.TextKt;
import material.TextStyleHolder;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;
import runtime.ComposeLayoutInfo;
import runtime.MutableState;
import runtime.State;

import base.Unit;

import android.content.Context;

import java.util.List;

import layout.PaddingValues;
import layout.MeasurePolicyBox;
import layout.BoxKt;
import layout.BoxAlignment;
import layout.BoxDefaults;
import layout.BoxMeasureBlock;
import layout.ScaffoldPadding;

import app.flow.Alignment;
import app.flow.Modifier;
import ui.ModifierCompanion;
import app.flow.ModifierMaterializer;

import node.ComposeNode;
import node.ComposeNodeFactory;
import node.ComposeNodeKt;
import node.ComposeSetter;

import app.call.ui2.ChatPanelContent;
import components.StringComparators;
import composable.ComposableLambdas;
import graphics.ColorKt;
import internal.Intrinsics;
import lazy.StateHolder;
import app.chat.screens.AppScreens;
import onboarding.SettingsCacheResetAction;
import app.onboarding.SettingsComposables;
import utils.ComposeUtilsKt;

import functions.Callback;
import functions.ThreeArgAction;

/**
 * Runs one of three composable bodies, chosen by kind, and reads first and second differently for
 * each. Kind 0 expects a Chat and a String. Kind 1 expects a Chat and a MutableState holding a
 * List. Any other kind expects a Context and a MutableState. If the constructor arguments don't
 * match the kind, invoke throws ClassCastException.
 */
public final class ProfileSectionLambda implements ThreeArgAction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProfileSectionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) arg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter("$this$item", stateHolder);
                // The body is skipped only when the changed flags have 16 set and 1 clear and the
                // composer allows skipping. The item scope itself is never compared.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Chat chat = (Chat) first;
                    int groupKey;
                    String label;
                    // A null chat, or any type other than "channel", falls through to the
                    // "profile.about" label.
                    if (Intrinsics.areEqual(chat != null ? chat.type : null, "channel")) {
                        // Each label lookup uses its own group key, so the two branches never
                        // share group state.
                        groupKey = 1518362889;
                        label = "profile.description";
                    } else {
                        groupKey = 1518363843;
                        label = "profile.about";
                    }
                    StringComparators.ProfileSection(ComposeUtilsKt.stringInGroup(composer, groupKey, label, composer, false), ComposableLambdas.composableLambda(161914645, new ProfileItemRenderer((String) second, 1), composer), composer, 48);
                }
                return unit;
            case 1:
                StateHolder stateHolder2 = (StateHolder) arg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter("$this$item", stateHolder2);
                if ((intValue2 & 17) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Chat chat2 = (Chat) first;
                    boolean isChannel = Intrinsics.areEqual(chat2 != null ? chat2.type : null, "channel");
                    State mutableState2 = (MutableState) second;
                    String label;
                    // Each branch gets a separate replaceable group with its own key, so switching
                    // the chat type swaps groups instead of reusing the other branch's slots.
                    if (isChannel) {
                        composer2.startReplaceableGroup(-174630606);
                        // The count is the list size at composition time. An empty list formats as
                        // 0, and three entries format as 3. A null list would throw here.
                        String formatStringRes = AppScreens.formatStringRes("profile.subscribers", new Object[]{Integer.valueOf(((List) mutableState2.getValue()).size())}, composer2, 6);
                        composer2.endReplaceableGroup(false);
                        label = formatStringRes;
                    } else {
                        composer2.startReplaceableGroup(-174530538);
                        String formatStringRes2 = AppScreens.formatStringRes("profile.members", new Object[]{Integer.valueOf(((List) mutableState2.getValue()).size())}, composer2, 6);
                        composer2.endReplaceableGroup(false);
                        label = formatStringRes2;
                    }
                    Modifier modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 20, 8);
                    TextStyle style = ((TextStyleHolder) composer2.consume(LocalTextStyle.local)).captionStyle;
                    // The caption style is drawn in the scheme's text color at 55% alpha.
                    TextKt.Text(label, modifier, ColorKt.copyWithAlpha(0.55f, ((ColorScheme) composer2.consume(LocalColorScheme.local)).textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, 48, 0, 65528);
                }
                return unit;
            default:
                PaddingValues paddingValues = (PaddingValues) arg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter("padding", paddingValues);
                // The padding check runs only when the caller left bits 6 unset: it adds 4 if
                // padding changed and 2 if not. With a caller value of 16 and unchanged padding,
                // 16|2 = 18, and 18 & 19 = 18, so the body skips. Changed padding gives 20 & 19 =
                // 16, so it recomposes.
                if ((((intValue3 & 6) == 0 ? intValue3 | (composer3.changed(paddingValues) ? 4 : 2) : intValue3) & 19) == 18 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier contentModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, paddingValues), 16);
                    BoxAlignment boxAlignment = BoxDefaults.DEFAULT;
                    MeasurePolicyBox rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(new BoxMeasureBlock(12), Alignment.center, composer3, 6);
                    int compositeKeyHash = composer3.compositeKeyHash;
                    ComposeLayoutInfo currentLayoutInfo = composer3.currentLayoutInfo();
                    Modifier materialized = ModifierMaterializer.materialize(composer3, contentModifier);
                    // Emit the layout node and apply its measure policy, locals, key hash and modifier
                    ComposeNodeKt.Companion.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNode.factory;
                    composer3.startReusableNode();
                    // Inserting creates a fresh node. Otherwise the node already in that position
                    // is reused.
                    if (composer3.inserting) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposerKt.set(composer3, rememberBoxMeasurePolicy, ComposeNode.setMeasurePolicy);
                    ComposerKt.set(composer3, currentLayoutInfo, ComposeNode.setLocalMap);
                    ComposeSetter composeSetter = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insert or when it differs from the stored
                    // value, so unchanged passes skip the write.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        ComposeUtilsKt.updateCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, composeSetter);
                    }
                    ComposerKt.set(composer3, materialized, ComposeNode.setModifier);
                    MutableState mutableState;
                    // mutableState is assigned inside this call and read again by the reset action
                    // below. This call must stay ahead of that block.
                    CallScreenLayout.CallActionButtons(SettingsComposables.headerContent, null, null, null, null, ComposableLambdas.composableLambda(-859572274, new ChatPanelContent(mutableState = (MutableState) second, 7), composer3), null, 0.0f, 0.0f, composer3, 196614, 478);
                    ScaffoldPadding contentPadding = ButtonDefaults.contentPadding;
                    ButtonColors buttonColors = ButtonDefaults.buttonColors(((ColorScheme) composer3.consume(LocalColorScheme.local)).buttonContainerColor, 0L, 0L, 0L, composer3, 14);
                    Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f);
                    composer3.startReplaceableGroup(861221779);
                    Context context = (Context) first;
                    boolean changed = composer3.changedInstance(context);
                    Object rememberedValue = composer3.rememberedValue();
                    Object empty = ComposerEmpty.Instance;
                    // The reset action is rebuilt only when the Context instance changes or
                    // nothing is stored yet. A new state object alone does not rebuild it.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SettingsCacheResetAction(context, mutableState, 0);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Callback callback = (Callback) rememberedValue;
                    composer3.endReplaceableGroup(false);
                    ButtonKt.Button(callback, fillWidth, false, null, buttonColors, null, null, null, null, SettingsComposables.buttonContent, composer3, 805306416, 492);
                    // This closes the node started above. The header and button inside it are
                    // emitted as its children.
                    composer3.endReplaceableGroup(true);
                }
                return unit;
        }
    }
}
