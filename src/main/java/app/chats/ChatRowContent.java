package app.chats;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.data.model.Chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item content of the chat list (ChatListContent kind 1): the row of the chat at the index, with
 * the query and the click handler. Kind 0 is the only kind.
 */
public final class ChatRowContent implements Function4 {
    public final List list;
    public final String query;
    public final Function1 onChatClick;
    public final int kind;

    public ChatRowContent(List list, String query, Function1 onChatClick, int kind) {
        this.list = list;
        this.query = query;
        this.onChatClick = onChatClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // The row skips by itself when the chat, query and handler are unchanged.
        Chat chat = (Chat) this.list.get(index);
        ChatListScreensKt.ChatRow(chat, this.query, this.onChatClick, composer, 0);
        return Unit.INSTANCE;
    }
}
