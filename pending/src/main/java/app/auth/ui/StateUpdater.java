package app.auth.ui;

import J.I_2;
import J.b0_2;

import app.call.CallUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l4.k_2;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Kinds 3 and 8 return a StateDisposer, and kinds 5 and 6 attach a video track. Every other kind
 * stores the argument, so the state must then hold a String.
 */
public final class StateUpdater implements Function1 {
    public final b0_2 state;
    public final int kind;

    public StateUpdater(b0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 3:
                k_2.f("$this$DisposableEffect", (I_2) arg);
                return new StateDisposer(this.state, 0);
            case 5:
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) arg;
                k_2.f("view", renderer);
                VideoTrack videoTrack = ((CallUiState) this.state.getValue()).remoteVideoTrack;
                // With no remote track yet, the renderer gets no sink, and nothing here retries.
                if (videoTrack != null) {
                    videoTrack.addSink(renderer);
                }
                return Unit.INSTANCE;
            case 6:
                SurfaceViewRenderer renderer2 = (SurfaceViewRenderer) arg;
                k_2.f("view", renderer2);
                VideoTrack videoTrack2 = ((CallUiState) this.state.getValue()).localVideoTrack;
                if (videoTrack2 != null) {
                    videoTrack2.addSink(renderer2);
                }
                return Unit.INSTANCE;
            case 8:
                k_2.f("$this$DisposableEffect", (I_2) arg);
                return new StateDisposer(this.state, 1);
            default:
                // Reached by every kind other than 3, 5, 6 and 8, so a non-String argument throws
                // here.
                String it = (String) arg;
                k_2.f("it", it);
                this.state.setValue(it);
                return Unit.INSTANCE;
        }
    }
}
