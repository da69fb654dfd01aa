/*
 * Builds Compose UI for a chat header as a Function2 that takes a Composer and a changed-flags
 * int, with the behaviour chosen by kind. Kind 0 draws a clickable row: an initials avatar, then a
 * column with the title, an optional phone icon when calls are ready, and a subtitle (typing,
 * online, last seen recently). The subtitle is chosen from the typing map, the chat type and the
 * peer's presence. Kind 1 remembers an OnboardingAction built from the captured values and hands
 * it to a material3 Button as its onClick. The private static helpers wrap the Compose runtime
 * calls both branches share, and each group or node a branch opens is closed before that branch
 * returns.
 */
package app.chat;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import app.ui.theme.ContentColorKt;
import kotlin.Unit;
import app.auth.ui.OnboardingAction;
import app.ui.theme.AppColors;
import androidx.compose.material3.ButtonKt;
import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;
import app.chat.screens.AppScreens;
import kotlinx.coroutines.CoroutineScope;
import app.data.model.Chat;
import app.data.model.User;
import app.media.ComposableSingletons;
import app.sync.MessageRepository;
import app.ui.compose.ComposeUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

import com.selvatix.app.EssApp;

import java.util.List;

/**
 * Which constructor runs decides kind, and with it the runtime types held in $scope, typingState
 * and $fallbackName; invoke casts them to match its branch.
 */
public final class ChatHeader implements Function2 {

    /**
     * 0 selects the header-row branch; any other value selects the button branch. The constructors
     * only ever set 0 or 1.
     */
    public final int kind;
    /**
     * Holds a Chat, which may be null, when kind is 0, or a CoroutineScope when kind is 1.
     */
    public final Object $scope;
    /**
     * In kind 0 its value is read as a Map keyed by chat id, where any non-null entry means
     * someone is typing. In kind 1 it is a MutableState passed on to OnboardingAction.
     */
    public final State typingState;
    /**
     * A String title used when the chat is null (kind 0), or a MutableState (kind 1).
     */
    public final Object $fallbackName;
    public final EssApp $app;
    public final String $chatId;
    /**
     * In kind 0 it is the click handler of the whole outer row. In kind 1 it is a remember key and
     * an argument to OnboardingAction.
     */
    public final Function0 $onClick;

    /** Composer.Empty, ComposeUiNode's constructor and setters, and the layout constants used below. */
    private static final Object Empty = Composer.Companion.getEmpty();
    private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    private static final Alignment.Horizontal AlignmentStart = Alignment.Companion.getStart();
    private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
    private static final Arrangement.Vertical ArrangementTop = Arrangement.INSTANCE.getTop();

    /**
     * Sets kind 1. Here $scope holds a CoroutineScope and $fallbackName holds a MutableState, and
     * both are handed on to the button callback.
     */
    public ChatHeader(CoroutineScope scope, MutableState typingState, MutableState fallbackName, EssApp app, String chatId, Function0 onClick) {
        this.kind = 1;
        this.$scope = scope;
        this.$app = app;
        this.$chatId = chatId;
        this.$onClick = onClick;
        this.typingState = typingState;
        this.$fallbackName = fallbackName;
    }

    /**
     * Sets kind 0. chat may be null, in which case the title falls back to fallbackName and the
     * avatar URL is null.
     */
    public ChatHeader(EssApp app, Chat chat, String chatId, Function0 onClick, State typingState, String fallbackName) {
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
        Object emptyObject = Empty;
        Function0 callback3 = $onClick;
        Object chat = $scope;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) maybeComposer;
                // A changed-flags value whose low two bits equal 2, while the composer reports
                // skipping, lets the whole group be skipped with nothing emitted. Example: flags 2
                // with skipping true returns Unit at once; flags 2 with skipping false still
                // composes.
                if ((((Number) maybeRealized).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                EssApp app2 = $app;
                // Collecting conversationFlow as State makes a new emission recompose this lambda.
                // Its map then serves, with the chat, as a remember key, so callReady is
                // recomputed only when either of them changes.
                Object state$iv = collectAsState(app2.getSync().conversationFlow, composer).getValue();
                java.util.Map rootMap2 = (java.util.Map) state$iv;
                composer.startReplaceableGroup(-860116272);
                boolean changed = composer.changed(rootMap2);
                Chat chat2 = (Chat) chat;
                changed |= composer.changed(chat2);
                Object signal = composer.rememberedValue();
                // Recompute when a key changed, or when nothing is remembered yet, which on first
                // composition shows up as the Empty marker.
                if (changed || signal == emptyObject) {
                    MessageRepository repo2 = app2.getSync();
                    User peerVal = chat2 != null ? chat2.peer : null;
                    String chatIdStr = (peerVal != null) ? peerVal.id : null;
                    boolean onlineFlag = false;
                    {
                        // With no chat, no peer, or a blank peer id, the flag stays false.
                        if (chatIdStr == null || StringsKt.isBlank(chatIdStr)) {
                        } else {
                            // First source: the conversationFlow entry for the peer id must equal
                            // Boolean.TRUE, so a null or FALSE entry falls through to the scan.
                            // Example: map {"u1": true} with peer id "u1" gives true without
                            // scanning.
                            if (Intrinsics.areEqual(((java.util.Map) repo2.conversationFlow.getValue()).get(chatIdStr), Boolean.TRUE)) {
                                onlineFlag = true;
                            } else {
                                Object found = null;
                                // Second source: the first Chat in accountsState whose peer id
                                // equals the same id. Its peer's callReady must be Boolean.TRUE;
                                // no match, a null peer or a non-TRUE value leaves false.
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
                composer.endReplaceableGroup();

                // derived presence
                Chat chatObj_ = chat2;
                // True only when the chat and its peer both exist and isOnline is Boolean.TRUE; a
                // null isOnline counts as offline.
                boolean peerOnline_ = (chatObj_ != null && (chatObj_.peer != null)) ? Intrinsics.areEqual(chatObj_.peer.isOnline, Boolean.TRUE) : false;
                List reactionEmojis = ChatScreen.REACTION_EMOJIS;
                java.util.Map rootMap_ = (java.util.Map) typingState.getValue();
                String chatId_ = $chatId;
                String subtitleStr;
                // Precedence is a typing entry for this chat id, then online for a dm, then last
                // seen recently for any other dm, then null. Example: a group chat with a typing
                // entry gets "chat.typing"; a dm whose peer has isOnline null gets
                // "chat.lastSeenRecently"; a group chat with nobody typing gets no subtitle.
                if (rootMap_.get(chatId_) != null) {
                    subtitleStr = stringResource(composer, -860107665, "chat.typing", composer, false);
                } else if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm") && peerOnline_) {
                    subtitleStr = stringResource(composer, -860105201, "chat.online", composer, false);
                } else if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm")) {
                    subtitleStr = stringResource(composer, -860103175, "chat.lastSeenRecently", composer, false);
                } else {
                    // The null case still opens and closes a group of its own key, so each of the
                    // four cases takes a distinct group in the composition.
                    composer.startReplaceableGroup(-893336802);
                    composer.endReplaceableGroup();
                    subtitleStr = null;
                }

                Modifier modifier = Modifier.Companion;
                // Mask 7 has bits 1 and 2 set, so the helper passes enabled true and label null
                // whatever is given. The whole outer row therefore calls $onClick when tapped.
                Modifier clickMod = clickable(modifier, false, null, callback3, 7);
                {
                    Alignment.Vertical verticalAlign = CenterVertically;
                    Arrangement.Horizontal horizArrangement = ArrangementStart;
                    // The outer row lays out children from the start and centres them vertically;
                    // the column and inner row below use the same node set-up steps.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizArrangement, verticalAlign, composer, 48);
                    int compositeKey = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier resolvedMod = ComposedModifierKt.materializeModifier(composer, clickMod);
                    Function0 uiApplier = Constructor;
                    // On first composition (inserting) a new layout node is created from
                    // Constructor; on recomposition the existing node is reused. This node stays
                    // open until the endNode marked outer row.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(uiApplier);
                    } else {
                        composer.useNode();
                    }
                    RuntimeBridge.set(composer, rowPolicy, SetMeasurePolicy);
                    RuntimeBridge.set(composer, localMap, SetResolvedCompositionLocals);
                    // When inserting, the compound key hash is always written. On recomposition it
                    // is written only when the remembered value differs from the current hash,
                    // which updateCompositeKeyHash keeps up to date.
                    if (composer.getInserting()) {
                        updateCompositeKeyHash(compositeKey, composer, compositeKey, SetCompositeKeyHash);
                    } else {
                        boolean mismatch = !java.util.Objects.equals(composer.rememberedValue(), compositeKey);
                        if (mismatch) {
                            updateCompositeKeyHash(compositeKey, composer, compositeKey, SetCompositeKeyHash);
                        }
                    }
                    RuntimeBridge.set(composer, resolvedMod, SetModifier);

                    // avatar display
                    String representedAvatar;
                    // Avatar URL precedence is the chat's own avatarUrl, then its peer's
                    // avatarUrl, else null; a null chat gives null.
                    if (chatObj_ != null && chatObj_.avatarUrl != null) {
                        representedAvatar = chatObj_.avatarUrl;
                    } else if (chatObj_ == null) {
                        representedAvatar = null;
                    } else {
                        representedAvatar = (chatObj_.peer != null) ? chatObj_.peer.avatarUrl : null;
                    }
                    String chatForTitle = (String) fallbackName;
                    // With a null chat, fallbackName is cast to String, which matches what the
                    // kind-0 constructor stores.
                    String displayTitle = chatObj_ != null ? chatObj_.getDisplayTitle() : chatForTitle;
                    // The avatar is drawn at size 36 from the URL and title, followed by an 8-wide
                    // spacer before the text column.
                    ComposeUtils.InitialsAvatar(representedAvatar, displayTitle, 36, null, false, composer, 384, 24);
                    Spacer(composer, LayoutBridge.width(modifier, 8));

                    // nested column
                    {
                        // The column stacks the title row above the subtitle, top-arranged and
                        // start-aligned, with a plain Modifier.
                        MeasurePolicy boxColumn = ColumnKt.columnMeasurePolicy(ArrangementTop, AlignmentStart, composer, 0);
                        int key2 = composer.getCompoundKeyHash();
                        CompositionLocalMap local2 = composer.getCurrentCompositionLocalMap();
                        Modifier mod2 = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(uiApplier);
                        } else {
                            composer.useNode();
                        }
                        RuntimeBridge.set(composer, boxColumn, SetMeasurePolicy);
                        RuntimeBridge.set(composer, local2, SetResolvedCompositionLocals);
                        if (composer.getInserting()) {
                            updateCompositeKeyHash(key2, composer, key2, SetCompositeKeyHash);
                        } else {
                            boolean eq2 = java.util.Objects.equals(composer.rememberedValue(), key2);
                            if (!eq2) {
                                updateCompositeKeyHash(key2, composer, key2, SetCompositeKeyHash);
                            }
                        }
                        RuntimeBridge.set(composer, mod2, SetModifier);

                        // inner row with title + call
                        MeasurePolicy rowPolicyInner = RowKt.rowMeasurePolicy(horizArrangement, verticalAlign, composer, 48);
                        int k3 = composer.getCompoundKeyHash();
                        CompositionLocalMap loc3 = composer.getCurrentCompositionLocalMap();
                        Modifier mod3 = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(uiApplier);
                        } else {
                            composer.useNode();
                        }
                        RuntimeBridge.set(composer, rowPolicyInner, SetMeasurePolicy);
                        RuntimeBridge.set(composer, loc3, SetResolvedCompositionLocals);
                        // The same conditional hash write as the outer node, with the branches
                        // listed in the other order.
                        if (!composer.getInserting()) {
                            boolean eqV = java.util.Objects.equals(composer.rememberedValue(), k3);
                            if (!eqV) {
                                updateCompositeKeyHash(k3, composer, k3, SetCompositeKeyHash);
                            }
                        } else {
                            updateCompositeKeyHash(k3, composer, k3, SetCompositeKeyHash);
                        }
                        RuntimeBridge.set(composer, mod3, SetModifier);

                        String titleStr = chatObj_ != null ? chatObj_.getDisplayTitle() : chatForTitle;
                        CompositionLocal appColorLocal = ContentColorKt.LocalAppColors;
                        // Mask 65534 has bit 4 set, so the helper replaces the 0L colour with
                        // AppColors.text taken from LocalAppColors.
                        Text(titleStr, null, 0L, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null,
                                ((AppColors) composer.consume(appColorLocal)).text, composer, 0, 0, 65534);

                        composer.startReplaceableGroup(721815114);
                        // The phone icon appears only for dm chats whose remembered callReady is
                        // true. It sits after a 6-wide spacer, at size 13, tinted with iconTint
                        // and labelled with the presence.callReady string.
                        if (Intrinsics.areEqual(chatObj_ != null ? chatObj_.type : null, "dm") && callReady) {
                            Spacer(composer, LayoutBridge.width(modifier, 6));
                            ImageVector phoneIcon = callIcon();
                            String a11y = AppScreens.stringRes("presence.callReady", composer);
                            CompositionLocal stashKey = ContentColorKt.LocalAppColors;
                            long tint = ((AppColors) composer.consume(stashKey)).iconTint;
                            Material3Bridge.Icon(phoneIcon, a11y, LayoutBridge.size(modifier, 13), tint, composer, 384, 0);
                        }
                        composer.endReplaceableGroup();
                        composer.endNode();

                        // presence / status text
                        composer.startReplaceableGroup(-590205831);
                        // The subtitle is drawn only when it is non-null and not blank; showSub
                        // holds the opposite of that.
                        boolean showSub = subtitleStr == null || StringsKt.isBlank(subtitleStr);
                        if (!showSub) {
                            long mutedTextColor = ((AppColors) composer.consume(appColorLocal)).secondaryText;
                            long realColor;
                            // When the peer is offline and nobody is typing, the tint comes from
                            // LocalAppColors. Otherwise the current content colour is used.
                            // Each branch uses its own group key.
                            boolean lowAlpha = !peerOnline_ && ((java.util.Map) typingState.getValue()).get(chatId_) == null;
                            // Example: a dm whose peer is offline, with nobody typing, shows "last
                            // seen recently" in textTint. A typing entry or an online peer
                            // switches to the current content colour.
                            if (lowAlpha) {
                                composer.startReplaceableGroup(-590196627);
                                realColor = ((AppColors) composer.consume(ContentColorKt.LocalAppColors)).textTint;
                            } else {
                                composer.startReplaceableGroup(-590197114);
                                realColor = ContentColorKt.currentContentColor(composer);
                            }
                            composer.endReplaceableGroup();
                            // Mask 65530 has bit 4 clear, so the helper keeps realColor as the
                            // text colour rather than the style-slot argument.
                            Text(subtitleStr, null, realColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0,
                                    null, mutedTextColor, composer, 0, 0, 65530);
                        }
                        composer.endReplaceableGroup();
                        composer.endNode(); // column
                    }
                    composer.endNode(); // outer row
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) maybeComposer;
                if ((((Number) maybeRealized).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The button callback is remembered and rebuilt only when the scope, app, chat id
                // or onClick instance changes, or on first composition. typingState and
                // fallbackName are not keys.
                composer.startReplaceableGroup(1358900679);
                // In this branch $scope is the CoroutineScope given to the first constructor.
                CoroutineScope scopeParam = (CoroutineScope) chat;
                boolean keyChanged = composer.changedInstance(scopeParam);
                boolean changed2 = keyChanged | composer.changedInstance($app);
                changed2 |= composer.changed($chatId);
                changed2 |= composer.changed(callback3);
                Object chatCached = composer.rememberedValue();
                if (changed2 || chatCached == emptyObject) {
                    Object typingHolder2 = typingState;
                    Function0 clickCb2 = $onClick;
                    Object fallbackHolder2 = $fallbackName;
                    // The casts rely on the kind-1 constructor having stored MutableState values
                    // in typingState and $fallbackName.
                    Function0 buttonCb = new OnboardingAction(scopeParam, (MutableState) typingHolder2, (MutableState) fallbackHolder2, $app, $chatId, clickCb2);
                    composer.updateRememberedValue(buttonCb);
                    chatCached = buttonCb;
                }
                Function0 buttonClick = (Function0) chatCached;
                composer.endReplaceableGroup();
                // Mask 510 leaves bits 0 and 9 clear, so only onClick and the content
                // (ComposableSingletons.ButtonContent) are taken as given. Every other parameter
                // takes its default.
                ButtonKt.Button(buttonClick, null, false, null, null, null, null, null, null, ComposableSingletons.ButtonContent, composer, 805306368, 510);
                return unit;
            }
        }
    }

    /** flow.collectAsState() with the default (empty) coroutine context. */
    private static State collectAsState(StateFlow flow, Composer composer) {
        // Mask 1 makes the null context argument take its default.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    private static String stringResource(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // Wrapping the lookup in a group with a distinct key per call site keeps the subtitle
        // branches apart in the composition. The boolean argument is not read.
        composer.startReplaceableGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceableGroup();
        return text;
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // Storing the hash as the remembered value is what the later equality checks compare
        // against; the setter is then applied to the current node.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
    private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        // Example: mask 7 gives (7 & 1) != 0, so enabled is true, and (7 & 2) != 0, so the label
        // is null. Mask 0 would pass both arguments through unchanged.
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Icons.Filled.Call. */
    private static ImageVector callIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /**
     * material3 Text whose style slot carries a colour (an AppColors field): it colours the text
     * where no colour is given (mask bit 4), and the style itself stays LocalTextStyle's.
     */
    private static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, long styleColor, Composer composer, int changed, int changed1, int mask) {
        // Example: mask 65534 takes this branch and goes on as 65530; a caller passing 65530 keeps
        // its own colour. In both cases 65536 is OR-ed in before the call.
        if ((mask & 4) != 0) {
            color = styleColor;
            mask &= ~4;
        }
        Material3Bridge.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, null, composer, changed, changed1, mask | 65536);
    }
}
