package app.ui;

import app.call.CallManager;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The call screen's click actions (CallScreenKt), each on the app's CallManager, picked by kind:
 * 6 hang up (full screen), 7 back press and 8 the minimize button (both minimize), 9 reject,
 * 10 a tap on the minimized bar (back to full screen), 11 the bar's mute button, 12 the bar's
 * hang up, 13 mute, 14 speaker, 15 camera on/off. Accept is not here: it suspends, so the screen
 * launches it (ActionJobStarter kind 0). Other kinds do nothing.
 */
public final class AppActionLambda implements Function0 {
    public final EssApp app;
    public final int kind;

    public AppActionLambda(EssApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CallManager callManager = this.app.getCallManager();
        switch (this.kind) {
            case 6:
            case 12:
                // Hang up: ends the call here and on the server.
                callManager.endCall(null);
                break;
            case 7:
            case 8:
                callManager.setMinimized(true);
                break;
            case 9:
                callManager.rejectCall();
                break;
            case 10:
                callManager.setMinimized(false);
                break;
            case 11:
            case 13:
                callManager.toggleMute();
                break;
            case 14:
                callManager.toggleSpeaker();
                break;
            case 15:
                callManager.toggleCamera();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
