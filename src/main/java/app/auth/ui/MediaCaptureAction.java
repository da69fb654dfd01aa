/*
 * One Function0 that runs one of three actions, chosen by kind, over captured objects whose roles
 * depend on the constructor used. Kind 0 stores a ConfigHolder into state and launches a
 * LogoutTask. Kind 1 sets a visibility state to false, creates a cache file for a new video,
 * publishes its content Uri and hands that Uri to an activity launcher. Kind 2 clears a Boolean
 * state and launches an FcmTokenSyncTask. Both tasks are launched through CoroutinesBridge.launch
 * on the captured scope.
 */
package app.auth.ui;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.chat.ChatScreen;

import app.onboarding.FcmTokenSyncTask;
import app.onboarding.LogoutTask;
import app.ui.compose.bridges.CoroutinesBridge;

import app.chat.screens.AppScreens;

import app.session.ConfigHolder;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.selvatix.app.EssApp;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCaptureAction implements Function0 {
    public final Object context;
    public final int kind;
    public final MutableState recordingState;
    public final Object app;
    public final Object callback;

    /**
     * Kind 0: context holds the ConfigHolder and callback holds the coroutine scope.
     */
    public MediaCaptureAction(ConfigHolder configHolder, CoroutineScope coroutineScope, MutableState recordingState, EssApp app) {
        this.kind = 0;
        this.context = configHolder;
        this.callback = coroutineScope;
        this.recordingState = recordingState;
        this.app = app;
    }

    public MediaCaptureAction(CoroutineScope contextScope, MutableState recordingState, EssApp app, Function0 callback) {
        this.kind = 2;
        this.context = contextScope;
        this.recordingState = recordingState;
        this.app = app;
        this.callback = callback;
    }

    /**
     * Kind 1: callback holds the Uri state and app holds the result launcher.
     */
    public MediaCaptureAction(MutableState recordingState, Context context, MutableState uriState, ManagedActivityResultLauncher activityLauncher) {
        this.kind = 1;
        this.recordingState = recordingState;
        this.context = context;
        this.callback = uriState;
        this.app = activityLauncher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.context;
                this.recordingState.setValue(configHolder);
                CoroutinesBridge.launch((CoroutineScope) this.callback, null, null, new LogoutTask((EssApp) this.app, configHolder, null), 3);
                return Unit.INSTANCE;
            case 1:
                ManagedActivityResultLauncher activityLauncher = (ManagedActivityResultLauncher) this.app;
                ChatScreen.setVisible(this.recordingState, false);
                Context context = (Context) this.context;
                // Videos go in a capture folder under the app's cache directory. mkdirs returns
                // false when the folder already exists, and its result is not checked.
                File file = new File(context.getCacheDir(), "capture");
                file.mkdirs();
                // The current millisecond time names the file, so a capture at 123456 ms is
                // written to video_123456.mp4.
                File file2 = new File(file, "video_" + System.currentTimeMillis() + ".mp4");
                // The authority is the package name plus .fileprovider. It must match a
                // FileProvider declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                ((MutableState) this.callback).setValue(uri);
                try {
                    Intrinsics.checkNotNull(uri);
                    activityLauncher.launch(uri);
                } catch (Throwable th) {
                    AppScreens.wrapException(th);
                }
                return Unit.INSTANCE;
            default:
                this.recordingState.setValue(Boolean.FALSE);
                CoroutinesBridge.launch((CoroutineScope) this.context, null, null, new FcmTokenSyncTask((EssApp) this.app, (Function0) this.callback, null), 3);
                return Unit.INSTANCE;
        }
    }
}
