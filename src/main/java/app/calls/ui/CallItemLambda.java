/*
 * Draws one lazy-list row per index in one of two forms fixed at construction: a call history
 * entry or a user entry. Each invoke reads the index and changed flags and skips when the composer
 * reports nothing new. Otherwise it fetches items.get(index), remembers a click callback keyed on
 * what that callback captures, and emits the row and then a divider. Call history rows also
 * collect the app's conversation flow to decide whether the peer is ready. The private helpers at
 * the end wrap keyed string lookup, flow collection, clickable modifiers and remembered lambdas.
 */
package app.calls.ui;

import app.update.ContactNameResolver;

import app.data.model.CallHistoryItem;
import app.data.model.User;

import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.FoundationBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.calls.ui.CallSelectLambda;
import app.calls.ui.CallHeaderLambda;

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

import app.ui.InfoLabelContent;

import app.people.RequestHelper;

public final class CallItemLambda extends Lambda implements Function4 {
    // 0 renders a call history row, 1 renders a contact row
    public final int variant;
    /**
     * Value that rememberedValue returns for a slot with nothing stored yet; a match marks the
     * first composition there, so the callback must be created.
     */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * Elements are cast to CallHistoryItem when variant is 0 and to User otherwise, so a list of
     * the wrong type throws ClassCastException on first render.
     */
    public final List items;
    public final CoroutineScope scope;
    public final EssApp app;
    public final Function1 onClick;

    /**
     * Argument order alone picks the form: list, scope, app, handler gives user rows (variant 1).
     * super(4) declares invoke's four arguments.
     */
    public CallItemLambda(List list, CoroutineScope contextScope, EssApp essApp, Function1 continuation) {
        super(4);
        this.variant = 1;
        this.items = list;
        this.scope = contextScope;
        this.app = essApp;
        this.onClick = continuation;
    }

    /**
     * List, app, handler, scope gives call history rows (variant 0).
     */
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
                String directionLabel;
                String name;
                String title;
                String kindLabel;
                LazyItemScope stateHolder = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                // When the caller left the scope's bits (mask 6) unset, the composer decides: 4 if
                // it changed, 2 if not. For example, flags 0 with an unchanged scope become 2.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(stateHolder) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                // The index uses mask 48: 32 if it changed, 16 if not. Flags 0 with nothing
                // changed end as 2 | 16 = 18.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Skipping needs bits 2, 16 and 128 set and bit 1 clear under mask 147, plus a
                // composer that allows skipping; the 18 from the example fails this test, so the
                // row is redrawn.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CallHistoryItem callHistoryItem = (CallHistoryItem) this.items.get(index);
                    composer.startReplaceGroup(1546047895);
                    // Any kind other than exactly "video", null included, is labelled audio, and
                    // any direction other than "incoming" is labelled outgoing; each lookup has
                    // its own keyed group.
                    if (Intrinsics.areEqual(callHistoryItem.kind, "video")) {
                        kindLabel = groupedString(composer, -642866167, "calls.video", composer, false);
                    } else {
                        kindLabel = groupedString(composer, -642865463, "calls.audio", composer, false);
                    }
                    if (Intrinsics.areEqual(callHistoryItem.direction, "incoming")) {
                        directionLabel = groupedString(composer, -642861812, "calls.incoming", composer, false);
                    } else {
                        directionLabel = groupedString(composer, -642860148, "calls.outgoing", composer, false);
                    }
                    EssApp essApp = this.app;
                    // Collecting the flow subscribes the row, so each new map recomposes it and
                    // refreshes the ready flag.
                    Map statuses = (Map) collectAsState(essApp.getSync().conversationFlow, composer).getValue();
                    String peerId = callHistoryItem.peerId;
                    Object status = statuses.get(peerId);
                    Boolean bool = Boolean.TRUE;
                    // Ready holds only when the map gives Boolean.TRUE for the peer or the
                    // attached peer's callReady is TRUE; a missing entry with callReady null or
                    // false gives false.
                    boolean statusReady = Intrinsics.areEqual(status, bool);
                    User user = callHistoryItem.peer;
                    boolean ready = statusReady || (user != null ? Intrinsics.areEqual(user.callReady, bool) : false);
                    // The name comes from the attached peer's display name first, then from a
                    // lookup by peerId, and is null when the item has neither.
                    if (user != null) {
                        name = ContactNameResolver.displayNameFor(user);
                    } else if (peerId != null) {
                        name = ContactNameResolver.lookupName(peerId, null, peerId);
                    } else {
                        name = null;
                    }
                    composer.startReplaceGroup(-642851947);
                    // A null name falls back to the localized calls.title string, looked up inside
                    // its own keyed group.
                    if (name == null) {
                        title = AppScreens.stringRes("calls.title", composer);
                    } else {
                        title = name;
                    }
                    composer.endReplaceGroup();
                    Modifier modifier = Modifier.Companion;
                    composer.startReplaceGroup(-642764019);
                    Function1 clickHandler = this.onClick;
                    // The non-short-circuit | runs both changed checks on every composition, which
                    // keeps slot positions aligned. The callback is rebuilt only on first
                    // composition or when the item or handler changed.
                    boolean changed = composer.changed(callHistoryItem) | composer.changed(clickHandler);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == EMPTY) {
                        remembered = new CallSelectLambda(callHistoryItem, clickHandler);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 callback = (Function0) remembered;
                    composer.endReplaceGroup();
                    // Mask 7 sets bits 1 and 2, so the false and null passed here are replaced: (7
                    // & 1) != 0 makes enabled true, and (7 & 2) != 0 keeps the label null.
                    Modifier clickableModifier = clickable(modifier, false, null, callback, 7);
                    // Each slot lambda is remembered under its own fixed key. They show the title
                    // with the ready flag, the kind and direction labels, a header from the item
                    // and title, and a launch action capturing the scope and app.
                    Material3Bridge.ListItem(
                            rememberComposableLambda(-1160758281, new ScreenBodyLambda(title, ready), composer),
                            clickableModifier, null,
                            rememberComposableLambda(-1797637292, new InfoLabelContent(kindLabel, directionLabel, callHistoryItem, 1), composer),
                            rememberComposableLambda(853381235, new CallHeaderLambda(callHistoryItem, 3, title), composer),
                            rememberComposableLambda(-790567534, new LaunchContentLambda(callHistoryItem, this.scope, essApp, title), composer),
                            null, 0.0f, 0.0f, composer, 224262, 452);
                    Material3Bridge.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7);
                    composer.endReplaceGroup();
                }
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
                    // Scope and app are compared by instance, and the handler and user by
                    // equality. All four checks run every time because of the non-short-circuit |,
                    // and any change rebuilds the click action.
                    boolean scopeChanged = composer.changedInstance(contextScope);
                    EssApp essApp = this.app;
                    boolean appChanged = scopeChanged | composer.changedInstance(essApp);
                    Function1 clickHandler = this.onClick;
                    boolean changed = appChanged | composer.changed(clickHandler) | composer.changed(user);
                    Object remembered = composer.rememberedValue();
                    Object composerEmptyType = EMPTY;
                    if (changed || remembered == composerEmptyType) {
                        LaunchRefreshAction contactClickLambda = new LaunchRefreshAction(user, contextScope, essApp, clickHandler, 1);
                        composer.updateRememberedValue(contactClickLambda);
                        remembered = contactClickLambda;
                    }
                    Function0 clickCallback = (Function0) remembered;
                    // Ends the click callback's group and opens one for the long-press callback.
                    // That callback has no inputs to compare, so NoOpAction is stored on first
                    // composition and reused afterwards.
                    Object longClick = endAndGetRemembered(composer, false, 41063165);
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
        // A keyed group around the lookup lets each branch of a conditional string choice keep a
        // distinct slot when the condition flips.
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
        // Example: mask 7 with enabled false and any label gives enabled true and label null,
        // while mask 0 passes both arguments through unchanged.
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** rememberComposableLambda(key, tracked = true, block) with the changed flags of its inline form. */
    @SuppressWarnings("unchecked")
    private static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
