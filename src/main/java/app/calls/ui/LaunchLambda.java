/*
 * Holds click actions that start a coroutine in the given scope and return right away. Mode 0
 * starts a call back for a call-history item, but only when the item has a chat id. Mode 1 starts
 * a MarkReadJob for a message, using the label as its id. Both hand the block to
 * CoroutinesBridge.launch, so the work runs in the scope after invoke has returned.
 */
package app.calls.ui;

import app.chat.MarkReadJob;
import app.data.model.CallHistoryItem;
import app.data.model.Message;
import kotlinx.coroutines.CoroutineScope;
import app.ui.compose.bridges.CoroutinesBridge;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLambda implements Function0 {
    public final CoroutineScope scope;
    public final EssApp app;
    public final String label;
    /**
     * Holds the CallHistoryItem in mode 0 and the Message in mode 1.
     */
    public final Object source;
    public final int mode;

    public LaunchLambda(CoroutineScope coroutineScope, EssApp essApp, String id, Message message) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.app = essApp;
        this.label = id;
        this.source = message;
    }

    public LaunchLambda(CallHistoryItem item, CoroutineScope coroutineScope, EssApp essApp, String callId) {
        this.mode = 0;
        this.source = item;
        this.scope = coroutineScope;
        this.app = essApp;
        this.label = callId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CallHistoryItem callHistoryItem = (CallHistoryItem) this.source;
                String chatId = callHistoryItem.chatId;
                // When an item has no chat id, nothing is launched and Unit is returned.
                if (chatId != null) {
                    // Carries the app, chat id, history item, the row's title (the peer's name) and
                    // peer id into the coroutine block: a call back of the item's kind.
                    CallViewModel block = new CallViewModel(this.app, chatId, callHistoryItem, this.label, callHistoryItem.peerId, null);
                    CoroutinesBridge.launch(this.scope, null, null, block, 3);
                }
                return Unit.INSTANCE;
            default:
                // The job gets the app, the label as the id, and the message it refers to.
                MarkReadJob job = new MarkReadJob(this.app, this.label, (Message) this.source, null);
                CoroutinesBridge.launch(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
        }
    }
}
