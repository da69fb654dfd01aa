// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** One m-line of the SDP: a sender, a receiver, a direction and (once negotiated) a mid. */
public class RtpTransceiver {
    public enum RtpTransceiverDirection { SENDRECV, SENDONLY, RECVONLY, INACTIVE, STOPPED }

    public static final class RtpTransceiverInit {
        private final RtpTransceiverDirection direction;
        private final List<String> streamIds;

        public RtpTransceiverInit() {
            this(RtpTransceiverDirection.SENDRECV);
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this(direction, Collections.emptyList());
        }

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds) {
            this.direction = direction;
            this.streamIds = streamIds;
        }

        RtpTransceiverDirection direction() {
            return direction;
        }
    }

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpSender sender;
    private final RtpReceiver receiver;
    private volatile RtpTransceiverDirection direction;
    private volatile String mid;
    private volatile boolean stopped;
    /** The SSRC the SDP names for this m-line's sending side. */
    final long ssrc;
    /** The remote side's direction from the last remote description ("sendrecv", ...). */
    volatile String remoteDirection;
    /** Whether onAddTrack/onTrack were already given for the receiver's track. */
    volatile boolean trackAnnounced;

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, MediaStreamTrack sendTrack, RtpTransceiverDirection direction, int index) {
        this.mediaType = mediaType;
        String kind = mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? "video" : "audio";
        this.sender = new RtpSender("sender-" + kind + "-" + index, sendTrack);
        MediaStreamTrack remoteTrack = mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? new VideoTrack("remote-video-" + index) : new AudioTrack("remote-audio-" + index);
        this.receiver = new RtpReceiver("receiver-" + kind + "-" + index, remoteTrack);
        this.direction = direction;
        this.ssrc = 1000000000L + (long) (Math.random() * 1000000000L);
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public String getMid() {
        return mid;
    }

    public RtpSender getSender() {
        return sender;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }

    public boolean isStopped() {
        return stopped;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    public boolean setDirection(RtpTransceiverDirection direction) {
        if (stopped) {
            return false;
        }
        this.direction = direction;
        return true;
    }

    public void stop() {
        stopped = true;
        direction = RtpTransceiverDirection.STOPPED;
    }

    void setMid(String mid) {
        this.mid = mid;
    }

    String kind() {
        return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? "video" : "audio";
    }

    /** Whether this side sends on the m-line: a live sender track and a direction that sends. */
    boolean sends() {
        MediaStreamTrack track = sender.track();
        return track != null && !track.isDisposed() && !stopped && (direction == RtpTransceiverDirection.SENDRECV || direction == RtpTransceiverDirection.SENDONLY);
    }

    /** Whether this side wants to receive on the m-line. */
    boolean receives() {
        return !stopped && (direction == RtpTransceiverDirection.SENDRECV || direction == RtpTransceiverDirection.RECVONLY);
    }

    /** Whether the remote side sends on the m-line, from its last description. */
    boolean remoteSends() {
        return "sendrecv".equals(remoteDirection) || "sendonly".equals(remoteDirection);
    }

    String directionText() {
        return direction.name().toLowerCase(Locale.US);
    }
}
