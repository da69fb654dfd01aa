package app.chat;

import app.data.model.Chat;
import app.data.model.Message;

import app.auth.ui.FilterToggleAction;

import app.ui.theme.AppColors;
import app.ui.theme.ContentColorKt;

import J.b0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the conversation screen, given padding by its caller. It draws the message list and,
 * while messageState holds a message, a picker of the other chats.
 */
public final class ConversationScreen implements k4.f_2 {
    public final s.v_2 bodyState;
    public final b0_2 searchState;
    public final String query;
    public final B4.c_2 scope;
    public final com.selvatix.app.EssApp app;
    public final String conversationId;
    public final b0_2 stateA;
    public final b0_2 stateB;
    public final b0_2 stateC;
    public final b0_2 messageState;
    public final b0_2 itemsState;

    public ConversationScreen(s.v_2 bodyState, b0_2 searchState, String query, B4.c_2 scope, com.selvatix.app.EssApp app, String conversationId, b0_2 stateA, b0_2 stateB, b0_2 stateC, b0_2 messageState, b0_2 itemsState) {
        this.bodyState = bodyState;
        this.searchState = searchState;
        this.query = query;
        this.scope = scope;
        this.app = app;
        this.conversationId = conversationId;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.messageState = messageState;
        this.itemsState = itemsState;
    }

    @Override
    public final Object h(Object paddingArg, Object composerArg, Object changedArg) {
        r.P_2 padding = (r.P_2) paddingArg;
        J.p_2 composer = (J.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        l4.k_2.f("padding", padding);
        // Skip check on the padding argument: 19 is 1|2|16 and 18 is 2|16. The body is skipped
        // only when padding got the false value (2), bit 16 is set, bit 1 is clear and
        // composer.B() is true.
        if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            V.q_2 listModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                    ((AppColors) composer.k(ContentColorKt.LocalAppColors)).background, c0.I_2.a_3), padding), 12, 8);
            r.b_2 arrangement = r.k_2.a;
            r.h_2 spacing = new r.h_2(6);
            composer.V(-1965731456);
            b0_2 searchState = this.searchState;
            // The list content is rebuilt when the search state, query, scope, app or chat id
            // check is true.
            boolean contentChanged = composer.f(searchState) | composer.f(this.query);
            B4.c_2 contextScope = this.scope;
            contentChanged = contentChanged | composer.h(contextScope);
            com.selvatix.app.EssApp essApp = this.app;
            contentChanged = contentChanged | composer.h(essApp);
            String chatId = this.conversationId;
            contentChanged = contentChanged | composer.f(chatId);
            Object content = composer.K();
            J.V_2 empty = J.l_2.a;
            if (contentChanged || content == empty) {
                content = new SearchQueryAction(searchState, this.query, contextScope, essApp, chatId, this.stateA, this.stateB, this.stateC, this.messageState);
                composer.f0(content);
            }
            k4.c_2 listContent = (k4.c_2) content;
            composer.p(false);
            c4.f_2.a(listModifier, this.bodyState, null, false, spacing, null, null, false, listContent, composer, 24576, 236);
            Message message = (Message) this.messageState.getValue();
            // A null value in messageState is what keeps the picker hidden.
            if (message != null) {
                // itemsState must hold a List whose entries are Chat; any other element type
                // throws ClassCastException in the loop.
                List items = (List) this.itemsState.getValue();
                ArrayList otherChats = new ArrayList();
                // The current chat is filtered out, so only other chats are listed. An empty items
                // list still opens the picker, with no entries.
                for (Object entry : items) {
                    Chat chat = (Chat) entry;
                    if (!l4.k_2.a(chat.id, chatId)) {
                        otherChats.add(entry);
                    }
                }
                composer.V(-859629320);
                Object dismiss = composer.K();
                b0_2 messageState = this.messageState;
                // No input is checked, so the dismiss action is built on the first pass and reused
                // from then on.
                if (dismiss == empty) {
                    dismiss = new FilterToggleAction(messageState, 8);
                    composer.f0(dismiss);
                }
                k4.a_2 onDismiss = (k4.a_2) dismiss;
                composer.p(false);
                composer.V(-859627430);
                boolean pickChanged = composer.h(message) | composer.h(contextScope) | composer.h(essApp) | composer.f(chatId);
                Object pick = composer.K();
                if (pickChanged || pick == empty) {
                    pick = new ImagePickerCallback(message, contextScope, messageState, essApp, chatId);
                    composer.f0(pick);
                }
                k4.c_2 onPick = (k4.c_2) pick;
                composer.p(false);
                ChatScreen.ChatPickerSheet(otherChats, onDismiss, onPick, composer, 48);
            }
        }
        return X3.B_2.a;
    }
}
