// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** The microphone source of an audio track; it only remembers its constraints. */
public class AudioSource {
    private final MediaConstraints constraints;
    private volatile boolean disposed;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public void dispose() {
        disposed = true;
    }
}
