/*
 * Supplies lazy-list item content by kind. Kind 0 reads messages as Message values, selectedIds as
 * the current user id and conversationId as the chat id String. It renders a MessageBubble with
 * seven callbacks, where retry and edit are null unless their conditions hold. Any other kind
 * reads messages as User values, selectedIds as a Set of ids and conversationId as a Function1. It
 * renders a UserRow with refresh and save callbacks, followed by a divider. Each callback sits in
 * its own keyed group and is rebuilt only when its listed inputs differ.
 */
package app.chat;

import app.data.model.Message;
import app.data.model.User;

import app.auth.ui.MessageStateAction;

import app.calls.ui.LaunchLambda;

import app.friends.LaunchRefreshAction;
import app.friends.LaunchSaveAction;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.people.RequestHelper;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fields are shared across kinds but cast differently per branch, so values built for one kind
 * throw ClassCastException under another.
 */
public final class MessageListContent extends Lambda implements Function4 {
    private static final Object EMPTY = Composer.Companion.getEmpty();

    public final int kind;
    public final List messages;
    /**
     * A String user id for kind 0, and a Set of user ids for any other kind.
     */
    public final Object selectedIds;
    public final CoroutineScope scope;
    public final com.selvatix.app.EssApp app;
    /**
     * A String chat id for kind 0, and a Function1 for any other kind.
     */
    public final Object conversationId;
    /**
     * For kind 0, textState and errorState feed the edit action, readState and textState feed the
     * select action, and sentState feeds the message-state action; for other kinds all four go to
     * LaunchSaveAction.
     */
    public final MutableState textState;
    public final MutableState errorState;
    public final MutableState readState;
    public final MutableState sentState;

    public MessageListContent(List messages, Object selectedIds, CoroutineScope scope, com.selvatix.app.EssApp app, Object conversationId, MutableState textState, MutableState errorState, MutableState readState, MutableState sentState, int kind) {
        super(4);
        this.kind = kind;
        this.messages = messages;
        this.selectedIds = selectedIds;
        this.scope = scope;
        this.app = app;
        this.conversationId = conversationId;
        this.textState = textState;
        this.errorState = errorState;
        this.readState = readState;
        this.sentState = sentState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the caller left the scope bits (mask 6) or the index bits (mask 48) unset,
                // they are filled from composer.changed: 4 or 32 for true, 2 or 16 for
                // false.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 147 is 1|2|16|128 and 146 is 2|16|128. The body is skipped only when both checks
                // gave the false value (2 and 16), bit 128 is set, bit 1 is clear and composer.getSkipping()
                // is true.
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The item is fetched only when the body runs, so skipped items never read the
                    // list.
                    Message message = (Message) this.messages.get(index);
                    composer.startReplaceGroup(-1104955642);
                    String currentUserId = (String) this.selectedIds;
                    // The same sender comparison is made twice: isOwn goes to MessageBubble, and
                    // isOwnForRetry gates the retry callback.
                    boolean isOwn = Intrinsics.areEqual(message.senderId, currentUserId);
                    composer.startReplaceGroup(-589830084);
                    boolean isOwnForRetry = Intrinsics.areEqual(message.senderId, currentUserId);
                    Object empty = EMPTY;
                    com.selvatix.app.EssApp essApp = this.app;
                    CoroutineScope contextScope = this.scope;
                    // onRetry stays null unless the message is the current user's own and its
                    // status is exactly "failed". MessageBubble receives null for every other
                    // message.
                    Function0 onRetry = null;
                    if (isOwnForRetry && Intrinsics.areEqual(message.status, "failed")) {
                        // This inner startReplaceGroup/endReplaceGroup pair runs only when the retry callback is built.
                        // The outer group keyed -589830084 is closed after the if, so the calls
                        // match on both paths.
                        composer.startReplaceGroup(-589827698);
                        // Every callback below follows one pattern: the stored object is rebuilt
                        // when any input check is true or the stored value equals Composer.Empty, and is
                        // reused otherwise. Using | instead of || makes every check run even after
                        // one is true.
                        boolean retryChanged = composer.changedInstance(contextScope) | composer.changedInstance(essApp) | composer.changedInstance(message);
                        Object retry = composer.rememberedValue();
                        if (retryChanged || retry == empty) {
                            // RetryAction kind 0 launches a ChatSender coroutine for this message.
                            retry = new RetryAction(contextScope, essApp, message, 0);
                            composer.updateRememberedValue(retry);
                        }
                        onRetry = (Function0) retry;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589819977);
                    boolean scopeChanged = composer.changedInstance(contextScope) | composer.changedInstance(essApp);
                    String chatId = (String) this.conversationId;
                    // The react callback is rebuilt when scope, app, chat id or message differ;
                    // the scope and app checks are combined first and then ORed with the rest.
                    boolean reactChanged = scopeChanged | composer.changed(chatId) | composer.changedInstance(message);
                    Object react = composer.rememberedValue();
                    if (reactChanged || react == empty) {
                        // SendCallbackAction kind 0 requires a non-null String emoji when called.
                        react = new SendCallbackAction(contextScope, essApp, chatId, message, 0);
                        composer.updateRememberedValue(react);
                    }
                    Function1 onReact = (Function1) react;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589812978);
                    // Edit needs both the current user as sender and kind exactly "text"; an own
                    // message with any other kind value leaves onEdit null.
                    boolean canEdit = Intrinsics.areEqual(message.senderId, currentUserId) && Intrinsics.areEqual(message.kind, "text");
                    MutableState textState = this.textState;
                    Function0 onEdit = null;
                    if (canEdit) {
                        composer.startReplaceGroup(-589810716);
                        boolean editChanged = composer.changedInstance(message);
                        Object edit = composer.rememberedValue();
                        if (editChanged || edit == empty) {
                            // BindTextAction kind 0 writes the message id into textState and its
                            // text into errorState.
                            edit = new BindTextAction(message, textState, this.errorState, 0);
                            composer.updateRememberedValue(edit);
                        }
                        onEdit = (Function0) edit;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589804431);
                    boolean launchChanged = composer.changedInstance(contextScope) | composer.changedInstance(essApp) | composer.changed(chatId) | composer.changedInstance(message);
                    Object launch = composer.rememberedValue();
                    if (launchChanged || launch == empty) {
                        launch = new LaunchLambda(contextScope, essApp, chatId, message);
                        composer.updateRememberedValue(launch);
                    }
                    Function0 onLaunch = (Function0) launch;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589799702);
                    boolean selectChanged = composer.changedInstance(message);
                    Object select = composer.rememberedValue();
                    if (selectChanged || select == empty) {
                        // The arguments shift slots: the action's textState field receives
                        // readState and its errorState field receives textState. Kind 1 therefore
                        // stores the Message in readState and sets textState to null.
                        select = new BindTextAction(message, this.readState, textState, 1);
                        composer.updateRememberedValue(select);
                    }
                    Function0 onSelect = (Function0) select;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589795211);
                    boolean stateChanged = composer.changedInstance(message);
                    Object messageStateAction = composer.rememberedValue();
                    if (stateChanged || messageStateAction == empty) {
                        messageStateAction = new MessageStateAction(message, 2, this.sentState);
                        composer.updateRememberedValue(messageStateAction);
                    }
                    Function0 onMessageState = (Function0) messageStateAction;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-589793212);
                    boolean toggleChanged = composer.changedInstance(contextScope) | composer.changedInstance(essApp) | composer.changed(chatId) | composer.changedInstance(message);
                    Object toggle = composer.rememberedValue();
                    if (toggleChanged || toggle == empty) {
                        // SendCallbackAction kind 1 expects a Boolean when called.
                        toggle = new SendCallbackAction(contextScope, essApp, chatId, message, 1);
                        composer.updateRememberedValue(toggle);
                    }
                    Function1 onToggle = (Function1) toggle;
                    composer.endReplaceGroup();
                    ChatScreen.MessageBubble(message, isOwn, onRetry, onReact, onEdit, onLaunch, onSelect, onMessageState, onToggle, composer, 0);
                    // Closes the item group keyed -1104955642, after all seven callback groups.
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // In this branch the messages list holds User values.
                    User user = (User) this.messages.get(index);
                    composer.startReplaceGroup(1271780707);
                    // True when the user's id is absent from the Set.
                    boolean notSelected = !((Set) this.selectedIds).contains(user.id);
                    composer.startReplaceGroup(41029739);
                    CoroutineScope contextScope = this.scope;
                    boolean scopeChanged = composer.changedInstance(contextScope) | composer.changedInstance(this.app);
                    // conversationId is cast to Function1 in this branch and becomes part of the
                    // refresh action.
                    Function1 onUserAction = (Function1) this.conversationId;
                    // user is compared with changed, which uses equals, rather than
                    // changedInstance, which compares identity.
                    boolean refreshChanged = scopeChanged | composer.changed(onUserAction) | composer.changed(user);
                    Object refresh = composer.rememberedValue();
                    Object empty = EMPTY;
                    if (refreshChanged || refresh == empty) {
                        refresh = new LaunchRefreshAction(user, contextScope, this.app, onUserAction, 0);
                        composer.updateRememberedValue(refresh);
                    }
                    Function0 onRefresh = (Function0) refresh;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(41031468);
                    boolean saveChanged = composer.changedInstance(contextScope) | composer.changedInstance(this.app) | composer.changed(user);
                    Object save = composer.rememberedValue();
                    if (saveChanged || save == empty) {
                        // All four MutableStates go to LaunchSaveAction, but the callback is not
                        // rebuilt when they change.
                        save = new LaunchSaveAction(user, contextScope, this.app, this.textState, this.errorState, this.readState, this.sentState);
                        composer.updateRememberedValue(save);
                    }
                    Function0 onSave = (Function0) save;
                    composer.endReplaceGroup();
                    RequestHelper.UserRow(user, notSelected, onRefresh, onSave, composer, 0);
                    // A divider follows every row, including the last.
                    Material3Bridge.HorizontalDivider(null, 0.0F, 0L, composer, 0, 7);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
