package app.chat;

import android.content.ActivityNotFoundException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handlers of the input bar (ChatBodyLambda), chosen by kind. Kind 0 is an attach menu item:
 * it closes the menu, keeps mimeType in pickerMimeType and opens the content picker with it
 * ("image/*", "video/*" or any file "*&#47;*"). Kind 1 is the send button
 * (ChatScreen.sendMessage).
 */
public final class ChatInputAction implements Function0 {
    public final ChatBodyLambda bar;
    public final int kind;
    public final String mimeType;

    public ChatInputAction(ChatBodyLambda bar, int kind, String mimeType) {
        this.bar = bar;
        this.kind = kind;
        this.mimeType = mimeType;
    }

    @Override
    public final Object invoke() {
        ChatBodyLambda bar = this.bar;
        switch (this.kind) {
            case 0:
                ChatScreen.setVisible(bar.showAttachmentMenu, false);
                bar.pickerMimeType.setValue(this.mimeType);
                try {
                    bar.pickFileLauncher.launch(this.mimeType);
                } catch (ActivityNotFoundException e) {
                    // No picker on this device: nothing is attached.
                }
                break;
            default:
                ChatScreen.sendMessage(bar.scope, bar.inputState, bar.replyTargetState, bar.pendingReplyState, bar.app, bar.chatId);
                break;
        }
        return Unit.INSTANCE;
    }
}
