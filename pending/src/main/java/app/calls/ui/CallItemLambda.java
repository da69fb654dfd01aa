package app.calls.ui;

import app.update.ContactNameResolver;

import app.data.model.CallHistoryItem;
import app.data.model.User;

import app.call.ui.CallScreenLayout;
import material.CallSpacer;

import runtime.ComposerEmptyType;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerKt;

import callui.CallSelectLambda;
import callui.CallHeaderLambda;

import friends.ContactClickLambda;
import app.friends.NoOpAction;

import app.flow.Modifier;
import app.flow.ModifierChain;

import base.Unit;

import com.selvatix.app.EssApp;

import java.util.List;
import java.util.Map;

import lang.Intrinsics;
import lang.LambdaBase;

import functions.Callback;
import functions.Continuation;
import functions.Function4;

import app.coroutines.ContextScope;

import lazy.StateHolder;

import composeutil.ComposeUtilsKt;

import app.chat.screens.AppScreens;

import composable.ComposableLambdaKt;

import app.ui.InfoLabelContent;

import contactlist.ContactRowKt;

/**
 * Row renderer for a lazy list item. It is invoked with the item scope, the index into items, the
 * composer and the changed flags.
 */
public final class CallItemLambda extends LambdaBase implements Function4 {
    // 0 renders a call history row, 1 renders a contact row
    public final int variant;
    public final List items;
    public final ContextScope scope;
    public final EssApp app;
    public final Continuation onClick;

    /**
     * This argument order sets variant 1, so items must hold User objects. The other constructor's
     * order sets variant 0 and expects CallHistoryItem elements; a mismatch fails with a
     * ClassCastException at the cast.
     */
    public CallItemLambda(List list, ContextScope contextScope, EssApp essApp, Continuation continuation) {
        super(4);
        this.variant = 1;
        this.items = list;
        this.scope = contextScope;
        this.app = essApp;
        this.onClick = continuation;
    }

    public CallItemLambda(List list, EssApp essApp, Continuation continuation, ContextScope contextScope) {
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
                StateHolder stateHolder = (StateHolder) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int dirty;
                // Flags 4 and 2 record whether the scope changed or stayed the same. The composer
                // is asked only when the caller left both bits clear.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(stateHolder) ? 4 : 2);
                } else {
                    dirty = changedFlags;
                }
                // The index uses the same scheme, with 32 for changed and 16 for unchanged.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                // 146 is 128|16|2. The body is skipped only when both arguments are reported
                // unchanged, bit 1 is clear and the composer allows skipping.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CallHistoryItem callHistoryItem = (CallHistoryItem) this.items.get(index);
                    composer.startReplaceGroup(1546047895);
                    // Any kind other than "video", null included, is labelled as audio. Likewise,
                    // any direction other than "incoming" is labelled outgoing.
                    if (Intrinsics.areEqual(callHistoryItem.kind, "video")) {
                        kindLabel = ComposeUtilsKt.groupedString(composer, -642866167, "calls.video", composer, false);
                    } else {
                        kindLabel = ComposeUtilsKt.groupedString(composer, -642865463, "calls.audio", composer, false);
                    }
                    if (Intrinsics.areEqual(callHistoryItem.direction, "incoming")) {
                        directionLabel = ComposeUtilsKt.groupedString(composer, -642861812, "calls.incoming", composer, false);
                    } else {
                        directionLabel = ComposeUtilsKt.groupedString(composer, -642860148, "calls.outgoing", composer, false);
                    }
                    EssApp essApp = this.app;
                    Map statuses = (Map) ComposerKt.collectAsState(essApp.getSync().callStatuses, composer).getValue();
                    String peerId = callHistoryItem.peerId;
                    Object status = statuses.get(peerId);
                    Boolean bool = Boolean.TRUE;
                    // Ready when the sync map holds TRUE for the peer id or the peer's own
                    // callReady is TRUE. Null or FALSE in both places leaves it false.
                    boolean statusReady = Intrinsics.areEqual(status, bool);
                    User user = callHistoryItem.peer;
                    boolean ready = statusReady || (user != null ? Intrinsics.areEqual(user.callReady, bool) : false);
                    // The name comes from the peer object first, then from a lookup by id. With
                    // neither, the title falls back to the localized calls title.
                    if (user != null) {
                        name = ContactNameResolver.resolveName(user);
                    } else if (peerId != null) {
                        name = ContactNameResolver.lookupName(peerId, null, peerId);
                    } else {
                        name = null;
                    }
                    composer.startReplaceGroup(-642851947);
                    if (name == null) {
                        title = AppScreens.stringRes("calls.title", composer);
                    } else {
                        title = name;
                    }
                    composer.end(false);
                    Modifier modifier = Modifier.INSTANCE;
                    composer.startReplaceGroup(-642764019);
                    Continuation clickHandler = this.onClick;
                    // The non-short-circuit | keeps both changed() calls running on every pass, so
                    // the composer sees the same sequence of slots each time.
                    boolean changed = composer.changed(callHistoryItem) | composer.changed(clickHandler);
                    Object remembered = composer.rememberedValue();
                    // The select callback is rebuilt only on first composition, when nothing is
                    // remembered yet, or when the item or handler changes. Otherwise the
                    // remembered instance is reused.
                    if (changed || remembered == ComposerEmpty.EMPTY) {
                        remembered = new CallSelectLambda(callHistoryItem, clickHandler);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback callback = (Callback) remembered;
                    composer.end(false);
                    ModifierChain clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, callback, 7);
                    CallScreenLayout.CallActionButtons(
                            ComposableLambdaKt.rememberComposableLambda(-1160758281, new ScreenBodyLambda(title, ready), composer),
                            clickableModifier, null,
                            ComposableLambdaKt.rememberComposableLambda(-1797637292, new InfoLabelContent(kindLabel, directionLabel, callHistoryItem, 1), composer),
                            ComposableLambdaKt.rememberComposableLambda(853381235, new CallHeaderLambda(callHistoryItem, 3, title), composer),
                            ComposableLambdaKt.rememberComposableLambda(-790567534, new CallActionsContent(callHistoryItem, this.scope, essApp, title), composer),
                            null, 0.0f, 0.0f, composer, 224262, 452);
                    // A divider follows every row.
                    CallSpacer.divider(null, 0.0f, 0L, composer, 0, 7);
                    // Closes the group opened before the labels. The opens and ends in this branch
                    // must stay balanced.
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                StateHolder stateHolder = (StateHolder) obj;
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
                    dirty |= composer.changedInt(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    User user = (User) this.items.get(index);
                    composer.startReplaceGroup(1272778690);
                    composer.startReplaceGroup(41061451);
                    ContextScope contextScope = this.scope;
                    boolean scopeChanged = composer.changedInstance(contextScope);
                    EssApp essApp = this.app;
                    boolean appChanged = scopeChanged | composer.changedInstance(essApp);
                    Continuation clickHandler = this.onClick;
                    // Scope, app, handler and user are all keys, so a new click callback is built
                    // if any of them changes.
                    boolean changed = appChanged | composer.changed(clickHandler) | composer.changed(user);
                    Object remembered = composer.rememberedValue();
                    ComposerEmptyType composerEmptyType = ComposerEmpty.EMPTY;
                    if (changed || remembered == composerEmptyType) {
                        ContactClickLambda contactClickLambda = new ContactClickLambda(user, contextScope, essApp, clickHandler, 1);
                        composer.updateRememberedValue(contactClickLambda);
                        remembered = contactClickLambda;
                    }
                    Callback clickCallback = (Callback) remembered;
                    Object longClick = ComposeUtilsKt.endAndGetRemembered(composer, false, 41063165);
                    // The long-click action is a fixed no-op, stored once on first composition and
                    // reused afterwards.
                    if (longClick == composerEmptyType) {
                        longClick = NoOpAction.INSTANCE;
                        composer.updateRememberedValue(longClick);
                    }
                    Callback longClickCallback = (Callback) longClick;
                    composer.end(false);
                    ContactRowKt.contactRow(user, false, clickCallback, longClickCallback, composer, 3120);
                    CallSpacer.divider(null, 0.0f, 0L, composer, 0, 7);
                    composer.end(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
