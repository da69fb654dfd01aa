package app.calls.ui;

import app.chat.MarkReadJob;
import app.data.model.CallHistoryItem;
import app.data.model.Message;
import app.coroutines.ContextScope;
import app.coroutines.CoroutineLauncher;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchLambda implements Function0 {
    public final ContextScope scope;
    public final EssApp app;
    public final String label;
    public final Object source;
    public final int mode;

    /**
     * This constructor selects mode 1, the other one mode 0, and source's type follows the mode.
     */
    public LaunchLambda(ContextScope coroutineScope, EssApp essApp, String id, Message message) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.app = essApp;
        this.label = id;
        this.source = message;
    }

    public LaunchLambda(CallHistoryItem item, ContextScope coroutineScope, EssApp essApp, String callId) {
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
                // With no chatId the click does nothing.
                String chatId = callHistoryItem.chatId;
                if (chatId != null) {
                    // Carries the app, chat id, history item, call id and peer id into the
                    // coroutine block.
                    CallViewModel block = new CallViewModel(this.app, chatId, callHistoryItem, this.label, callHistoryItem.peerId, null);
                    CoroutineLauncher.launch(this.scope, null, null, block, 3);
                }
                return Unit.INSTANCE;
            default:
                // label is the id and source the message in this mode.
                MarkReadJob job = new MarkReadJob(this.app, this.label, (Message) this.source, null);
                CoroutineLauncher.launch(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
        }
    }
}
