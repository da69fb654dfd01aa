package app.chat;

import app.data.model.Message;
import app.data.model.User;

import app.auth.ui.MessageStateAction;

import app.calls.ui.LaunchLambda;

import app.friends.LaunchRefreshAction;
import app.friends.LaunchSaveAction;

import app.people.RequestHelper;

import F.a1_2;

import J.b0_2;

import java.util.List;
import java.util.Set;

/**
 * Per-item content for two lists selected by kind. Kind 0 renders Message rows; selectedIds must
 * be the current user's id String and conversationId the chat id String. Any other kind renders
 * User rows; selectedIds must be a Set of ids and conversationId a one-argument callback. A wrong
 * pairing throws ClassCastException.
 */
public final class MessageListContent extends l4.l_2 implements k4.g_2 {
    public final int kind;
    public final List messages;
    public final Object selectedIds;
    public final B4.c_2 scope;
    public final com.selvatix.app.EssApp app;
    public final Object conversationId;
    public final b0_2 textState;
    public final b0_2 errorState;
    public final b0_2 readState;
    public final b0_2 sentState;

    public MessageListContent(List messages, Object selectedIds, B4.c_2 scope, com.selvatix.app.EssApp app, Object conversationId, b0_2 textState, b0_2 errorState, b0_2 readState, b0_2 sentState, int kind) {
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
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                s.c_2 itemScope = (s.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the caller left the scope bits (mask 6) or the index bits (mask 48) unset,
                // they are filled from composer.f and composer.d: 4 or 32 for true, 2 or 16 for
                // false.
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                // 147 is 1|2|16|128 and 146 is 2|16|128. The body is skipped only when both checks
                // gave the false value (2 and 16), bit 128 is set, bit 1 is clear and composer.B()
                // is true.
                if ((changed & 147) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // index comes from the caller and must lie within messages, otherwise get
                    // throws IndexOutOfBoundsException.
                    Message message = (Message) this.messages.get(index);
                    composer.V(-1104955642);
                    String currentUserId = (String) this.selectedIds;
                    boolean isOwn = l4.k_2.a(message.senderId, currentUserId);
                    composer.V(-589830084);
                    boolean isOwnForRetry = l4.k_2.a(message.senderId, currentUserId);
                    J.V_2 empty = J.l_2.a;
                    com.selvatix.app.EssApp essApp = this.app;
                    B4.c_2 contextScope = this.scope;
                    // onRetry stays null unless the message is the current user's own and its
                    // status is exactly "failed". MessageRow receives null for every other
                    // message.
                    k4.a_2 onRetry = null;
                    if (isOwnForRetry && l4.k_2.a(message.status, "failed")) {
                        // This inner V/p(false) pair runs only when the retry callback is built.
                        // The outer group keyed -589830084 is closed after the if, so the calls
                        // match on both paths.
                        composer.V(-589827698);
                        // Every callback below follows one pattern: the stored object is rebuilt
                        // when any input check is true or the stored value equals J.l_2.a, and is
                        // reused otherwise. Using | instead of || makes every check run even after
                        // one is true.
                        boolean retryChanged = composer.h(contextScope) | composer.h(essApp) | composer.h(message);
                        Object retry = composer.K();
                        if (retryChanged || retry == empty) {
                            retry = new RetryAction(contextScope, essApp, message, 0);
                            composer.f0(retry);
                        }
                        onRetry = (k4.a_2) retry;
                        composer.p(false);
                    }
                    composer.p(false);
                    composer.V(-589819977);
                    boolean scopeChanged = composer.h(contextScope) | composer.h(essApp);
                    String chatId = (String) this.conversationId;
                    boolean reactChanged = scopeChanged | composer.f(chatId) | composer.h(message);
                    Object react = composer.K();
                    if (reactChanged || react == empty) {
                        react = new SendCallbackAction(contextScope, essApp, chatId, message, 0);
                        composer.f0(react);
                    }
                    k4.c_2 onReact = (k4.c_2) react;
                    composer.p(false);
                    composer.V(-589812978);
                    // Editing is offered only for the current user's messages whose kind is
                    // "text"; onEdit is null for all others.
                    boolean canEdit = l4.k_2.a(message.senderId, currentUserId) && l4.k_2.a(message.kind, "text");
                    b0_2 textState = this.textState;
                    k4.a_2 onEdit = null;
                    if (canEdit) {
                        composer.V(-589810716);
                        boolean editChanged = composer.h(message);
                        Object edit = composer.K();
                        if (editChanged || edit == empty) {
                            // Kind 0 writes the message id into textState and the message text
                            // into errorState.
                            edit = new BindTextAction(message, textState, this.errorState, 0);
                            composer.f0(edit);
                        }
                        onEdit = (k4.a_2) edit;
                        composer.p(false);
                    }
                    composer.p(false);
                    composer.V(-589804431);
                    boolean launchChanged = composer.h(contextScope) | composer.h(essApp) | composer.f(chatId) | composer.h(message);
                    Object launch = composer.K();
                    if (launchChanged || launch == empty) {
                        launch = new LaunchLambda(contextScope, essApp, chatId, message);
                        composer.f0(launch);
                    }
                    k4.a_2 onLaunch = (k4.a_2) launch;
                    composer.p(false);
                    composer.V(-589799702);
                    boolean selectChanged = composer.h(message);
                    Object select = composer.K();
                    if (selectChanged || select == empty) {
                        // Kind 1 receives readState and textState in that order. The message goes
                        // into readState and textState is set to null.
                        select = new BindTextAction(message, this.readState, textState, 1);
                        composer.f0(select);
                    }
                    k4.a_2 onSelect = (k4.a_2) select;
                    composer.p(false);
                    composer.V(-589795211);
                    boolean stateChanged = composer.h(message);
                    Object messageStateAction = composer.K();
                    if (stateChanged || messageStateAction == empty) {
                        messageStateAction = new MessageStateAction(message, 2, this.sentState);
                        composer.f0(messageStateAction);
                    }
                    k4.a_2 onMessageState = (k4.a_2) messageStateAction;
                    composer.p(false);
                    composer.V(-589793212);
                    boolean toggleChanged = composer.h(contextScope) | composer.h(essApp) | composer.f(chatId) | composer.h(message);
                    Object toggle = composer.K();
                    if (toggleChanged || toggle == empty) {
                        toggle = new SendCallbackAction(contextScope, essApp, chatId, message, 1);
                        composer.f0(toggle);
                    }
                    k4.c_2 onToggle = (k4.c_2) toggle;
                    composer.p(false);
                    ChatScreen.MessageRow(message, isOwn, onRetry, onReact, onEdit, onLaunch, onSelect, onMessageState, onToggle, composer, 0);
                    composer.p(false);
                }
                return X3.B_2.a;
            }
            default: {
                s.c_2 itemScope = (s.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // Other kinds: list items are Users and selectedIds must be a Set, otherwise
                    // the casts throw.
                    User user = (User) this.messages.get(index);
                    composer.V(1271780707);
                    // True for every user whose id is absent from the set, including when the set
                    // is empty.
                    boolean notSelected = !((Set) this.selectedIds).contains(user.id);
                    composer.V(41029739);
                    B4.c_2 contextScope = this.scope;
                    boolean scopeChanged = composer.h(contextScope) | composer.h(this.app);
                    // In this kind conversationId carries a one-argument callback rather than an
                    // id. It is part of the refresh check, so a new callback rebuilds the refresh
                    // action.
                    k4.c_2 onUserAction = (k4.c_2) this.conversationId;
                    boolean refreshChanged = scopeChanged | composer.f(onUserAction) | composer.f(user);
                    Object refresh = composer.K();
                    J.V_2 empty = J.l_2.a;
                    if (refreshChanged || refresh == empty) {
                        refresh = new LaunchRefreshAction(user, contextScope, this.app, onUserAction, 0);
                        composer.f0(refresh);
                    }
                    k4.a_2 onRefresh = (k4.a_2) refresh;
                    composer.p(false);
                    composer.V(41031468);
                    boolean saveChanged = composer.h(contextScope) | composer.h(this.app) | composer.f(user);
                    Object save = composer.K();
                    if (saveChanged || save == empty) {
                        // The save action receives all four state holders along with the user,
                        // scope and app.
                        save = new LaunchSaveAction(user, contextScope, this.app, this.textState, this.errorState, this.readState, this.sentState);
                        composer.f0(save);
                    }
                    k4.a_2 onSave = (k4.a_2) save;
                    composer.p(false);
                    RequestHelper.UserRow(user, notSelected, onRefresh, onSave, composer, 0);
                    a1_2.c(null, 0.0F, 0L, composer, 0, 7);
                    composer.p(false);
                }
                return X3.B_2.a;
            }
        }
    }
}
