/*
 * Function1 whose kind decides what it does with its argument. Kinds 5 and 6 attach the remote or
 * local video track from the captured CallUiState to a SurfaceViewRenderer. Kinds 3 and 8 take a
 * DisposableEffectScope, and any other kind writes the String it receives into the captured state.
 * The state's value type therefore depends on kind: CallUiState for kinds 5 and 6, and String for
 * the default.
 */
package app.auth.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.call.CallUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public final class StateUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 3:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
//PENDING(calls):                 return new StateDisposer(this.state, 0);
                return Unit.INSTANCE;
            case 5:
                SurfaceViewRenderer renderer = (SurfaceViewRenderer) arg;
                // The track is read from the state at call time rather than captured, so each call
                // sees the latest CallUiState.
                Intrinsics.checkNotNullParameter(renderer, "view");
                VideoTrack videoTrack = ((CallUiState) this.state.getValue()).remoteVideoTrack;
                // With no remote track yet, the renderer gets no sink. AndroidView runs this update
                // again whenever the state it reads changes, so the track is attached once it arrives.
                if (videoTrack != null) {
                    videoTrack.addSink(renderer);
                }
                return Unit.INSTANCE;
            case 6:
                SurfaceViewRenderer renderer2 = (SurfaceViewRenderer) arg;
                Intrinsics.checkNotNullParameter(renderer2, "view");
                // Same as kind 5, but with the local track instead of the remote one.
                VideoTrack videoTrack2 = ((CallUiState) this.state.getValue()).localVideoTrack;
                if (videoTrack2 != null) {
                    videoTrack2.addSink(renderer2);
                }
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
//PENDING(calls):                 return new StateDisposer(this.state, 1);
                return Unit.INSTANCE;
            default:
                // Default branch: a non-null String replaces the state value, while null fails
                // checkNotNullParameter with an exception.
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                this.state.setValue(it);
                return Unit.INSTANCE;
        }
    }
}
