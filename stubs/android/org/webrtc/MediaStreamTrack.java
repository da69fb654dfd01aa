// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

/** A local or remote track: an id, a kind and an enabled flag; no media flows through it. */
public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private final String kind;
    private volatile boolean enabled = true;
    private volatile boolean disposed;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        checkMediaStreamTrackExists();
        return id;
    }

    public String kind() {
        checkMediaStreamTrackExists();
        return kind;
    }

    public boolean enabled() {
        checkMediaStreamTrackExists();
        return enabled;
    }

    /** Like the library, a disposed track throws. */
    public boolean setEnabled(boolean enable) {
        checkMediaStreamTrackExists();
        this.enabled = enable;
        return true;
    }

    public State state() {
        checkMediaStreamTrackExists();
        return State.LIVE;
    }

    public void dispose() {
        checkMediaStreamTrackExists();
        disposed = true;
    }

    boolean isDisposed() {
        return disposed;
    }

    MediaType mediaType() {
        return VIDEO_TRACK_KIND.equals(kind) ? MediaType.MEDIA_TYPE_VIDEO : MediaType.MEDIA_TYPE_AUDIO;
    }

    private void checkMediaStreamTrackExists() {
        if (disposed) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
    }

    @Override
    public String toString() {
        return kind + "Track(" + id + (enabled ? "" : ", disabled") + ")";
    }
}
