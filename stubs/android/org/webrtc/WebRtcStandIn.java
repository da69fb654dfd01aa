// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Not part of the library: the stand-in's own machinery and its test hooks.
 *
 * <p>Every asynchronous step of every peer connection (SDP results, ICE candidates, state changes,
 * stats) runs on one "signaling" thread, as in the library, after {@link #stepMs}. Tests use the
 * public static members: {@link #dropNetwork}/{@link #restoreNetwork} to play a network drop,
 * {@link #turnReachable} and {@link #mediaFlows} to play a TURN server that cannot be reached or a
 * path where no media arrives, {@link #peerConnections()} to look at the connections, and
 * {@link #offerSdp}/{@link #answerSdp}/{@link #candidate} to play the other side of a call.
 */
public final class WebRtcStandIn {
    /** Delay of each asynchronous step in milliseconds (candidates, CHECKING, CONNECTED). */
    public static volatile long stepMs = 20;
    /** Whether relay candidates are gathered (a TURN server answers). */
    public static volatile boolean turnReachable = true;
    /** Whether media counters (packets, bytes, pair responses) rise while connected. */
    public static volatile boolean mediaFlows = true;

    private static volatile PeerConnection.IceConnectionState networkDown;
    private static final List<PeerConnection> connections = new CopyOnWriteArrayList<>();
    private static final List<CameraCapturer> capturers = new CopyOnWriteArrayList<>();
    private static final Random random = new Random();
    private static ScheduledExecutorService executor;
    private static volatile Thread signalingThread;

    private WebRtcStandIn() {
    }

    // ---- test hooks ----

    /** The connections made so far that are not closed, oldest first. */
    public static List<PeerConnection> peerConnections() {
        List<PeerConnection> open = new ArrayList<>();
        for (PeerConnection pc : connections) {
            if (pc.connectionState() != PeerConnection.PeerConnectionState.CLOSED) {
                open.add(pc);
            }
        }
        return open;
    }

    /** The newest connection that is not closed, or null. */
    public static PeerConnection lastPeerConnection() {
        List<PeerConnection> open = peerConnections();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /**
     * Plays a network drop: every open connection that has started its checks goes to state
     * (DISCONNECTED or FAILED) and stays there, whatever restartIce does, until restoreNetwork.
     * Connections made meanwhile do not connect either.
     */
    public static void dropNetwork(PeerConnection.IceConnectionState state) {
        if (state != PeerConnection.IceConnectionState.DISCONNECTED && state != PeerConnection.IceConnectionState.FAILED) {
            throw new IllegalArgumentException("dropNetwork takes DISCONNECTED or FAILED, not " + state);
        }
        networkDown = state;
        for (PeerConnection pc : peerConnections()) {
            post(() -> pc.networkDropped(state));
        }
    }

    /**
     * Ends a drop: a DISCONNECTED connection reconnects by itself (CONNECTED after a step); a FAILED
     * one checks again (CHECKING, CONNECTED) once restartIce was called, before or after this.
     */
    public static void restoreNetwork() {
        networkDown = null;
        for (PeerConnection pc : peerConnections()) {
            post(pc::networkRestored);
        }
    }

    public static boolean isNetworkDown() {
        return networkDown != null;
    }

    /** Whether a camera capturer is capturing now. */
    public static boolean isCapturing() {
        for (CameraCapturer capturer : capturers) {
            if (capturer.isCapturing()) {
                return true;
            }
        }
        return false;
    }

    /** The name of the camera the last capturer uses ("0" back, "1" front), or null. */
    public static String cameraName() {
        return capturers.isEmpty() ? null : capturers.get(capturers.size() - 1).cameraName();
    }

    /** The sinks (renderers) attached to a video track. */
    public static List<VideoSink> sinksOf(VideoTrack track) {
        return track.sinks();
    }

    /** Whether a renderer was initialised with an EGL context and not released. */
    public static boolean isInitialized(SurfaceViewRenderer renderer) {
        return renderer.isInitialized();
    }

    /** Whether PeerConnectionFactory.initialize was called. */
    public static boolean factoryInitialized() {
        return PeerConnectionFactory.isInitialized();
    }

    /** Waits until the steps due now on the signaling thread have run. */
    public static void awaitIdle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        post(latch::countDown);
        latch.await(5, TimeUnit.SECONDS);
    }

    /** Closes every connection, forgets them and the capturers, and restores the defaults. */
    public static void reset() {
        for (PeerConnection pc : peerConnections()) {
            pc.close();
        }
        connections.clear();
        capturers.clear();
        networkDown = null;
        stepMs = 20;
        turnReachable = true;
        mediaFlows = true;
    }

    // ---- playing the other side ----

    /** An offer the other side could send: audio, and video when video is true, both sendrecv. */
    public static String offerSdp(boolean video) {
        List<MLine> lines = new ArrayList<>();
        lines.add(new MLine("audio", "0", "sendrecv", "remote-audio", 2000000001L));
        if (video) {
            lines.add(new MLine("video", "1", "sendrecv", "remote-video", 2000000002L));
        }
        return buildSdp(random.nextInt(Integer.MAX_VALUE), 2, token(4), token(24), "actpass", lines);
    }

    /** The other side's answer to an offer: it sends and receives on every m-line of the offer. */
    public static String answerSdp(String offerSdp) {
        List<MLine> lines = new ArrayList<>();
        long ssrc = 2000000001L;
        for (MLine offered : parseMLines(offerSdp)) {
            String direction = "inactive".equals(offered.direction) ? "inactive" : "sendonly".equals(offered.direction) ? "recvonly" : "recvonly".equals(offered.direction) ? "sendonly" : "sendrecv";
            lines.add(new MLine(offered.kind, offered.mid, direction, "remote-" + offered.kind, ssrc++));
        }
        return buildSdp(random.nextInt(Integer.MAX_VALUE), 2, token(4), token(24), "active", lines);
    }

    /** A candidate line the other side could send ("host" or "relay"), for sdpMid "0", index 0. */
    public static String candidate(String type) {
        int port = 40000 + random.nextInt(20000);
        if ("relay".equals(type)) {
            return "candidate:" + (100000000 + random.nextInt(900000000)) + " 1 udp 41885439 198.51.100.30 " + port + " typ relay raddr 203.0.113.9 rport " + port + " generation 0 ufrag " + token(4) + " network-id 1";
        }
        return "candidate:" + (100000000 + random.nextInt(900000000)) + " 1 udp 2122260223 192.168.1.20 " + port + " typ host generation 0 ufrag " + token(4) + " network-id 1";
    }

    // ---- machinery ----

    static void register(PeerConnection pc) {
        connections.add(pc);
    }

    static void register(CameraCapturer capturer) {
        capturers.add(capturer);
    }

    static PeerConnection.IceConnectionState networkDownState() {
        return networkDown;
    }

    static void post(Runnable step) {
        schedule(step, 0);
    }

    static void schedule(Runnable step, long delayMs) {
        executor().schedule(() -> {
            try {
                step.run();
            } catch (Throwable t) {
                // The library would take the process down with an exception thrown by an observer.
                System.err.println("org.webrtc stand-in: an observer threw " + t);
                t.printStackTrace();
            }
        }, Math.max(0, delayMs), TimeUnit.MILLISECONDS);
    }

    /** Runs a step on the signaling thread and waits for it, as the library's blocking calls do. */
    static <T> T call(java.util.concurrent.Callable<T> step) {
        if (Thread.currentThread() == signalingThread) {
            try {
                return step.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        try {
            return executor().submit(step).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static synchronized ScheduledExecutorService executor() {
        if (executor == null) {
            ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1, runnable -> {
                Thread thread = new Thread(runnable, "webrtc-signaling");
                thread.setDaemon(true);
                signalingThread = thread;
                return thread;
            });
            executor = pool;
        }
        return executor;
    }

    static String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static int nextInt(int bound) {
        return random.nextInt(bound);
    }

    /** One m-line: its kind, mid, direction, and the sending track's id and SSRC (when it sends). */
    static final class MLine {
        final String kind;
        final String mid;
        final String direction;
        final String trackId;
        final long ssrc;

        MLine(String kind, String mid, String direction, String trackId, long ssrc) {
            this.kind = kind;
            this.mid = mid;
            this.direction = direction;
            this.trackId = trackId;
            this.ssrc = ssrc;
        }
    }

    /** SDP text in the library's shape: BUNDLE, ICE credentials, DTLS, opus for audio, VP8/H264 for video. */
    static String buildSdp(long sessionId, int version, String ufrag, String pwd, String setup, List<MLine> lines) {
        StringBuilder sb = new StringBuilder();
        sb.append("v=0\r\n");
        sb.append("o=- ").append(sessionId).append(' ').append(version).append(" IN IP4 127.0.0.1\r\n");
        sb.append("s=-\r\n");
        sb.append("t=0 0\r\n");
        if (!lines.isEmpty()) {
            sb.append("a=group:BUNDLE");
            for (MLine line : lines) {
                sb.append(' ').append(line.mid);
            }
            sb.append("\r\n");
        }
        sb.append("a=extmap-allow-mixed\r\n");
        sb.append("a=msid-semantic: WMS ess\r\n");
        String fingerprint = fingerprint(sessionId);
        for (MLine line : lines) {
            boolean video = "video".equals(line.kind);
            sb.append(video ? "m=video 9 UDP/TLS/RTP/SAVPF 96 97 102\r\n" : "m=audio 9 UDP/TLS/RTP/SAVPF 111 0 8\r\n");
            sb.append("c=IN IP4 0.0.0.0\r\n");
            sb.append("a=rtcp:9 IN IP4 0.0.0.0\r\n");
            sb.append("a=ice-ufrag:").append(ufrag).append("\r\n");
            sb.append("a=ice-pwd:").append(pwd).append("\r\n");
            sb.append("a=ice-options:trickle renomination\r\n");
            sb.append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n");
            sb.append("a=setup:").append(setup).append("\r\n");
            sb.append("a=mid:").append(line.mid).append("\r\n");
            sb.append("a=").append(line.direction).append("\r\n");
            boolean sends = "sendrecv".equals(line.direction) || "sendonly".equals(line.direction);
            if (sends) {
                sb.append("a=msid:ess ").append(line.trackId).append("\r\n");
            }
            sb.append("a=rtcp-mux\r\n");
            if (video) {
                sb.append("a=rtcp-rsize\r\n");
                sb.append("a=rtpmap:96 VP8/90000\r\n");
                sb.append("a=rtcp-fb:96 goog-remb\r\n");
                sb.append("a=rtcp-fb:96 transport-cc\r\n");
                sb.append("a=rtcp-fb:96 ccm fir\r\n");
                sb.append("a=rtcp-fb:96 nack\r\n");
                sb.append("a=rtcp-fb:96 nack pli\r\n");
                sb.append("a=rtpmap:97 rtx/90000\r\n");
                sb.append("a=fmtp:97 apt=96\r\n");
                sb.append("a=rtpmap:102 H264/90000\r\n");
                sb.append("a=fmtp:102 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n");
            } else {
                sb.append("a=rtpmap:111 opus/48000/2\r\n");
                sb.append("a=rtcp-fb:111 transport-cc\r\n");
                sb.append("a=fmtp:111 minptime=10;useinbandfec=1\r\n");
                sb.append("a=rtpmap:0 PCMU/8000\r\n");
                sb.append("a=rtpmap:8 PCMA/8000\r\n");
            }
            if (sends) {
                sb.append("a=ssrc:").append(line.ssrc).append(" cname:ess\r\n");
                sb.append("a=ssrc:").append(line.ssrc).append(" msid:ess ").append(line.trackId).append("\r\n");
            }
        }
        return sb.toString();
    }

    /** The m-lines of SDP text, in order (a missing mid is the m-line's index, a missing direction sendrecv). */
    static List<MLine> parseMLines(String sdp) {
        List<MLine> lines = new ArrayList<>();
        String kind = null;
        String mid = null;
        String direction = null;
        String trackId = null;
        for (String raw : sdp.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("m=")) {
                if (kind != null) {
                    lines.add(new MLine(kind, mid != null ? mid : String.valueOf(lines.size()), direction != null ? direction : "sendrecv", trackId, 0));
                }
                int space = line.indexOf(' ');
                kind = (space > 2 ? line.substring(2, space) : line.substring(2)).toLowerCase(Locale.US);
                mid = null;
                direction = null;
                trackId = null;
            } else if (kind != null && line.startsWith("a=mid:")) {
                mid = line.substring(6);
            } else if (kind != null && (line.equals("a=sendrecv") || line.equals("a=sendonly") || line.equals("a=recvonly") || line.equals("a=inactive"))) {
                direction = line.substring(2);
            } else if (kind != null && line.startsWith("a=msid:")) {
                String[] parts = line.substring(7).split(" ");
                trackId = parts.length > 1 ? parts[1] : parts[0];
            }
        }
        if (kind != null) {
            lines.add(new MLine(kind, mid != null ? mid : String.valueOf(lines.size()), direction != null ? direction : "sendrecv", trackId, 0));
        }
        return lines;
    }

    /** The first a=ice-ufrag of SDP text, or null. */
    static String parseUfrag(String sdp) {
        for (String raw : sdp.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("a=ice-ufrag:")) {
                return line.substring(12);
            }
        }
        return null;
    }

    private static String fingerprint(long seed) {
        Random r = new Random(seed);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format(Locale.US, "%02X", r.nextInt(256)));
        }
        return sb.toString();
    }
}
