package app.chat;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.auth.ui.ItemContentType;
import app.ui.ItemKeyLambda;
import app.update.SerializerBlocks;

import com.selvatix.app.EssApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * The LazyColumn content of ConversationScreen: one item per message of messagesState, keyed by
 * the message id, each drawn by MessageListContent kind 0. The states are handed on to the rows:
 * replyTargetState (the id of the message being edited), inputState (the input text),
 * pendingReplyState (the message replied to) and forwardState (the message to forward).
 */
public final class SearchQueryAction implements Function1 {
    public final MutableState messagesState;
    public final String currentUserId;
    public final CoroutineScope scope;
    public final EssApp app;
    public final String chatId;
    public final MutableState replyTargetState;
    public final MutableState inputState;
    public final MutableState pendingReplyState;
    public final MutableState forwardState;

    public SearchQueryAction(MutableState messagesState, String currentUserId, CoroutineScope scope, EssApp app, String chatId, MutableState replyTargetState, MutableState inputState, MutableState pendingReplyState, MutableState forwardState) {
        this.messagesState = messagesState;
        this.currentUserId = currentUserId;
        this.scope = scope;
        this.app = app;
        this.chatId = chatId;
        this.replyTargetState = replyTargetState;
        this.inputState = inputState;
        this.pendingReplyState = pendingReplyState;
        this.forwardState = forwardState;
    }

    @Override
    public final Object invoke(Object it) {
        LazyListScope lazyColumn = (LazyListScope) it;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // items(messages, key = { it.id }): size, key and content read the same list, so keys stay
        // aligned with indices.
        List messages = (List) this.messagesState.getValue();
        SerializerBlocks messageKey = new SerializerBlocks(13);
        int size = messages.size();
        ItemKeyLambda key = new ItemKeyLambda(messageKey, 19, messages);
        ItemContentType contentType = new ItemContentType(3, messages);
        MessageListContent rowContent = new MessageListContent(messages, this.currentUserId, this.scope, this.app, this.chatId, this.replyTargetState, this.inputState, this.pendingReplyState, this.forwardState, 0);
        lazyColumn.items(size, key, contentType, (Function4) new ComposableLambdaImpl(-632812321, true, rowContent));
        return Unit.INSTANCE;
    }
}
