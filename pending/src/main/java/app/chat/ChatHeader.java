package app.chat;

import uitools.ComposeUtilsKt;
import graphics.ColorValue;
import icons.UnitConversionKt;
import runtime.ComposeLayoutInfo;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerKt;
import runtime.CompositionLocal;
import runtime.EmptyMarker;
import runtime.MutableState;
import app.flow.Alignment;
import app.flow.HorizontalAlignment;
import app.flow.Modifier;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;
import theme.ContentColorKt;
import theme.ContentColors;
import lang.Unit;
import app.auth.ui.OnboardingAction;
import app.call.ui.AppColors;
import app.call.ui.AppColorsKt;
import app.call.ui.ButtonKt;
import app.call.ui.IconKt;
import app.call.ui.TextKt;
import app.chat.screens.AppScreens;
import app.coroutines.ContextScope;
import app.data.model.Chat;
import app.data.model.User;
import app.media.ComposableSingletons;
import app.sync.MessageRepository;
import app.ui.compose.ComposeUtils;
import vector.ImageVector;
import functions.Callback;
import functions.TwoArgAction;
import intrinsics.Intrinsics;
import layout.Arrangement;
import layout.BoxKt;
import layout.HorizontalArrangement;
import layout.MeasurePolicy;
import layout.MeasurePolicyBox;
import layout.RowLayoutKt;
import layout.SpacerKt;
import node.ComposeNode;
import node.ComposeNodeFactory;
import text.TextUtils;

import com.selvatix.app.EssApp;

import java.util.List;

/**
 * Renders one of two composable bodies picked by kind: 0 is the chat header row (title, avatar,
 * subtitle, call icon) and any other value is a button. The meaning of $scope and $fallbackName
 * depends on kind.
 */
public final class ChatHeader implements TwoArgAction {

    public final int kind;
    public final Object $scope;
    public final MutableState typingState;
    public final Object $fallbackName;
    public final EssApp $app;
    public final String $chatId;
    public final Callback $onClick;

    /**
     * Sets kind 1. Here $scope holds a ContextScope and $fallbackName holds a MutableState, and
     * both are handed on to the button callback.
     */
    public ChatHeader(ContextScope scope, MutableState typingState, MutableState fallbackName, EssApp app, String chatId, Callback onClick) {
        this.kind = 1;
        this.$scope = scope;
        this.$app = app;
        this.$chatId = chatId;
        this.$onClick = onClick;
        this.typingState = typingState;
        this.$fallbackName = fallbackName;
    }

    /**
     * Sets kind 0. Here $scope holds the Chat, which may be null, and $fallbackName holds a
     * String.
     */
    public ChatHeader(EssApp app, Chat chat, String chatId, Callback onClick, MutableState typingState, String fallbackName) {
        this.kind = 0;
        this.$app = app;
        this.$scope = chat;
        this.$chatId = chatId;
        this.$onClick = onClick;
        this.typingState = typingState;
        this.$fallbackName = fallbackName;
    }

    @Override
    public final Object invoke(Object maybeComposer, Object maybeRealized) {
        Unit unit = Unit.INSTANCE;
        Object fallbackName = $fallbackName;
        EmptyMarker emptyObject = ComposerCompanion.Empty;
        Callback callback3 = $onClick;
        Object chat = $scope;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) maybeComposer;
                // When the low two bits of the change flags equal 2 and the composer allows
                // skipping, the previous output is kept and nothing below runs.
                if ((((Number) maybeRealized).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                EssApp app2 = $app;
                Object state$iv = ComposerKt.collectAsState(app2.getSync().conversationStateFlow, composer).getValue();
                java.util.Map rootMap2 = (java.util.Map) state$iv;
                composer.startReplaceableGroup(-860116272);
                boolean changed = composer.changed(rootMap2);
                Chat chat2 = (Chat) chat;
                changed |= composer.changed(chat2);
                Object signal = composer.rememberedValue();
                // The call-ready flag is recomputed only when the collected conversation state or
                // the chat changes, or on first composition. The two repository values read below
                // are not keys, so a change in them alone keeps the old flag.
                if (changed || signal == emptyObject) {
                    MessageRepository repo2 = app2.getSync();
                    User peerVal = chat2 != null ? chat2.peer : null;
                    String chatIdStr = (peerVal != null) ? peerVal.id : null;
                    boolean onlineFlag = false;
                    {
                        // A null or blank peer id leaves the flag false.
                        if (chatIdStr == null || TextUtils.isBlank(chatIdStr)) {
                        } else {
                            // A TRUE entry in the conversation map is enough. Otherwise the first
                            // account chat whose peer id matches decides. A missing match, a null
                            // peer or a null callReady all give false.
                            if (Intrinsics.areEqual(((java.util.Map) repo2.conversationFlow.getValue()).get(chatIdStr), Boolean.TRUE)) {
                                onlineFlag = true;
                            } else {
                                Object found = null;
                                java.util.Iterator iter = ((Iterable) repo2.accountsState.getValue()).iterator();
                                while (true) {
                                    if (!iter.hasNext()) {
                                        break;
                                    } else {
                                        Chat ch = (Chat) iter.next();
                                        User cachedPeer = ch.peer;
                                        String cachedId = (cachedPeer != null) ? cachedPeer.id : null;
                                        if (Intrinsics.areEqual(cachedId, chatIdStr)) {
                                            found = ch;
                                            break;
                                        }
                                    }
                                }
                                Chat entry = (Chat) found;
                                if (entry != null) {
                                    User e2 = entry.peer;
                                    if (e2 != null) {
                                        onlineFlag = Intrinsics.areEqual(e2.callReady, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                    Boolean v = Boolean.valueOf(onlineFlag);
                    composer.updateRememberedValue(v);
                    signal = v;
                }
                boolean callReady = ((Boolean) signal).booleanValue();
                composer.endGroup(false);

                // derived presence
                Chat chatObj_ = chat2;
                // A null chat, null peer or null isOnline counts as offline.
                boolean peerOnline_ = (chatObj_ != null && (chatObj_.peer != null)) ? Intrinsics.areEqual(chatObj_.peer.isOnline, Boolean.TRUE) : false;
                List reactionEmojis = ChatScreen.REACTION_EMOJIS;
                java.util.Map rootMap_ = (java.util.Map) typingState.getValue();
                String chatId_ = $chatId;
                String subtitleStr;
                // Subtitle priority: typing for any chat type, then online or last-seen for "dm"
                // chats only. Other types get no subtitle.
                if (rootMap_.get(chatId_) != null) {
                    subtitleStr = ComposeUtilsKt.stringResource(composer, -860107665, "chat.typing", composer, false);
                } else if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm") && peerOnline_) {
                    subtitleStr = ComposeUtilsKt.stringResource(composer, -860105201, "chat.online", composer, false);
                } else if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm")) {
                    subtitleStr = ComposeUtilsKt.stringResource(composer, -860103175, "chat.lastSeenRecently", composer, false);
                } else {
                    composer.startReplaceableGroup(-893336802);
                    composer.endGroup(false);
                    subtitleStr = null;
                }

                Modifier modifier = Modifier.INSTANCE;
                // The whole header row calls onClick when tapped.
                ModifierChain clickMod = androidx.compose.foundation.a_2.e(modifier, false, null, callback3, 7);
                {
                    HorizontalAlignment verticalAlign = Alignment.CenterVertically;
                    HorizontalArrangement horizArrangement = Arrangement.Start;
                    MeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(horizArrangement, verticalAlign, composer, 48);
                    int compositeKey = composer.compoundKeyHash;
                    ComposeLayoutInfo localMap = composer.currentCompositionLocalMap();
                    ModifierChain resolvedMod = ModifierMaterializer.materialize(composer, clickMod);
                    ComposeNodeFactory uiApplier = ComposeNode.Constructor;
                    composer.startNode();
                    // On first insertion the node is created; on later passes the existing node is
                    // reused. The setters below then run in either case.
                    if (composer.inserting) {
                        composer.createNode(uiApplier);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.set(composer, rowPolicy, ComposeNode.SetMeasurePolicy);
                    ComposerKt.set(composer, localMap, ComposeNode.SetResolvedCompositionLocals);
                    if (composer.inserting) {
                        ComposeUtilsKt.updateCompositeKeyHash(compositeKey, composer, compositeKey, ComposeNode.SetCompositeKeyHash);
                    } else {
                        // Outside insertion the key hash is rewritten only when the remembered
                        // value differs from the current compound key.
                        boolean mismatch = !java.util.Objects.equals(composer.rememberedValue(), compositeKey);
                        if (mismatch) {
                            ComposeUtilsKt.updateCompositeKeyHash(compositeKey, composer, compositeKey, ComposeNode.SetCompositeKeyHash);
                        }
                    }
                    ComposerKt.set(composer, resolvedMod, ComposeNode.SetModifier);

                    // avatar display
                    String representedAvatar;
                    // Avatar source order: the chat's own avatarUrl, then the peer's avatarUrl. It
                    // is null when the chat or both URLs are missing.
                    if (chatObj_ != null && chatObj_.avatarUrl != null) {
                        representedAvatar = chatObj_.avatarUrl;
                    } else if (chatObj_ == null) {
                        representedAvatar = null;
                    } else {
                        representedAvatar = (chatObj_.peer != null) ? chatObj_.peer.avatarUrl : null;
                    }
                    // This cast holds only for kind 0, where the field was set from a String.
                    String chatForTitle = (String) fallbackName;
                    // With no chat, the title falls back to the given name.
                    String displayTitle = chatObj_ != null ? chatObj_.getDisplayTitle() : chatForTitle;
                    ComposeUtils.InitialsAvatar(representedAvatar, displayTitle, 36, null, false, composer, 384, 24);
                    SpacerKt.Spacer(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8));

                    // nested column
                    {
                        MeasurePolicyBox boxColumn = BoxKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                        int key2 = composer.compoundKeyHash;
                        ComposeLayoutInfo local2 = composer.currentCompositionLocalMap();
                        ModifierChain mod2 = ModifierMaterializer.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(uiApplier);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.set(composer, boxColumn, ComposeNode.SetMeasurePolicy);
                        ComposerKt.set(composer, local2, ComposeNode.SetResolvedCompositionLocals);
                        if (composer.inserting) {
                            ComposeUtilsKt.updateCompositeKeyHash(key2, composer, key2, ComposeNode.SetCompositeKeyHash);
                        } else {
                            boolean eq2 = java.util.Objects.equals(composer.rememberedValue(), key2);
                            if (!eq2) {
                                ComposeUtilsKt.updateCompositeKeyHash(key2, composer, key2, ComposeNode.SetCompositeKeyHash);
                            }
                        }
                        ComposerKt.set(composer, mod2, ComposeNode.SetModifier);

                        // inner row with title + call
                        MeasurePolicy rowPolicyInner = RowLayoutKt.rowMeasurePolicy(horizArrangement, verticalAlign, composer, 48);
                        int k3 = composer.compoundKeyHash;
                        ComposeLayoutInfo loc3 = composer.currentCompositionLocalMap();
                        ModifierChain mod3 = ModifierMaterializer.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(uiApplier);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.set(composer, rowPolicyInner, ComposeNode.SetMeasurePolicy);
                        ComposerKt.set(composer, loc3, ComposeNode.SetResolvedCompositionLocals);
                        if (!composer.inserting) {
                            boolean eqV = java.util.Objects.equals(composer.rememberedValue(), k3);
                            if (!eqV) {
                                ComposeUtilsKt.updateCompositeKeyHash(k3, composer, k3, ComposeNode.SetCompositeKeyHash);
                            }
                        } else {
                            ComposeUtilsKt.updateCompositeKeyHash(k3, composer, k3, ComposeNode.SetCompositeKeyHash);
                        }
                        ComposerKt.set(composer, mod3, ComposeNode.SetModifier);

                        String titleStr = chatObj_ != null ? chatObj_.getDisplayTitle() : chatForTitle;
                        CompositionLocal appColorLocal = AppColorsKt.Local;
                        TextKt.Text(titleStr, null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                ((AppColors) composer.consume(appColorLocal)).textColor, composer, 0, 0, 65534);

                        composer.startReplaceableGroup(721815114);
                        // The call icon appears only for "dm" chats whose call-ready flag is true.
                        if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm") && callReady) {
                            SpacerKt.Spacer(composer, androidx.compose.foundation.layout.c_2.n(modifier, 6));
                            ImageVector phoneIcon = UnitConversionKt.callIcon();
                            String a11y = AppScreens.stringRes("presence.callReady", composer);
                            CompositionLocal stashKey = ContentColorKt.LocalContentColors;
                            long tint = ((ContentColors) composer.consume(stashKey)).iconTint;
                            IconKt.Icon(phoneIcon, a11y, androidx.compose.foundation.layout.c_2.j(modifier, 13), tint, composer, 384, 0);
                        }
                        // The first close ends the replaceable group and the second ends the inner
                        // row node. Closes must mirror the start order exactly.
                        composer.endGroup(false);
                        composer.endGroup(true);

                        // presence / status text
                        composer.startReplaceableGroup(-590205831);
                        // True means the subtitle is skipped; a null or blank string draws
                        // nothing.
                        boolean showSub = subtitleStr == null || TextUtils.isBlank(subtitleStr);
                        if (!showSub) {
                            ColorValue mutedTextColor = ((AppColors) composer.consume(appColorLocal)).mutedTextColor;
                            long realColor;
                            // When the peer is offline and nobody is typing, the tint comes from
                            // LocalContentColors. Otherwise the current content colour is used.
                            // Each branch uses its own group key.
                            boolean lowAlpha = !peerOnline_ && ((java.util.Map) typingState.getValue()).get(chatId_) == null;
                            if (lowAlpha) {
                                composer.startReplaceableGroup(-590196627);
                                realColor = ((ContentColors) composer.consume(ContentColorKt.LocalContentColors)).textTint;
                            } else {
                                composer.startReplaceableGroup(-590197114);
                                realColor = ContentColorKt.currentContentColor(composer);
                            }
                            composer.endGroup(false);
                            TextKt.Text(subtitleStr, null, realColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0,
                                    null, mutedTextColor, composer, 0, 0, 65530);
                        }
                        composer.endGroup(false);
                        // This closes the column. The next close ends the outer row, so the last
                        // node opened is the first one closed.
                        composer.endGroup(true); // column
                    }
                    composer.endGroup(true); // outer row
                }
                return unit;
            }
            // Any kind other than 0 lands here.
            default: {
                Composer composer = (Composer) maybeComposer;
                if ((((Number) maybeRealized).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                composer.startReplaceableGroup(1358900679);
                // In this branch $scope is the ContextScope given to the first constructor.
                ContextScope scopeParam = (ContextScope) chat;
                boolean keyChanged = composer.changedInstance(scopeParam);
                boolean changed2 = keyChanged | composer.changedInstance($app);
                changed2 |= composer.changed($chatId);
                changed2 |= composer.changed(callback3);
                Object chatCached = composer.rememberedValue();
                // The button callback is rebuilt only when the scope, app, chat id or onClick
                // changes. The two state holders are captured but are not keys.
                if (changed2 || chatCached == emptyObject) {
                    Object typingHolder2 = typingState;
                    Callback clickCb2 = $onClick;
                    Object fallbackHolder2 = $fallbackName;
                    Callback buttonCb = new OnboardingAction(scopeParam, (MutableState) typingHolder2, (MutableState) fallbackHolder2, $app, $chatId, clickCb2);
                    composer.updateRememberedValue(buttonCb);
                    chatCached = buttonCb;
                }
                Callback buttonClick = (Callback) chatCached;
                composer.endGroup(false);
                ButtonKt.Button(buttonClick, null, false, null, null, null, null, null, null, ComposableSingletons.ButtonContent, composer, 805306368, 510);
                return unit;
            }
        }
    }
}
