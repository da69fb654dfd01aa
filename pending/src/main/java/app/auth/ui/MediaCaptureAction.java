package app.auth.ui;

import B4.c_2;

import J.b0_2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.chat.ChatScreen;

import app.onboarding.LoadContinuation;

import app.chat.screens.AppScreens;

import app.session.ConfigHolder;

import c.i_2;

import com.selvatix.app.EssApp;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l4.k_2;

import w4.B_2;
import w4.z_2;

/**
 * Three behaviours chosen by kind. The fields context, app and callback change type with the
 * constructor used, and invoke casts them accordingly.
 */
public final class MediaCaptureAction implements Function0 {
    public final Object context;
    public final int kind;
    public final b0_2 recordingState;
    public final Object app;
    public final Object callback;

    public MediaCaptureAction(ConfigHolder configHolder, z_2 coroutineScope, b0_2 recordingState, EssApp app) {
        this.kind = 0;
        this.context = configHolder;
        this.callback = coroutineScope;
        this.recordingState = recordingState;
        this.app = app;
    }

    public MediaCaptureAction(c_2 contextScope, b0_2 recordingState, EssApp app, Function0 callback) {
        this.kind = 2;
        this.context = contextScope;
        this.recordingState = recordingState;
        this.app = app;
        this.callback = callback;
    }

    /**
     * Fixes kind 1. Here callback holds the Uri state and app holds the activity launcher.
     */
    public MediaCaptureAction(b0_2 recordingState, Context context, b0_2 uriState, i_2 activityLauncher) {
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
                // The state is set synchronously before the token task is launched on the scope.
                this.recordingState.setValue(configHolder);
                B_2.r((z_2) this.callback, null, null, new FcmTokenSyncTask((EssApp) this.app, configHolder, null), 3);
                return Unit.INSTANCE;
            case 1:
                i_2 activityLauncher = (i_2) this.app;
                ChatScreen.setVisible(this.recordingState, false);
                Context context = (Context) this.context;
                File file = new File(context.getCacheDir(), "capture");
                // The mkdirs result is ignored. It returns false when the directory already
                // exists.
                file.mkdirs();
                // The name comes from the current time, e.g. video_1234.mp4.
                File file2 = new File(file, "video_" + System.currentTimeMillis() + ".mp4");
                // The authority is the package name plus ".fileprovider" and must match the
                // provider declared in the manifest.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file2);
                ((b0_2) this.callback).setValue(uri);
                try {
                    k_2.c(uri);
                    activityLauncher.z(uri);
                } catch (Throwable th) {
                    AppScreens.wrapException(th);
                }
                return Unit.INSTANCE;
            default:
                this.recordingState.setValue(Boolean.FALSE);
                B_2.r((c_2) this.context, null, null, new LoadContinuation((EssApp) this.app, (Function0) this.callback, null), 3);
                return Unit.INSTANCE;
        }
    }
}
