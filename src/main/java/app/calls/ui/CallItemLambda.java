package app.calls.ui;

import app.update.ContactNameResolver;

import app.data.model.CallHistoryItem;
import app.data.model.User;

import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.FoundationBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

//PENDING(calls): import callui.CallSelectLambda;
//PENDING(calls): import callui.CallHeaderLambda;

import app.friends.LaunchRefreshAction;
import app.friends.NoOpAction;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chat.screens.AppScreens;

//PENDING(calls): import app.ui.InfoLabelContent;

import app.people.RequestHelper;

/**
 * Row renderer for a lazy list item. It is invoked with the item scope, the index into items, the
 * composer and the changed flags.
 */
public final class CallItemLambda extends Lambda implements Function4 {
    // 0 renders a call history row, 1 renders a contact row
    public final int variant;
    private static final Object EMPTY = Composer.Companion.getEmpty();
    public final List items;
    public final CoroutineScope scope;
    public final EssApp app;
    public final Function1 onClick;

    /**
     * This argument order sets variant 1, so items must hold User objects. The other constructor's
     * order sets variant 0 and expects CallHistoryItem elements; a mismatch fails with a
     * ClassCastException at the cast.
     */
    public CallItemLambda(List list, CoroutineScope contextScope, EssApp essApp, Function1 continuation) {
        super(4);
        this.variant = 1;
        this.items = list;
        this.scope = contextScope;
        this.app = essApp;
        this.onClick = continuation;
    }

    public CallItemLambda(List list, EssApp essApp, Function1 continuation, CoroutineScope contextScope) {
        super(4);
        this.variant = 0;
        this.items = list;
        this.app = essApp;
        this.onClick = continuation;
        this.scope = contextScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
//PENDING(calls):                 String directionLabel;
//PENDING(calls):                 String name;
//PENDING(calls):                 String title;
//PENDING(calls):                 String kindLabel;
//PENDING(calls):                 LazyItemScope stateHolder = (LazyItemScope) obj;
//PENDING(calls):                 int index = ((Number) obj2).intValue();
//PENDING(calls):                 Composer composer = (Composer) obj3;
//PENDING(calls):                 int changedFlags = ((Number) obj4).intValue();
//PENDING(calls):                 int dirty;
//PENDING(calls):                 // Flags 4 and 2 record whether the scope changed or stayed the same. The composer
//PENDING(calls):                 // is asked only when the caller left both bits clear.
//PENDING(calls):                 if ((changedFlags & 6) == 0) {
//PENDING(calls):                     dirty = changedFlags | (composer.changed(stateHolder) ? 4 : 2);
//PENDING(calls):                 } else {
//PENDING(calls):                     dirty = changedFlags;
//PENDING(calls):                 }
//PENDING(calls):                 // The index uses the same scheme, with 32 for changed and 16 for unchanged.
//PENDING(calls):                 if ((dirty & 48) == 0) {
//PENDING(calls):                     dirty |= composer.changed(index) ? 32 : 16;
//PENDING(calls):                 }
//PENDING(calls):                 // 146 is 128|16|2. The body is skipped only when both arguments are reported
//PENDING(calls):                 // unchanged, bit 1 is clear and the composer allows skipping.
//PENDING(calls):                 if ((dirty & 147) == 146 && composer.getSkipping()) {
//PENDING(calls):                     composer.skipToGroupEnd();
//PENDING(calls):                 } else {
//PENDING(calls):                     CallHistoryItem callHistoryItem = (CallHistoryItem) this.items.get(index);
//PENDING(calls):                     composer.startReplaceGroup(1546047895);
//PENDING(calls):                     // Any kind other than "video", null included, is labelled as audio. Likewise,
//PENDING(calls):                     // any direction other than "incoming" is labelled outgoing.
//PENDING(calls):                     if (Intrinsics.areEqual(callHistoryItem.kind, "video")) {
//PENDING(calls):                         kindLabel = groupedString(composer, -642866167, "calls.video", composer, false);
//PENDING(calls):                     } else {
//PENDING(calls):                         kindLabel = groupedString(composer, -642865463, "calls.audio", composer, false);
//PENDING(calls):                     }
//PENDING(calls):                     if (Intrinsics.areEqual(callHistoryItem.direction, "incoming")) {
//PENDING(calls):                         directionLabel = groupedString(composer, -642861812, "calls.incoming", composer, false);
//PENDING(calls):                     } else {
//PENDING(calls):                         directionLabel = groupedString(composer, -642860148, "calls.outgoing", composer, false);
//PENDING(calls):                     }
//PENDING(calls):                     EssApp essApp = this.app;
//PENDING(calls):                     Map statuses = (Map) collectAsState(essApp.getSync().callStatuses, composer).getValue();
//PENDING(calls):                     String peerId = callHistoryItem.peerId;
//PENDING(calls):                     Object status = statuses.get(peerId);
//PENDING(calls):                     Boolean bool = Boolean.TRUE;
//PENDING(calls):                     // Ready when the sync map holds TRUE for the peer id or the peer's own
//PENDING(calls):                     // callReady is TRUE. Null or FALSE in both places leaves it false.
//PENDING(calls):                     boolean statusReady = Intrinsics.areEqual(status, bool);
//PENDING(calls):                     User user = callHistoryItem.peer;
//PENDING(calls):                     boolean ready = statusReady || (user != null ? Intrinsics.areEqual(user.callReady, bool) : false);
//PENDING(calls):                     // The name comes from the peer object first, then from a lookup by id. With
//PENDING(calls):                     // neither, the title falls back to the localized calls title.
//PENDING(calls):                     if (user != null) {
//PENDING(calls):                         name = ContactNameResolver.displayNameFor(user);
//PENDING(calls):                     } else if (peerId != null) {
//PENDING(calls):                         name = ContactNameResolver.lookupName(peerId, null, peerId);
//PENDING(calls):                     } else {
//PENDING(calls):                         name = null;
//PENDING(calls):                     }
//PENDING(calls):                     composer.startReplaceGroup(-642851947);
//PENDING(calls):                     if (name == null) {
//PENDING(calls):                         title = AppScreens.stringRes("calls.title", composer);
//PENDING(calls):                     } else {
//PENDING(calls):                         title = name;
//PENDING(calls):                     }
//PENDING(calls):                     composer.endReplaceGroup();
//PENDING(calls):                     Modifier modifier = Modifier.Companion;
//PENDING(calls):                     composer.startReplaceGroup(-642764019);
//PENDING(calls):                     Function1 clickHandler = this.onClick;
//PENDING(calls):                     // The non-short-circuit | keeps both changed() calls running on every pass, so
//PENDING(calls):                     // the composer sees the same sequence of slots each time.
//PENDING(calls):                     boolean changed = composer.changed(callHistoryItem) | composer.changed(clickHandler);
//PENDING(calls):                     Object remembered = composer.rememberedValue();
//PENDING(calls):                     // The select callback is rebuilt only on first composition, when nothing is
//PENDING(calls):                     // remembered yet, or when the item or handler changes. Otherwise the
//PENDING(calls):                     // remembered instance is reused.
//PENDING(calls):                     if (changed || remembered == EMPTY) {
//PENDING(calls):                         remembered = new CallSelectLambda(callHistoryItem, clickHandler);
//PENDING(calls):                         composer.updateRememberedValue(remembered);
//PENDING(calls):                     }
//PENDING(calls):                     Function0 callback = (Function0) remembered;
//PENDING(calls):                     composer.endReplaceGroup();
//PENDING(calls):                     Modifier clickableModifier = clickable(modifier, false, null, callback, 7);
//PENDING(calls):                     Material3Bridge.ListItem(
//PENDING(calls):                             rememberComposableLambda(-1160758281, new ScreenBodyLambda(title, ready), composer),
//PENDING(calls):                             clickableModifier, null,
//PENDING(calls):                             rememberComposableLambda(-1797637292, new InfoLabelContent(kindLabel, directionLabel, callHistoryItem, 1), composer),
//PENDING(calls):                             rememberComposableLambda(853381235, new CallHeaderLambda(callHistoryItem, 3, title), composer),
//PENDING(calls):                             rememberComposableLambda(-790567534, new CallActionsContent(callHistoryItem, this.scope, essApp, title), composer),
//PENDING(calls):                             null, 0.0f, 0.0f, composer, 224262, 452);
//PENDING(calls):                     // A divider follows every row.
//PENDING(calls):                     Material3Bridge.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
//PENDING(calls):                     // Closes the group opened before the labels. The opens and ends in this branch
//PENDING(calls):                     // must stay balanced.
//PENDING(calls):                     composer.endReplaceGroup();
//PENDING(calls):                 }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope stateHolder = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(stateHolder) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    User user = (User) this.items.get(index);
                    composer.startReplaceGroup(1272778690);
                    composer.startReplaceGroup(41061451);
                    CoroutineScope contextScope = this.scope;
                    boolean scopeChanged = composer.changedInstance(contextScope);
                    EssApp essApp = this.app;
                    boolean appChanged = scopeChanged | composer.changedInstance(essApp);
                    Function1 clickHandler = this.onClick;
                    // Scope, app, handler and user are all keys, so a new click callback is built
                    // if any of them changes.
                    boolean changed = appChanged | composer.changed(clickHandler) | composer.changed(user);
                    Object remembered = composer.rememberedValue();
                    Object composerEmptyType = EMPTY;
                    if (changed || remembered == composerEmptyType) {
                        LaunchRefreshAction contactClickLambda = new LaunchRefreshAction(user, contextScope, essApp, clickHandler, 1);
                        composer.updateRememberedValue(contactClickLambda);
                        remembered = contactClickLambda;
                    }
                    Function0 clickCallback = (Function0) remembered;
                    Object longClick = endAndGetRemembered(composer, false, 41063165);
                    // The long-click action is a fixed no-op, stored once on first composition and
                    // reused afterwards.
                    if (longClick == composerEmptyType) {
                        longClick = NoOpAction.INSTANCE;
                        composer.updateRememberedValue(longClick);
                    }
                    Function0 longClickCallback = (Function0) longClick;
                    composer.endReplaceGroup();
                    RequestHelper.UserRow(user, false, clickCallback, longClickCallback, composer, 3120);
                    Material3Bridge.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /** The project string for id, looked up inside a replace group with the given key. */
    private static String groupedString(Composer composer, int key, String id, Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }

    /** Ends the current replace group, starts the next one with key and returns its remembered value. */
    private static Object endAndGetRemembered(Composer composer, boolean unused, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** flow.collectAsState() with the default (empty) coroutine context. */
    private static State collectAsState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
    private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** rememberComposableLambda(key, tracked = true, block) with the changed flags of its inline form. */
    @SuppressWarnings("unchecked")
    private static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
