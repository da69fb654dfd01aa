// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** The EGL 1.0 implementation; only its connection's release callback is called by the app. */
public class EglBase10Impl {
    /** The refcounted EGL connection; its release callback has nothing to free here. */
    public static class EglConnection {
        public static void runReleaseCallback() {
        }
    }
}
