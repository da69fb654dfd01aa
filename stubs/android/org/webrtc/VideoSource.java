// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** The camera source of a video track: a capturer reports to its observer; frames are not kept. */
public class VideoSource {
    private final boolean isScreencast;
    private volatile boolean capturing;
    private volatile boolean disposed;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
    }

    public void dispose() {
        disposed = true;
        capturing = false;
    }

    boolean isCapturing() {
        return capturing;
    }
}
