/*
 * Handles two chat picker results as a Function1 with two variants. Variant 0 receives a picked
 * Uri and, unless it is null, launches an UploadFileJob for this chat with the reply draft
 * consumed from $target. Variant 1 receives the Chat chosen as a forward target: it clears $target
 * and then launches a ForwardMessageJob for the held message's id. Both jobs start through
 * CoroutinesBridge.launch on $scope.
 */
package app.chat;

import app.data.model.Chat;
import app.data.model.Message;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import com.selvatix.app.EssApp;

import java.util.List;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ImagePickerCallback implements Function1 {
    public final int variant;
    public final EssApp $app;
    public final String $chatId;
    /**
     * This holds a Context for variant 0 and a Message for variant 1. invoke casts it to match.
     */
    public final Object $context;
    public final CoroutineScope $scope;
    public final MutableState $target;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = this.$scope;
        MutableState target = this.$target;
        Object context = this.$context;
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                if (uri != null) {
                    EssApp essApp = this.$app;
                    String str = this.$chatId;
                    // Here $target is the reply-draft state, and consumeReplyDraft is evaluated
                    // before the job starts.
                    CoroutinesBridge.launch(scope, null, null, new UploadFileJob((Context) context, uri, essApp, str, ChatScreen.consumeReplyDraft(target), null), 3);
                    break;
                }
                break;
            default:
                Chat chat = (Chat) obj;
                // A null chat throws NullPointerException naming "target" before $target is
                // cleared.
                Intrinsics.checkNotNullParameter(chat, "target");
                Message message = (Message) context;
                List items = ChatScreen.REACTION_EMOJIS;
                // target is cleared before ForwardMessageJob is launched, so the clearing happens
                // whatever the job later does.
                target.setValue(null);
                // The message id is read here, at launch time, from the Message stored by the
                // constructor.
                CoroutinesBridge.launch(scope, null, null, new ForwardMessageJob(this.$app, this.$chatId, message.id, chat, null), 3);
                break;
        }
        return unit;
    }

    public ImagePickerCallback(CoroutineScope scope, MutableState target, Context context, EssApp app, String chatId) {
        this.variant = 0;
        this.$scope = scope;
        this.$target = target;
        this.$context = context;
        this.$app = app;
        this.$chatId = chatId;
    }

    public ImagePickerCallback(Message message, CoroutineScope scope, MutableState target, EssApp app, String chatId) {
        this.variant = 1;
        this.$context = message;
        this.$scope = scope;
        this.$target = target;
        this.$app = app;
        this.$chatId = chatId;
    }
}
