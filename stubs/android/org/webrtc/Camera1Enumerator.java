// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** The older camera API: the same two cameras as Camera2Enumerator. */
public class Camera1Enumerator extends Camera2Enumerator {
    public Camera1Enumerator() {
        this(true);
    }

    public Camera1Enumerator(boolean captureToTexture) {
        super(null);
    }
}
