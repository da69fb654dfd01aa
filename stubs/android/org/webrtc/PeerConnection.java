// Stand-in for WebRTC (org.webrtc), native media that cannot run here: only the members the app
// calls, enough for its call flow to run. Not the library.
package org.webrtc;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One side of a call. Nothing goes over a network: createOffer/createAnswer write SDP text from
 * the transceivers (the tracks added), descriptions are checked against the signaling state and
 * succeed asynchronously, setting a local description gathers a few candidates (host, and relay
 * when relay only is asked or a TURN server is configured), and once both descriptions are set
 * and a remote candidate was added the ICE state goes CHECKING, then CONNECTED. getStats counts
 * packets and bytes for the time spent connected. All steps run on the stand-in's signaling
 * thread (see WebRtcStandIn, which also holds the test hooks).
 */
public class PeerConnection {
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum CandidateNetworkPolicy { ALL, LOW_COST }

    public enum KeyType { RSA, ECDSA }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    /** Told about everything that happens to the connection, on the signaling thread. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onStandardizedIceConnectionChange(IceConnectionState newState) {
        }

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }

        default void onRemoveTrack(RtpReceiver receiver) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    /** A STUN or TURN server: its urls and credentials. */
    public static class IceServer {
        @Deprecated
        public final String uri;
        public final List<String> urls;
        public final String username;
        public final String password;

        @Deprecated
        public IceServer(String uri) {
            this(uri, "", "");
        }

        @Deprecated
        public IceServer(String uri, String username, String password) {
            this(uri, Collections.singletonList(uri), username, password);
        }

        private IceServer(String uri, List<String> urls, String username, String password) {
            if (uri == null || urls == null || urls.isEmpty()) {
                throw new IllegalArgumentException("uri == null || urls == null || urls.isEmpty()");
            }
            this.uri = uri;
            this.urls = urls;
            this.username = username != null ? username : "";
            this.password = password != null ? password : "";
        }

        public static Builder builder(String uri) {
            return new Builder(Collections.singletonList(uri));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) {
                    throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                }
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls.get(0), urls, username, password);
            }
        }

        @Override
        public String toString() {
            return urls + " [" + username + ":" + password + "]";
        }
    }

    /** The connection's settings; the stand-in reads iceServers and iceTransportsType. */
    public static class RTCConfiguration {
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public CandidateNetworkPolicy candidateNetworkPolicy = CandidateNetworkPolicy.ALL;
        public KeyType keyType = KeyType.ECDSA;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public int iceCandidatePoolSize;
        public int iceConnectionReceivingTimeout = -1;
        public int iceBackupCandidatePairPingInterval = -1;
        public Integer iceCheckIntervalStrongConnectivityMs;
        public Integer iceCheckIntervalWeakConnectivityMs;
        public Integer iceCheckMinInterval;
        public Integer iceUnwritableTimeMs;
        public Integer iceUnwritableMinChecks;
        public Integer stunCandidateKeepaliveIntervalMs;
        public boolean pruneTurnPorts;
        public boolean presumeWritableWhenFullyRelayed;
        public boolean surfaceIceCandidatesOnIceTransportTypeChanged;
        public boolean disableIPv6OnWifi;
        public int maxIPv6Networks = 5;
        public boolean enableDscp;
        public boolean enableCpuOveruseDetection = true;
        public boolean suspendBelowMinBitrate;
        public boolean enableImplicitRollback;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private volatile RTCConfiguration config;
    private final List<RtpTransceiver> transceivers = new CopyOnWriteArrayList<>();
    private final List<IceCandidate> remoteCandidates = new CopyOnWriteArrayList<>();
    private final long sessionId = 1000000000L + WebRtcStandIn.nextInt(Integer.MAX_VALUE);
    private volatile SessionDescription localDescription;
    private volatile SessionDescription remoteDescription;
    private SessionDescription stableLocalDescription;
    private SessionDescription stableRemoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private volatile boolean closed;
    private int sdpVersion = 1;
    private int nextMid;
    private int iceGeneration;
    private int gatheredGeneration = -1;
    private String ufrag = WebRtcStandIn.token(4);
    private String pwd = WebRtcStandIn.token(24);
    private String remoteUfrag;
    private boolean restartRequested;
    /** Bumped whenever a scheduled state change must no longer happen. */
    private int epoch;
    private volatile String localCandidateType;
    private volatile String remoteCandidateType;
    private volatile long connectedSinceMs = -1;
    private volatile long connectedTotalMs;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config != null ? config : new RTCConfiguration(new ArrayList<>());
        this.observer = observer;
        WebRtcStandIn.register(this);
    }

    // ---- SDP ----

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        WebRtcStandIn.post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
                return;
            }
            if (constraints != null && "true".equals(constraints.find("IceRestart"))) {
                newIceGeneration();
            }
            if (constraints != null) {
                offerToReceive(constraints.find("OfferToReceiveAudio"), MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO);
                offerToReceive(constraints.find("OfferToReceiveVideo"), MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, offerText()));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        WebRtcStandIn.post(() -> {
            if (closed) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is closed.");
                return;
            }
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER && signalingState != SignalingState.HAVE_LOCAL_PRANSWER) {
                sdpObserver.onCreateFailure("PeerConnection cannot create an answer in a state other than have-remote-offer or have-local-pranswer.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, answerText()));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        WebRtcStandIn.post(() -> applyLocal(sdpObserver, sdp));
    }

    /** The implicit form: an answer when an offer came in, else an offer. */
    public void setLocalDescription(SdpObserver sdpObserver) {
        WebRtcStandIn.post(() -> {
            if (closed) {
                applyLocal(sdpObserver, null);
                return;
            }
            boolean answer = signalingState == SignalingState.HAVE_REMOTE_OFFER || signalingState == SignalingState.HAVE_LOCAL_PRANSWER;
            applyLocal(sdpObserver, answer ? new SessionDescription(SessionDescription.Type.ANSWER, answerText()) : new SessionDescription(SessionDescription.Type.OFFER, offerText()));
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        WebRtcStandIn.post(() -> applyRemote(sdpObserver, sdp));
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    // ---- ICE ----

    /**
     * Adds a remote candidate ("candidate:..." text). Unlike the library, a candidate that comes
     * before the remote description is kept rather than refused.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return WebRtcStandIn.call(() -> {
            if (closed || candidate == null || candidate.sdp == null || !candidate.sdp.replace("a=candidate:", "candidate:").startsWith("candidate:")) {
                return false;
            }
            remoteCandidates.add(candidate);
            // the pair prefers the most direct remote candidate: host, then srflx/prflx, then relay
            String type = candidateType(candidate.sdp);
            if (remoteCandidateType == null || rank(type) < rank(remoteCandidateType)) {
                remoteCandidateType = type;
            }
            WebRtcStandIn.post(this::maybeStartChecks);
            return true;
        });
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        return WebRtcStandIn.call(() -> {
            if (closed || candidates == null) {
                return false;
            }
            for (IceCandidate candidate : candidates) {
                remoteCandidates.remove(candidate);
            }
            return true;
        });
    }

    /**
     * New ICE credentials for the next offer. A connection that is DISCONNECTED or FAILED checks
     * again at once (while the network is up) without waiting for the new descriptions.
     */
    public void restartIce() {
        WebRtcStandIn.post(() -> {
            if (closed) {
                return;
            }
            newIceGeneration();
            restartRequested = true;
            observer.onRenegotiationNeeded();
            if (iceConnectionState == IceConnectionState.DISCONNECTED || iceConnectionState == IceConnectionState.FAILED) {
                maybeStartChecks();
            }
        });
    }

    /** Takes new settings (for example RELAY only); new candidates follow the next restartIce. */
    public boolean setConfiguration(RTCConfiguration config) {
        return WebRtcStandIn.call(() -> {
            if (closed || config == null) {
                return false;
            }
            this.config = config;
            return true;
        });
    }

    public IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public PeerConnectionState connectionState() {
        return connectionState;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public IceGatheringState iceGatheringState() {
        return iceGatheringState;
    }

    // ---- tracks ----

    public RtpSender addTrack(MediaStreamTrack track) {
        return addTrack(track, Collections.emptyList());
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        if (track == null || streamIds == null) {
            throw new NullPointerException("No MediaStreamTrack specified in addTrack.");
        }
        return WebRtcStandIn.call(() -> {
            if (closed) {
                throw new IllegalStateException("C++ addTrack failed.");
            }
            for (RtpTransceiver transceiver : transceivers) {
                if (transceiver.getSender().track() == track) {
                    throw new IllegalStateException("C++ addTrack failed.");
                }
            }
            RtpTransceiver reused = null;
            for (RtpTransceiver transceiver : transceivers) {
                if (!transceiver.isStopped() && transceiver.getMediaType() == track.mediaType() && transceiver.getSender().track() == null) {
                    reused = transceiver;
                    break;
                }
            }
            if (reused != null) {
                reused.getSender().setTrack(track, false);
                if (reused.getDirection() == RtpTransceiver.RtpTransceiverDirection.RECVONLY) {
                    reused.setDirection(RtpTransceiver.RtpTransceiverDirection.SENDRECV);
                } else if (reused.getDirection() == RtpTransceiver.RtpTransceiverDirection.INACTIVE) {
                    reused.setDirection(RtpTransceiver.RtpTransceiverDirection.SENDONLY);
                }
            } else {
                reused = newTransceiver(track.mediaType(), track, RtpTransceiver.RtpTransceiverDirection.SENDRECV);
            }
            WebRtcStandIn.post(this::renegotiationNeeded);
            return reused.getSender();
        });
    }

    public boolean removeTrack(RtpSender sender) {
        return WebRtcStandIn.call(() -> {
            for (RtpTransceiver transceiver : transceivers) {
                if (transceiver.getSender() == sender) {
                    sender.setTrack(null, false);
                    if (transceiver.getDirection() == RtpTransceiver.RtpTransceiverDirection.SENDRECV) {
                        transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.RECVONLY);
                    } else if (transceiver.getDirection() == RtpTransceiver.RtpTransceiverDirection.SENDONLY) {
                        transceiver.setDirection(RtpTransceiver.RtpTransceiverDirection.INACTIVE);
                    }
                    WebRtcStandIn.post(this::renegotiationNeeded);
                    return true;
                }
            }
            return false;
        });
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack track) {
        return addTransceiver(track, new RtpTransceiver.RtpTransceiverInit());
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        if (track == null) {
            throw new NullPointerException("No MediaStreamTrack specified for addTransceiver.");
        }
        return WebRtcStandIn.call(() -> newTransceiver(track.mediaType(), track, init != null ? init.direction() : RtpTransceiver.RtpTransceiverDirection.SENDRECV));
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        return addTransceiver(mediaType, new RtpTransceiver.RtpTransceiverInit());
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        return WebRtcStandIn.call(() -> newTransceiver(mediaType, null, init != null ? init.direction() : RtpTransceiver.RtpTransceiverDirection.SENDRECV));
    }

    public List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    public List<RtpSender> getSenders() {
        List<RtpSender> senders = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            senders.add(transceiver.getSender());
        }
        return senders;
    }

    public List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            receivers.add(transceiver.getReceiver());
        }
        return receivers;
    }

    // ---- stats and lifetime ----

    /** Delivers the stats now: candidate pair and candidates, inbound/outbound/remote-inbound RTP. */
    public void getStats(RTCStatsCollectorCallback callback) {
        WebRtcStandIn.post(() -> callback.onStatsDelivered(statsReport()));
    }

    /** Closes the connection; unlike the library it tells the observer nothing more. */
    public void close() {
        WebRtcStandIn.call(() -> {
            if (!closed) {
                closed = true;
                epoch++;
                if (connectedSinceMs >= 0) {
                    connectedTotalMs += System.currentTimeMillis() - connectedSinceMs;
                    connectedSinceMs = -1;
                }
                signalingState = SignalingState.CLOSED;
                iceConnectionState = IceConnectionState.CLOSED;
                connectionState = PeerConnectionState.CLOSED;
            }
            return null;
        });
    }

    public void dispose() {
        close();
    }

    // ---- machinery (signaling thread) ----

    private RtpTransceiver newTransceiver(MediaStreamTrack.MediaType mediaType, MediaStreamTrack track, RtpTransceiver.RtpTransceiverDirection direction) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, track, direction, transceivers.size());
        transceivers.add(transceiver);
        return transceiver;
    }

    private void offerToReceive(String value, MediaStreamTrack.MediaType mediaType) {
        if (!"true".equals(value)) {
            return;
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (!transceiver.isStopped() && transceiver.getMediaType() == mediaType) {
                return;
            }
        }
        newTransceiver(mediaType, null, RtpTransceiver.RtpTransceiverDirection.RECVONLY);
    }

    private String offerText() {
        List<WebRtcStandIn.MLine> lines = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.isStopped()) {
                continue;
            }
            if (transceiver.getMid() == null) {
                transceiver.setMid(String.valueOf(nextMid++));
            }
            MediaStreamTrack track = transceiver.getSender().track();
            lines.add(new WebRtcStandIn.MLine(transceiver.kind(), transceiver.getMid(), transceiver.directionText(), track != null ? track.id() : null, transceiver.ssrc));
        }
        return WebRtcStandIn.buildSdp(sessionId, ++sdpVersion, ufrag, pwd, "actpass", lines);
    }

    private String answerText() {
        List<WebRtcStandIn.MLine> lines = new ArrayList<>();
        for (WebRtcStandIn.MLine offered : WebRtcStandIn.parseMLines(remoteDescription.description)) {
            RtpTransceiver transceiver = transceiverFor(offered.mid);
            String direction = "inactive";
            String trackId = null;
            long ssrc = 0;
            if (transceiver != null) {
                boolean remoteReceives = "sendrecv".equals(offered.direction) || "recvonly".equals(offered.direction);
                boolean send = transceiver.sends() && remoteReceives;
                boolean receive = transceiver.receives() && transceiver.remoteSends();
                direction = send && receive ? "sendrecv" : send ? "sendonly" : receive ? "recvonly" : "inactive";
                MediaStreamTrack track = transceiver.getSender().track();
                trackId = track != null ? track.id() : null;
                ssrc = transceiver.ssrc;
            }
            lines.add(new WebRtcStandIn.MLine(offered.kind, offered.mid, direction, trackId, ssrc));
        }
        return WebRtcStandIn.buildSdp(sessionId, ++sdpVersion, ufrag, pwd, "active", lines);
    }

    private RtpTransceiver transceiverFor(String mid) {
        for (RtpTransceiver transceiver : transceivers) {
            if (mid != null && mid.equals(transceiver.getMid())) {
                return transceiver;
            }
        }
        return null;
    }

    private static String checkText(SessionDescription sdp) {
        if (sdp == null || sdp.type == null || sdp.description == null) {
            return "SessionDescription is NULL.";
        }
        if (sdp.type != SessionDescription.Type.ROLLBACK && !sdp.description.trim().startsWith("v=0")) {
            return "Failed to parse SessionDescription. " + sdp.description + " Expect line: v=";
        }
        return null;
    }

    private static String stateName(SignalingState state) {
        switch (state) {
            case STABLE: return "stable";
            case HAVE_LOCAL_OFFER: return "have-local-offer";
            case HAVE_LOCAL_PRANSWER: return "have-local-pranswer";
            case HAVE_REMOTE_OFFER: return "have-remote-offer";
            case HAVE_REMOTE_PRANSWER: return "have-remote-pranswer";
            default: return "closed";
        }
    }

    /**
     * The signaling state that setting [sdp] on the local or the remote side moves to, or null once
     * the failure is reported: an offer from stable (or again), a (pr)answer to the other side's
     * offer, a rollback of this side's offer.
     */
    private SignalingState nextState(SdpObserver sdpObserver, SessionDescription sdp, boolean local) {
        String what = "Failed to set " + (local ? "local " : "remote ") + (sdp != null && sdp.type != null ? sdp.type.canonicalForm() : "") + " sdp: ";
        if (closed) {
            sdpObserver.onSetFailure(what + "Called in wrong state: closed");
            return null;
        }
        String bad = checkText(sdp);
        if (bad != null) {
            sdpObserver.onSetFailure(bad);
            return null;
        }
        SignalingState offer = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        SignalingState peerOffer = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
        SignalingState pranswer = local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
        SignalingState from = signalingState;
        SignalingState to;
        switch (sdp.type) {
            case OFFER:
                to = from == SignalingState.STABLE || from == offer ? offer : null;
                break;
            case PRANSWER:
                to = from == peerOffer || from == pranswer ? pranswer : null;
                break;
            case ANSWER:
                to = from == peerOffer || from == pranswer ? SignalingState.STABLE : null;
                break;
            default:
                to = from == offer ? SignalingState.STABLE : null;
                break;
        }
        if (to == null) {
            sdpObserver.onSetFailure(what + "Called in wrong state: " + stateName(from));
        }
        return to;
    }

    private void applyLocal(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState to = nextState(sdpObserver, sdp, true);
        if (to == null) {
            return;
        }
        if (sdp.type == SessionDescription.Type.ROLLBACK) {
            localDescription = stableLocalDescription;
        } else {
            localDescription = sdp;
            if (sdp.type == SessionDescription.Type.OFFER) {
                // mids of an offer written elsewhere (munged) still name the transceivers in order
                List<WebRtcStandIn.MLine> lines = WebRtcStandIn.parseMLines(sdp.description);
                int i = 0;
                for (RtpTransceiver transceiver : transceivers) {
                    if (!transceiver.isStopped() && transceiver.getMid() == null && i < lines.size()) {
                        transceiver.setMid(lines.get(i).mid);
                    }
                    i++;
                }
            }
        }
        if (to == SignalingState.STABLE) {
            stableLocalDescription = localDescription;
            stableRemoteDescription = remoteDescription;
        }
        setSignaling(to);
        sdpObserver.onSetSuccess();
        if (sdp.type != SessionDescription.Type.ROLLBACK && gatheredGeneration != iceGeneration) {
            gather();
        }
        maybeStartChecks();
    }

    private void applyRemote(SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState to = nextState(sdpObserver, sdp, false);
        if (to == null) {
            return;
        }
        List<RtpTransceiver> announce = new ArrayList<>();
        if (sdp.type == SessionDescription.Type.ROLLBACK) {
            remoteDescription = stableRemoteDescription;
        } else {
            String newUfrag = WebRtcStandIn.parseUfrag(sdp.description);
            if (sdp.type == SessionDescription.Type.OFFER && remoteUfrag != null && newUfrag != null && !newUfrag.equals(remoteUfrag)) {
                // the other side restarted ICE: this side answers with new credentials too
                newIceGeneration();
                restartRequested = true;
            }
            if (newUfrag != null) {
                remoteUfrag = newUfrag;
            }
            for (WebRtcStandIn.MLine line : WebRtcStandIn.parseMLines(sdp.description)) {
                MediaStreamTrack.MediaType mediaType = "video".equals(line.kind) ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
                RtpTransceiver transceiver = transceiverFor(line.mid);
                if (transceiver == null && sdp.type == SessionDescription.Type.OFFER) {
                    for (RtpTransceiver candidate : transceivers) {
                        if (!candidate.isStopped() && candidate.getMid() == null && candidate.getMediaType() == mediaType) {
                            transceiver = candidate;
                            break;
                        }
                    }
                    if (transceiver == null) {
                        transceiver = newTransceiver(mediaType, null, RtpTransceiver.RtpTransceiverDirection.RECVONLY);
                    }
                    transceiver.setMid(line.mid);
                }
                if (transceiver == null) {
                    continue;
                }
                transceiver.remoteDirection = line.direction;
                if (transceiver.remoteSends() && !transceiver.trackAnnounced) {
                    transceiver.trackAnnounced = true;
                    announce.add(transceiver);
                }
            }
            remoteDescription = sdp;
        }
        if (to == SignalingState.STABLE) {
            stableLocalDescription = localDescription;
            stableRemoteDescription = remoteDescription;
        }
        setSignaling(to);
        for (RtpTransceiver transceiver : announce) {
            MediaStream stream = new MediaStream("ess-remote");
            MediaStreamTrack track = transceiver.getReceiver().track();
            if (track instanceof AudioTrack) {
                stream.addTrack((AudioTrack) track);
            } else if (track instanceof VideoTrack) {
                stream.addTrack((VideoTrack) track);
            }
            observer.onAddTrack(transceiver.getReceiver(), new MediaStream[]{stream});
            observer.onTrack(transceiver);
        }
        sdpObserver.onSetSuccess();
        maybeStartChecks();
    }

    private void setSignaling(SignalingState state) {
        if (signalingState != state) {
            signalingState = state;
            observer.onSignalingChange(state);
        }
    }

    private void renegotiationNeeded() {
        if (!closed && signalingState == SignalingState.STABLE) {
            observer.onRenegotiationNeeded();
        }
    }

    private void newIceGeneration() {
        iceGeneration++;
        ufrag = WebRtcStandIn.token(4);
        pwd = WebRtcStandIn.token(24);
    }

    private static String candidateType(String sdp) {
        String[] parts = sdp.split(" ");
        for (int i = 0; i + 1 < parts.length; i++) {
            if (parts[i].equals("typ")) {
                return parts[i + 1];
            }
        }
        return "host";
    }

    private static int rank(String candidateType) {
        switch (candidateType) {
            case "host": return 0;
            case "srflx": case "prflx": return 1;
            default: return 2;
        }
    }

    private String turnUrl() {
        List<IceServer> servers = config.iceServers;
        if (servers != null) {
            for (IceServer server : servers) {
                for (String url : server.urls) {
                    if (url.startsWith("turn:") || url.startsWith("turns:")) {
                        return url;
                    }
                }
            }
        }
        return null;
    }

    /** The candidates of this generation: host (unless relay only), relay (relay only or a TURN server). */
    private List<IceCandidate> localCandidates() {
        List<IceCandidate> candidates = new ArrayList<>();
        IceTransportsType type = config.iceTransportsType != null ? config.iceTransportsType : IceTransportsType.ALL;
        String mid = "0";
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMid() != null) {
                mid = transceiver.getMid();
                break;
            }
        }
        String turn = turnUrl();
        int port = 40000 + WebRtcStandIn.nextInt(20000);
        if (type == IceTransportsType.ALL) {
            candidates.add(new IceCandidate(mid, 0, "candidate:" + (100000000 + WebRtcStandIn.nextInt(900000000)) + " 1 udp 2122260223 10.0.2.15 " + port + " typ host generation 0 ufrag " + ufrag + " network-id 1 network-cost 10", ""));
        }
        if (WebRtcStandIn.turnReachable && (type == IceTransportsType.RELAY || (type != IceTransportsType.NONE && turn != null))) {
            candidates.add(new IceCandidate(mid, 0, "candidate:" + (100000000 + WebRtcStandIn.nextInt(900000000)) + " 1 udp 41885439 198.51.100.20 " + (port + 1) + " typ relay raddr 203.0.113.7 rport " + port + " generation 0 ufrag " + ufrag + " network-id 1 network-cost 10", turn != null ? turn : ""));
        }
        return candidates;
    }

    private void gather() {
        gatheredGeneration = iceGeneration;
        int generation = iceGeneration;
        WebRtcStandIn.schedule(() -> {
            if (closed || generation != iceGeneration) {
                return;
            }
            setGathering(IceGatheringState.GATHERING);
            List<IceCandidate> candidates = localCandidates();
            IceTransportsType type = config.iceTransportsType;
            localCandidateType = candidates.isEmpty() ? null : type == IceTransportsType.RELAY || type == IceTransportsType.NOHOST ? "relay" : "host";
            for (IceCandidate candidate : candidates) {
                observer.onIceCandidate(candidate);
            }
            setGathering(IceGatheringState.COMPLETE);
            maybeStartChecks();
        }, WebRtcStandIn.stepMs);
    }

    private void setGathering(IceGatheringState state) {
        if (iceGatheringState != state) {
            iceGatheringState = state;
            observer.onIceGatheringChange(state);
        }
    }

    private void maybeStartChecks() {
        if (closed || localDescription == null || remoteDescription == null || remoteCandidates.isEmpty()) {
            return;
        }
        if (iceGatheringState != IceGatheringState.COMPLETE || WebRtcStandIn.networkDownState() != null) {
            return;
        }
        if (iceConnectionState == IceConnectionState.NEW
                || (restartRequested && (iceConnectionState == IceConnectionState.DISCONNECTED || iceConnectionState == IceConnectionState.FAILED))) {
            restartRequested = false;
            int mine = ++epoch;
            setIce(IceConnectionState.CHECKING);
            WebRtcStandIn.schedule(() -> {
                if (closed || mine != epoch || WebRtcStandIn.networkDownState() != null) {
                    return;
                }
                // with no candidate of its own (relay only and no TURN answering) the checks fail
                setIce(localCandidateType == null ? IceConnectionState.FAILED : IceConnectionState.CONNECTED);
            }, WebRtcStandIn.stepMs);
        }
    }

    void networkDropped(IceConnectionState state) {
        if (closed || iceConnectionState == IceConnectionState.NEW) {
            return;
        }
        epoch++;
        setIce(state);
    }

    void networkRestored() {
        if (closed) {
            return;
        }
        if (iceConnectionState == IceConnectionState.DISCONNECTED && !restartRequested) {
            int mine = ++epoch;
            WebRtcStandIn.schedule(() -> {
                if (!closed && mine == epoch && WebRtcStandIn.networkDownState() == null) {
                    setIce(IceConnectionState.CONNECTED);
                }
            }, WebRtcStandIn.stepMs);
        } else {
            maybeStartChecks();
        }
    }

    private void setIce(IceConnectionState state) {
        if (iceConnectionState == state) {
            return;
        }
        boolean wasConnected = iceConnectionState == IceConnectionState.CONNECTED || iceConnectionState == IceConnectionState.COMPLETED;
        boolean connected = state == IceConnectionState.CONNECTED || state == IceConnectionState.COMPLETED;
        long now = System.currentTimeMillis();
        if (wasConnected && !connected && connectedSinceMs >= 0) {
            connectedTotalMs += now - connectedSinceMs;
            connectedSinceMs = -1;
        } else if (connected && !wasConnected) {
            connectedSinceMs = now;
        }
        iceConnectionState = state;
        observer.onIceConnectionChange(state);
        observer.onStandardizedIceConnectionChange(state);
        if (connected != wasConnected && (connected || state != IceConnectionState.CHECKING)) {
            observer.onIceConnectionReceivingChange(connected);
        }
        PeerConnectionState pcState;
        switch (state) {
            case CHECKING: pcState = PeerConnectionState.CONNECTING; break;
            case CONNECTED: case COMPLETED: pcState = PeerConnectionState.CONNECTED; break;
            case DISCONNECTED: pcState = PeerConnectionState.DISCONNECTED; break;
            case FAILED: pcState = PeerConnectionState.FAILED; break;
            case CLOSED: pcState = PeerConnectionState.CLOSED; break;
            default: pcState = PeerConnectionState.NEW; break;
        }
        if (connectionState != pcState) {
            connectionState = pcState;
            observer.onConnectionChange(pcState);
        }
    }

    private RTCStatsReport statsReport() {
        long now = System.currentTimeMillis();
        long timestampUs = now * 1000;
        long since = connectedSinceMs;
        long flowMs = WebRtcStandIn.mediaFlows ? connectedTotalMs + (since >= 0 ? now - since : 0) : 0;
        boolean connected = iceConnectionState == IceConnectionState.CONNECTED || iceConnectionState == IceConnectionState.COMPLETED;
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        String localType = localCandidateType;
        String remoteType = remoteCandidateType;
        if (localType != null && remoteType != null) {
            String localId = "RTCIceCandidate_L" + ufrag;
            String remoteId = "RTCIceCandidate_R" + remoteUfrag;
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("transportId", "RTCTransport_0_1");
            pair.put("localCandidateId", localId);
            pair.put("remoteCandidateId", remoteId);
            pair.put("state", connected ? "succeeded" : iceConnectionState == IceConnectionState.FAILED ? "failed" : "in-progress");
            pair.put("nominated", connected);
            pair.put("writable", connected);
            pair.put("bytesSent", BigInteger.valueOf(flowMs * 4));
            pair.put("bytesReceived", BigInteger.valueOf(flowMs * 4));
            if (flowMs > 0) {
                pair.put("currentRoundTripTime", 0.042);
                pair.put("totalRoundTripTime", 0.042 * (flowMs / 500));
            }
            pair.put("requestsSent", BigInteger.valueOf(flowMs / 500));
            pair.put("responsesReceived", BigInteger.valueOf(flowMs / 500));
            pair.put("requestsReceived", BigInteger.valueOf(flowMs / 500));
            pair.put("responsesSent", BigInteger.valueOf(flowMs / 500));
            pair.put("consentRequestsSent", BigInteger.valueOf(flowMs / 5000));
            stats.put("RTCIceCandidatePair_" + localId + "_" + remoteId, new RTCStats(timestampUs, "candidate-pair", "RTCIceCandidatePair_" + localId + "_" + remoteId, pair));
            stats.put(localId, new RTCStats(timestampUs, "local-candidate", localId, candidateMembers(localType, "relay".equals(localType) ? "198.51.100.20" : "10.0.2.15")));
            stats.put(remoteId, new RTCStats(timestampUs, "remote-candidate", remoteId, candidateMembers(remoteType, "relay".equals(remoteType) ? "198.51.100.30" : "192.168.1.20")));
        }
        for (RtpTransceiver transceiver : transceivers) {
            if (transceiver.getMid() == null || transceiver.isStopped()) {
                continue;
            }
            boolean audio = transceiver.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
            String kind = transceiver.kind();
            String kindLabel = audio ? "Audio" : "Video";
            long packets = flowMs * (audio ? 50 : 30) / 1000;
            long bytes = packets * (audio ? 80 : 1100);
            if (transceiver.receives() && transceiver.remoteSends()) {
                String id = "RTCInboundRTP" + kindLabel + "Stream_" + (transceiver.ssrc + 1);
                Map<String, Object> in = new LinkedHashMap<>();
                in.put("ssrc", transceiver.ssrc + 1);
                in.put("kind", kind);
                in.put("mid", transceiver.getMid());
                in.put("trackIdentifier", transceiver.getReceiver().id());
                in.put("transportId", "RTCTransport_0_1");
                in.put("packetsReceived", packets);
                in.put("bytesReceived", BigInteger.valueOf(bytes));
                in.put("packetsLost", 0);
                in.put("jitter", audio ? 0.004 : 0.012);
                stats.put(id, new RTCStats(timestampUs, "inbound-rtp", id, in));
            }
            if (transceiver.sends()) {
                String id = "RTCOutboundRTP" + kindLabel + "Stream_" + transceiver.ssrc;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("ssrc", transceiver.ssrc);
                out.put("kind", kind);
                out.put("mid", transceiver.getMid());
                out.put("transportId", "RTCTransport_0_1");
                out.put("packetsSent", packets);
                out.put("bytesSent", BigInteger.valueOf(bytes));
                stats.put(id, new RTCStats(timestampUs, "outbound-rtp", id, out));
                String remoteId = "RTCRemoteInboundRtp" + kindLabel + "Stream_" + transceiver.ssrc;
                Map<String, Object> remote = new LinkedHashMap<>();
                remote.put("ssrc", transceiver.ssrc);
                remote.put("kind", kind);
                remote.put("localId", id);
                remote.put("transportId", "RTCTransport_0_1");
                remote.put("packetsReceived", packets);
                remote.put("packetsLost", 0);
                remote.put("jitter", audio ? 0.004 : 0.012);
                if (flowMs > 0) {
                    remote.put("roundTripTime", 0.042);
                }
                stats.put(remoteId, new RTCStats(timestampUs, "remote-inbound-rtp", remoteId, remote));
            }
        }
        return new RTCStatsReport(timestampUs, stats);
    }

    private static Map<String, Object> candidateMembers(String type, String address) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("transportId", "RTCTransport_0_1");
        members.put("networkType", "wifi");
        members.put("address", address);
        members.put("port", 40000);
        members.put("protocol", "udp");
        members.put("candidateType", type);
        return members;
    }
}
