// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** The shared EGL context renderers and codecs draw with; the stand-in holds no GL state. */
public interface EglBase {
    /** An EGL context handle to share between renderers. */
    interface Context {
        long getNativeEglContext();
    }

    static EglBase create() {
        return new EglBase14Impl(null);
    }

    static EglBase create(Context sharedContext) {
        return new EglBase14Impl(sharedContext);
    }

    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase14Impl(sharedContext);
    }

    Context getEglBaseContext();

    void release();
}
