// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

import java.util.concurrent.atomic.AtomicLong;

/** The EGL 1.4 implementation EglBase.create() gives. */
public class EglBase14Impl implements EglBase {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final Context context;
    private volatile boolean released;

    EglBase14Impl(Context sharedContext) {
        final long handle = sharedContext != null ? sharedContext.getNativeEglContext() : NEXT_HANDLE.getAndIncrement();
        this.context = () -> handle;
    }

    @Override
    public Context getEglBaseContext() {
        return context;
    }

    @Override
    public void release() {
        released = true;
    }

    /** The refcounted EGL connection; its release callback has nothing to free here. */
    public static class EglConnection {
        public static void runReleaseCallback() {
        }
    }
}
