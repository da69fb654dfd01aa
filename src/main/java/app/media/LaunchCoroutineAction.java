package app.media;

import app.data.model.Chat;

import androidx.compose.runtime.MutableState;

import com.selvatix.app.EssApp;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that starts a load job. kind 0 starts the audio job and any other kind starts the
 * video job.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final int kind;
    public final CoroutineScope navigator;
    public final Function0 onComplete;
    public final EssApp app;
    public final String userName;
    public final String userId;
    public final Chat profile;
    public final MutableState state;

    public LaunchCoroutineAction(CoroutineScope scope, Function0 onComplete, EssApp app, String userName, String userId, Chat profile, MutableState state, int kind) {
        this.kind = kind;
        this.navigator = scope;
        this.onComplete = onComplete;
        this.app = app;
        this.userName = userName;
        this.userId = userId;
        this.profile = profile;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                EssApp app = this.app;
                String userName = this.userName;
                String userId = this.userId;
                Chat profile = this.profile;
                // Both jobs receive the same captured fields and state, and onComplete is
                // forwarded to the job. The job is then handed to CoroutinesBridge.launch along with the navigator
                // value.
                AudioLoadJob job = new AudioLoadJob(this.onComplete, app, userName, userId, profile, this.state, null);
                CoroutinesBridge.launch(this.navigator, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                EssApp app = this.app;
                String userName = this.userName;
                String userId = this.userId;
                Chat profile = this.profile;
                VideoLoadJob job = new VideoLoadJob(this.onComplete, app, userName, userId, profile, this.state, null);
                CoroutinesBridge.launch(this.navigator, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
