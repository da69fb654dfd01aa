/*
 * Routes one picker or text-field result into chat state or a coroutine job, with the behaviour
 * picked by which constructor built the callback. Variant 0 takes a Boolean: true takes the
 * pending Uri out of $target and uploads it to the chat with the consumed reply draft, and false
 * only clears $target. Variant 1 takes the edited text, stores it in $target, and either sends the
 * message or launches a SessionConnector. Variant 2 takes a picked Uri and launches an
 * AvatarUploadTask. Every job is started through CoroutinesBridge.launch on $scope, and invoke
 * always returns Unit.
 */
package app.chat;

import app.onboarding.AvatarUploadTask;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import com.selvatix.app.EssApp;

import java.util.List;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Three constructors set variant 0, 1 or 2, and the fields change meaning with it. $context is a
 * Context for 0 and 2 but a MutableState for 1, and $chatId is a String for 0 and 1 but a MutableState for 2. The
 * casts in invoke rely on this pairing.
 */
public final class AttachmentPickerCallback implements Function1 {
    public final int variant;
    public final MutableState $a11yService;
    public final EssApp $app;
    public final Object $chatId;
    public final Object $context;
    public final CoroutineScope $scope;
    public final MutableState $target;

    /**
     * Builds variant 1, the text-field callback. The fourth argument lands in $context and is
     * handed to ChatScreen.sendMessage as a MutableState, and str is the chat id.
     */
    public AttachmentPickerCallback(CoroutineScope scope, MutableState target, MutableState mutableState, MutableState mutableState2, EssApp app, String str) {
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
        Unit unit = Unit.INSTANCE;
        MutableState a11yService = this.$a11yService;
        CoroutineScope scope = this.$scope;
        Object context = this.$context;
        Object chatId = this.$chatId;
        MutableState target = this.$target;
        EssApp app = this.$app;
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    Uri uri = (Uri) target.getValue();
                    // The Uri is read first and then $target is cleared, so a confirmed Uri is
                    // used at most once and is dropped even when it was already null.
                    target.setValue(null);
                    if (uri != null) {
                        // ChatScreen.consumeReplyDraft runs here, while the job is being built, so
                        // the draft is taken before the upload coroutine starts.
                        CoroutinesBridge.launch(scope, null, null, new UploadFileJob((Context) context, uri, app, (String) chatId, ChatScreen.consumeReplyDraft(a11yService), null), 3);
                    }
                } else {
                    target.setValue(null);
                }
                break;
            case 1:
                String it = (String) obj;
                // A null value throws NullPointerException naming "new" before any state changes.
                Intrinsics.checkNotNullParameter(it, "new");
                // A typed newline sends the message instead of being inserted
                if (contains(it, '\n')) {
                    // Every newline is removed, not just the last one. For example, "hi\n" becomes
                    // "hi" and "a\nb" becomes "ab", and the stripped text is stored before
                    // sendMessage reads $target.
                    String stripped = replace(it, "\n", "");
                    List items = ChatScreen.REACTION_EMOJIS;
                    target.setValue(stripped);
                    ChatScreen.sendMessage(scope, target, a11yService, (MutableState) context, app, (String) chatId);
                } else {
                    List items = ChatScreen.REACTION_EMOJIS;
                    target.setValue(it);
                    // Any edit without a newline launches a new SessionConnector job for this
                    // chat.
                    CoroutinesBridge.launch(scope, null, null, new SessionConnector(app, (String) chatId, null), 3);
                }
                break;
            default:
                Uri pickedUri = (Uri) obj;
                // A null Uri launches nothing and leaves every state untouched.
                if (pickedUri != null) {
                    CoroutinesBridge.launch(scope, null, null, new AvatarUploadTask((Context) context, pickedUri, app, target, a11yService, (MutableState) chatId, null), 3);
                    break;
                }
                break;
        }
        return unit;
    }

    public AttachmentPickerCallback(MutableState mutableState, CoroutineScope scope, MutableState mutableState2, Context context, EssApp essApp, String str) {
        this.variant = 0;
        this.$target = mutableState;
        this.$scope = scope;
        this.$a11yService = mutableState2;
        this.$context = context;
        this.$app = essApp;
        this.$chatId = str;
    }

    /**
     * Builds variant 2. The last MutableState goes into $chatId, and invoke hands it to
     * AvatarUploadTask together with $target and $a11yService.
     */
    public AttachmentPickerCallback(CoroutineScope scope, Context context, EssApp essApp, MutableState mutableState, MutableState mutableState2, MutableState state) {
        this.variant = 2;
        this.$scope = scope;
        this.$context = context;
        this.$app = essApp;
        this.$target = mutableState;
        this.$a11yService = mutableState2;
        this.$chatId = state;
    }

    /** StringsKt.contains(text, ch, ignoreCase = false). */
    private static boolean contains(String text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    /** StringsKt.replace(text, oldValue, newValue, ignoreCase = false). */
    private static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
