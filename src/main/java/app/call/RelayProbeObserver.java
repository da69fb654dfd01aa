/*
 * Watches ICE candidate gathering for relay candidates and records a hit in a shared BooleanRef;
 * every other PeerConnection callback is empty. A relay candidate is one whose SDP line contains
 * "typ relay", the ICE type for addresses allocated on a TURN server, so a true flag shows that
 * the TURN server handed out an address.
 */
package app.call;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

public final class RelayProbeObserver implements PeerConnection.Observer {
    /**
     * This class only ever sets element to true and never clears it, so one matching candidate is
     * enough.
     */
    public final Ref.BooleanRef sessionState;

    /**
     * The caller's BooleanRef is stored as is, so whoever holds it sees the flag set by
     * onIceCandidate.
     */
    public RelayProbeObserver(Ref.BooleanRef sessionState) {
        this.sessionState = sessionState;
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onRenegotiationNeeded() {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceCandidate(IceCandidate iceCandidate) {
        String sdp;
        // Null candidates or SDP, and host, srflx or prflx candidates, return without touching the
        // flag; the substring match is case-sensitive.
        if (iceCandidate == null || (sdp = iceCandidate.sdp) == null || !StringsKt.contains(sdp, "typ relay", false)) {
            return;
        }
        // a relay candidate was gathered
        this.sessionState.element = true;
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onAddStream(MediaStream mediaStream) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onRemoveStream(MediaStream mediaStream) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onDataChannel(DataChannel dataChannel) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }
}
