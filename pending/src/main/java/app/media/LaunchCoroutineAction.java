package app.media;

import app.data.model.Chat;

import J.b0_2;

import com.selvatix.app.EssApp;

import w4.B_2;

/**
 * Click action that starts a load job. kind 0 starts the audio job and any other kind starts the
 * video job.
 */
public final class LaunchCoroutineAction implements k4.a_2 {
    public final int kind;
    public final B4.c_2 navigator;
    public final k4.a_2 onComplete;
    public final EssApp app;
    public final String userName;
    public final String userId;
    public final Chat profile;
    public final b0_2 state;

    public LaunchCoroutineAction(B4.c_2 scope, k4.a_2 onComplete, EssApp app, String userName, String userId, Chat profile, b0_2 state, int kind) {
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
                // forwarded to the job. The job is then handed to B_2.r along with the navigator
                // value.
                AudioLoadJob job = new AudioLoadJob(this.onComplete, app, userName, userId, profile, this.state, null);
                B_2.r(this.navigator, null, null, job, 3);
                return X3.B_2.a;
            }
            default: {
                EssApp app = this.app;
                String userName = this.userName;
                String userId = this.userId;
                Chat profile = this.profile;
                VideoLoadJob job = new VideoLoadJob(this.onComplete, app, userName, userId, profile, this.state, null);
                B_2.r(this.navigator, null, null, job, 3);
                return X3.B_2.a;
            }
        }
    }
}
