package app.chat;

import app.onboarding.AvatarUploadTask;

import J.b0_2;

import X3.B_2;

import android.content.Context;
import android.net.Uri;

import com.selvatix.app.EssApp;

import java.util.List;

/**
 * Three constructors set variant 0, 1 or 2, and the fields change meaning with it. $context is a
 * Context for 0 and 2 but a b0_2 for 1, and $chatId is a String for 0 and 1 but a b0_2 for 2. The
 * casts in invoke rely on this pairing.
 */
public final class AttachmentPickerCallback implements k4.c_2 {
    public final int variant;
    public final b0_2 $a11yService;
    public final EssApp $app;
    public final Object $chatId;
    public final Object $context;
    public final B4.c_2 $scope;
    public final b0_2 $target;

    public AttachmentPickerCallback(B4.c_2 scope, b0_2 target, b0_2 mutableState, b0_2 mutableState2, EssApp app, String str) {
        this.variant = 1;
        this.$scope = scope;
        this.$target = target;
        this.$a11yService = mutableState;
        this.$context = mutableState2;
        this.$app = app;
        this.$chatId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        B_2 unit = B_2.a;
        b0_2 a11yService = this.$a11yService;
        B4.c_2 scope = this.$scope;
        Object context = this.$context;
        Object chatId = this.$chatId;
        b0_2 target = this.$target;
        EssApp app = this.$app;
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    // The Uri is read and target cleared before the job starts, so one capture is
                    // uploaded at most once. A false result also clears it.
                    Uri uri = (Uri) target.getValue();
                    target.setValue(null);
                    if (uri != null) {
                        w4.B_2.r(scope, null, null, new UploadFileJob((Context) context, uri, app, (String) chatId, ChatScreen.consumeReplyDraft(a11yService), null), 3);
                    }
                } else {
                    target.setValue(null);
                }
                break;
            case 1:
                String it = (String) obj;
                l4.k_2.f("new", it);
                // A typed newline sends the message instead of being inserted
                if (t4.n_2.U(it, '\n')) {
                    String stripped = t4.u_2.N(it, "\n", "");
                    List items = ChatScreen.items;
                    target.setValue(stripped);
                    ChatScreen.sendMessage(scope, target, a11yService, (b0_2) context, app, (String) chatId);
                } else {
                    List items = ChatScreen.items;
                    target.setValue(it);
                    // Text without a newline is stored, and a new SessionConnector job is launched
                    // on every such change.
                    w4.B_2.r(scope, null, null, new SessionConnector(app, (String) chatId, null), 3);
                }
                break;
            default:
                Uri pickedUri = (Uri) obj;
                // A null Uri starts no AvatarUploadTask.
                if (pickedUri != null) {
                    w4.B_2.r(scope, null, null, new AvatarUploadTask((Context) context, pickedUri, app, target, a11yService, (b0_2) chatId, null), 3);
                    break;
                }
                break;
        }
        return unit;
    }

    public AttachmentPickerCallback(b0_2 mutableState, B4.c_2 scope, b0_2 mutableState2, Context context, EssApp essApp, String str) {
        this.variant = 0;
        this.$target = mutableState;
        this.$scope = scope;
        this.$a11yService = mutableState2;
        this.$context = context;
        this.$app = essApp;
        this.$chatId = str;
    }

    public AttachmentPickerCallback(B4.c_2 scope, Context context, EssApp essApp, b0_2 mutableState, b0_2 mutableState2, b0_2 state) {
        this.variant = 2;
        this.$scope = scope;
        this.$context = context;
        this.$app = essApp;
        this.$target = mutableState;
        this.$a11yService = mutableState2;
        this.$chatId = state;
    }
}
