/*
 * Creates WebRTC video views for composable hosting. Each invoke takes an Android Context and
 * returns a new SurfaceViewRenderer with aspect-fill scaling, initialised with the shared EGL
 * context when one is present. Kind 0 adds the hardware scaler; any other kind mirrors the picture
 * and marks the surface as a media overlay.
 */
package app.call.ui2;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class VideoRendererFactory implements Function1 {
    public final int kind;
    public final EglBase.Context eglContext;

    public VideoRendererFactory(EglBase.Context context, int i) {
        this.kind = i;
        this.eglContext = context;
    }

    @Override // Function1
    public final Object invoke(Object ctx) {
        switch (this.kind) {
            case 0:
                // Full-size renderer with hardware scaling
                Context ctx2 = (Context) ctx;
                // Throws on a null Context before any view is created.
                Intrinsics.checkNotNullParameter(ctx2, "ctx");
                SurfaceViewRenderer surfaceViewRenderer = new SurfaceViewRenderer(ctx2);
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                EglBase.Context context = this.eglContext;
                // With a null EGL context the renderer is returned without init having been
                // called.
                if (context != null) {
                    // The null second argument registers no renderer events listener.
                    surfaceViewRenderer.init(context, null);
                }
                surfaceViewRenderer.setEnableHardwareScaler(true);
                return surfaceViewRenderer;
            // Unlike kind 0, this branch does not enable the hardware scaler.
            default:
                // Mirrored renderer drawn as an overlay above the other video surface
                Context ctx3 = (Context) ctx;
                Intrinsics.checkNotNullParameter(ctx3, "ctx");
                SurfaceViewRenderer surfaceViewRenderer2 = new SurfaceViewRenderer(ctx3);
                surfaceViewRenderer2.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                surfaceViewRenderer2.setMirror(true);
                EglBase.Context context2 = this.eglContext;
                if (context2 != null) {
                    surfaceViewRenderer2.init(context2, null);
                }
                surfaceViewRenderer2.setZOrderMediaOverlay(true);
                return surfaceViewRenderer2;
        }
    }
}
