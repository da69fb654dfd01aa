package ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.core.AppServices;
import app.data.model.Media;
import app.data.model.Message;
import app.ui.compose.bridges.CoroutinesBridge;
import app.update.MediaFileDownloader;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The tap on a message bubble (kind 1, ChatScreen.MessageBubble): with no media URL nothing
 * happens; otherwise the media is downloaded into the media cache (MediaFileDownloader) on
 * Dispatchers.IO in the app's scope and opened with ACTION_VIEW through the FileProvider, typed
 * by the media's MIME type.
 */
public final class ChatActionCallback implements Function0 {
    public final Message message;
    public final String mediaUrl;
    public final Context context;
    public final int kind;

    public ChatActionCallback(Message message, String mediaUrl, Context context, int kind) {
        this.message = message;
        this.mediaUrl = mediaUrl;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.mediaUrl == null) {
            return Unit.INSTANCE;
        }
        CoroutinesBridge.launch(AppServices.app().getScope(), Dispatchers.getIO(), null, new OpenMedia(this), 2);
        return Unit.INSTANCE;
    }

    /**
     * The coroutine body (a suspend CoroutineScope.() -> Unit that never suspends): downloads the
     * media and opens it.
     */
    public static final class OpenMedia implements Function2 {
        public final ChatActionCallback tap;

        public OpenMedia(ChatActionCallback tap) {
            this.tap = tap;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            Context appContext = this.tap.context.getApplicationContext();
            Object file = new MediaFileDownloader(appContext, this.tap.mediaUrl, null).invoke((CoroutineScope) scope, (Continuation) continuation);
            if (!(file instanceof File)) {
                return Unit.INSTANCE;
            }
            Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", (File) file);
            Media media = this.tap.message.media;
            String mimeType = media != null && media.mimeType != null ? media.mimeType : "*/*";
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                appContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device opens this type: the file stays in the cache.
            }
            return Unit.INSTANCE;
        }
    }
}
