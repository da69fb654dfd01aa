package app.chat;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.platform.UriHandler;

import app.auth.ui.FilterToggleAction;
import app.auth.ui.MediaCaptureAction;
import app.chat.screens.AppScreens;
import app.data.model.Message;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.theme.ContentColorKt;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import media.VoiceRecorder;

/**
 * The conversation's input bar, the Scaffold's bottomBar slot (ChatScreen.ChatContent). Kind 0 is
 * the bar: a column with the reply quote (while pendingReplyState holds a message), the recording
 * time (while isRecording) and the input row (kind 1). The row (kind 2) holds the attach button with
 * its menu (kinds 3 and 4), the text field (placeholder kind 5) and the send button, or, while the
 * input is blank, the voice icon that records while pressed. Kinds 0 and 5 are composable
 * lambdas (Function2); kinds 1 to 3 are the inline contents of a Column, Row and Box and
 * kind 4 a DropdownMenu's content (Function3). Lambda's arity tells ComposableLambdaImpl which of the
 * two an instance is (2 or 3).
 */
public final class ChatBodyLambda extends Lambda implements Function2, Function3 {
    public final int kind;
    public final MutableState pendingReplyState;
    public final CoroutineScope scope;
    public final EssApp app;
    public final String chatId;
    public final UriHandler uriHandler;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final VoiceRecorder voiceRecorder;
    public final MutableState showAttachmentMenu;
    public final ManagedActivityResultLauncher pickFileLauncher;
    public final ManagedActivityResultLauncher captureLauncher;
    public final MutableState pickerMimeType;
    public final MutableState captureUri;
    public final MutableState isRecording;
    public final MutableState recordingSeconds;
    public final MutableState inputState;
    public final MutableState replyTargetState;

    /** Kind 0, the bar, with ChatScreen's states and launchers. uriHandler is not used here. */
    public ChatBodyLambda(MutableState pendingReplyState, CoroutineScope scope, EssApp app, String chatId, UriHandler uriHandler, Context context, ManagedActivityResultLauncher permissionLauncher, VoiceRecorder voiceRecorder, MutableState showAttachmentMenu, ManagedActivityResultLauncher pickFileLauncher, ManagedActivityResultLauncher captureLauncher, MutableState pickerMimeType, MutableState captureUri, MutableState isRecording, MutableState recordingSeconds, MutableState inputState, MutableState replyTargetState) {
        super(2);
        this.kind = 0;
        this.pendingReplyState = pendingReplyState;
        this.scope = scope;
        this.app = app;
        this.chatId = chatId;
        this.uriHandler = uriHandler;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.voiceRecorder = voiceRecorder;
        this.showAttachmentMenu = showAttachmentMenu;
        this.pickFileLauncher = pickFileLauncher;
        this.captureLauncher = captureLauncher;
        this.pickerMimeType = pickerMimeType;
        this.captureUri = captureUri;
        this.isRecording = isRecording;
        this.recordingSeconds = recordingSeconds;
        this.inputState = inputState;
        this.replyTargetState = replyTargetState;
    }

    /** A part (kind 1 to 6) of bar, sharing its states. */
    private ChatBodyLambda(ChatBodyLambda bar, int kind) {
        super(kind >= 1 && kind <= 4 ? 3 : 2);
        this.kind = kind;
        this.pendingReplyState = bar.pendingReplyState;
        this.scope = bar.scope;
        this.app = bar.app;
        this.chatId = bar.chatId;
        this.uriHandler = bar.uriHandler;
        this.context = bar.context;
        this.permissionLauncher = bar.permissionLauncher;
        this.voiceRecorder = bar.voiceRecorder;
        this.showAttachmentMenu = bar.showAttachmentMenu;
        this.pickFileLauncher = bar.pickFileLauncher;
        this.captureLauncher = bar.captureLauncher;
        this.pickerMimeType = bar.pickerMimeType;
        this.captureUri = bar.captureUri;
        this.isRecording = bar.isRecording;
        this.recordingSeconds = bar.recordingSeconds;
        this.inputState = bar.inputState;
        this.replyTargetState = bar.replyTargetState;
    }

    /** Kinds 0 and 5: composable lambdas without a receiver. */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 0:
                // Column(fillMaxWidth) { kind 1 }: arrangement and alignment take their defaults.
                ColumnKt.Column(SizeKt.fillMaxWidth(modifier, 1.0f), null, null, new ChatBodyLambda(this, 1), composer, 0, 6);
                break;
            default:
                Material3Bridge.Text(AppScreens.stringRes("chat.messagePlaceholder", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kinds 1 to 4: contents with a receiver (ColumnScope, RowScope, BoxScope, ColumnScope). */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Modifier.Companion modifier = Modifier.Companion;
        switch (this.kind) {
            case 1: {
                // Inline Column content: no skipping here, the bar's own lambda decides that.
                Message replyTo = (Message) this.pendingReplyState.getValue();
                composer.startReplaceGroup(-1601237612);
                if (replyTo != null) {
                    // The quote's close button clears the pending reply (FilterToggleAction kind 8).
                    ChatScreen.ReplyQuote(replyTo, new FilterToggleAction(this.pendingReplyState, 8), composer, 0);
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1601231108);
                if (((Boolean) this.isRecording.getValue()).booleanValue()) {
                    // The recording time as m:ss, after a red dot.
                    int seconds = ((Number) this.recordingSeconds.getValue()).intValue();
                    String time = (seconds / 60) + ":" + (seconds % 60 < 10 ? "0" : "") + (seconds % 60);
                    Material3Bridge.Text("\u25CF " + time, LayoutBridge.padding(modifier, 16.0f, 4.0f), ContentColorKt.dangerColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                }
                composer.endReplaceGroup();
                // Row(fillMaxWidth, padding 8/4, centered vertically) { kind 2 }.
                RowKt.Row(LayoutBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 8.0f, 4.0f), null, Alignment.Companion.getCenterVertically(), new ChatBodyLambda(this, 2), composer, 384, 2);
                return Unit.INSTANCE;
            }
            case 2: {
                // Inline Row content.
                RowScope row = (RowScope) scopeObj;
                // Box { kind 3 }: the menu opens anchored at the attach button.
                BoxKt.Box(modifier, null, false, new ChatBodyLambda(this, 3), composer, 0, 6);
                String input = (String) this.inputState.getValue();
                // OutlinedTextField(value, onValueChange, weight 1, placeholder, maxLines 4); a typed
                // newline sends (AttachmentPickerCallback variant 1). Other parameters take their
                // defaults (mask 8126328: all but value, onValueChange, modifier, placeholder,
                // maxLines).
                OutlinedTextFieldKt.OutlinedTextField(input, new AttachmentPickerCallback(this.scope, this.inputState, this.replyTargetState, this.pendingReplyState, this.app, this.chatId), row.weight(modifier, 1.0f, true), false, false, null, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1939214530, true, new ChatBodyLambda(this, 5), composer, 54),
                        null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, null, composer, 0, 0, 0, 8126328);
                if (!StringsKt.isBlank(input)) {
                    composer.startReplaceGroup(-1601187214);
                    IconButtonKt.IconButton(new ChatInputAction(this, 1, null), null, false, null, null, ChatComposableRegistry.sendLambda, composer, 196608, 30);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1601179460);
                    // The voice button records while pressed (VoiceRecordLauncher on pointerInput).
                    // The block is remembered, so recomposing while recording (isRecording,
                    // recordingSeconds) keeps the press that is under way.
                    boolean changed = composer.changedInstance(this.voiceRecorder) | composer.changed(this.chatId) | composer.changedInstance(this.app);
                    Object recordBlock = composer.rememberedValue();
                    if (changed || recordBlock == Composer.Companion.getEmpty()) {
                        recordBlock = new VoiceRecordLauncher(this.context, this.permissionLauncher, this.voiceRecorder, this.scope, this.isRecording, this.pendingReplyState, this.app, this.chatId, null);
                        composer.updateRememberedValue(recordBlock);
                    }
                    // A plain icon with the IconButton's 48dp target: a clickable would take the press first.
                    Modifier micModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, Unit.INSTANCE, (Function2) recordBlock);
                    Material3Bridge.Icon(MicKt.getMic(Icons.Filled.INSTANCE), AppScreens.stringRes("chat.voice", composer), LayoutBridge.padding(LayoutBridge.size(micModifier, 48.0f), 12.0f), 0L, composer, 0, 8);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Inline Box content: the attach button and its menu.
                IconButtonKt.IconButton(new FilterToggleAction(this.showAttachmentMenu, 6), null, false, null, null, ChatComposableRegistry.attachFileLambda, composer, 196608, 30);
                Material3Bridge.DropdownMenu(((Boolean) this.showAttachmentMenu.getValue()).booleanValue(), new FilterToggleAction(this.showAttachmentMenu, 7),
                        null, (Function3) ComposableLambdaKt.rememberComposableLambda(-302716590, true, new ChatBodyLambda(this, 4), composer, 54), composer, 3072, 4);
                return Unit.INSTANCE;
            }
            default: {
                // The menu's items (a composable lambda with a ColumnScope receiver it does not read).
                if ((((Number) changedObj).intValue() & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AndroidMenu_androidKt.DropdownMenuItem(ChatComposableRegistry.photoLambda, new ChatInputAction(this, 0, "image/*"), null, null, null, false, null, null, null, composer, 6, 508);
                AndroidMenu_androidKt.DropdownMenuItem(ChatComposableRegistry.videoLambda, new ChatInputAction(this, 0, "video/*"), null, null, null, false, null, null, null, composer, 6, 508);
                // Record video: closes the menu, then the camera records into cache/capture.
                AndroidMenu_androidKt.DropdownMenuItem(ChatComposableRegistry.recordVideoLambda, new MediaCaptureAction(this.showAttachmentMenu, this.context, this.captureUri, this.captureLauncher), null, null, null, false, null, null, null, composer, 6, 508);
                AndroidMenu_androidKt.DropdownMenuItem(ChatComposableRegistry.fileLambda, new ChatInputAction(this, 0, "*/*"), null, null, null, false, null, null, null, composer, 6, 508);
                return Unit.INSTANCE;
            }
        }
    }
}
