package app.chat;

import app.data.model.Chat;
import app.data.model.Message;

import J.b0_2;

import X3.B_2;

import android.content.Context;
import android.net.Uri;

import com.selvatix.app.EssApp;

import java.util.List;

/**
 * The constructor fixes variant. The Context form gives 0 and handles a picked Uri, and the
 * Message form gives 1 and handles a chosen Chat. $context holds whichever of the two was passed.
 */
public final class ImagePickerCallback implements k4.c_2 {
    public final int variant;
    public final EssApp $app;
    public final String $chatId;
    public final Object $context;
    public final B4.c_2 $scope;
    public final b0_2 $target;

    @Override
    public final Object invoke(Object obj) {
        B_2 unit = B_2.a;
        B4.c_2 scope = this.$scope;
        b0_2 target = this.$target;
        Object context = this.$context;
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri starts no job. ChatScreen.consumeReplyDraft(target) is evaluated only
                // inside this branch, so in that case nothing is consumed.
                if (uri != null) {
                    EssApp essApp = this.$app;
                    String str = this.$chatId;
                    w4.B_2.r(scope, null, null, new UploadFileJob((Context) context, uri, essApp, str, ChatScreen.consumeReplyDraft(target), null), 3);
                    break;
                }
                break;
            default:
                Chat chat = (Chat) obj;
                l4.k_2.f("target", chat);
                Message message = (Message) context;
                List items = ChatScreen.items;
                // target is cleared before UpdateStatusJob is launched, so the clearing happens
                // whatever the job later does.
                target.setValue(null);
                w4.B_2.r(scope, null, null, new UpdateStatusJob(this.$app, this.$chatId, message.id, chat, null), 3);
                break;
        }
        return unit;
    }

    public ImagePickerCallback(B4.c_2 scope, b0_2 target, Context context, EssApp app, String chatId) {
        this.variant = 0;
        this.$scope = scope;
        this.$target = target;
        this.$context = context;
        this.$app = app;
        this.$chatId = chatId;
    }

    public ImagePickerCallback(Message message, B4.c_2 scope, b0_2 target, EssApp app, String chatId) {
        this.variant = 1;
        this.$context = message;
        this.$scope = scope;
        this.$target = target;
        this.$app = app;
        this.$chatId = chatId;
    }
}
