/*
 * Reacts to WebRTC events for CallManager's peer connection. Local ICE candidates are sent to the
 * peer as call.ice signals, incoming video tracks go into callState, and audio tracks are enabled.
 * ICE connection changes drive the call's jobs: a connection outside ringing launches
 * CallKeepalive and MediaStallWatchdog and starts the ICE watch, while failure or disconnection
 * restarts ICE or re-evaluates the path and arms a watchdog in preflightJob. It reads and writes
 * CallManager fields such as connectedAt, iceRestarted and the job handles directly.
 */
package app.call;

import android.util.Log;

import java.util.Locale;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.VideoTrack;

import app.data.model.CallInfo;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CallPeerObserver implements PeerConnection.Observer {
    public final CallManager manager;

    public CallPeerObserver(CallManager callManager) {
        this.manager = callManager;
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onRenegotiationNeeded() {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceCandidate(IceCandidate iceCandidate) {
        // Candidates are sent only while callState holds a call with an id; other candidates, and
        // null ones, are dropped, not queued.
        CallInfo call = ((CallUiState) this.manager.callState.getValue()).call;
        String callId = call != null ? call.id : null;
        if (callId == null || iceCandidate == null) {
            return;
        }
        // Sends the three fields the remote side needs to rebuild an IceCandidate: sdp, sdpMid and
        // sdpMLineIndex.
        CallManager.sendCallSignal(this.manager, callId, "call.ice", MapsKt.mapOf(new Pair[]{new Pair("candidate", iceCandidate.sdp), new Pair("sdpMid", iceCandidate.sdpMid), new Pair("sdpMLineIndex", Integer.valueOf(iceCandidate.sdpMLineIndex))}), null, 20);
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
        // onAddTrack and onTrack run the same logic, so a track reported by both is handled twice;
        // storing the same video track again or re-enabling audio has the same effect.
        MediaStreamTrack track = rtpReceiver != null ? rtpReceiver.track() : null;
        if (track instanceof VideoTrack) {
            MutableStateFlow callState = this.manager.callState;
            callState.setValue(CallUiState.copy((CallUiState) callState.getValue(), null, null, null, null, false, false, false, null, (VideoTrack) track, null, false, 0, false, 7935));
        } else if (track instanceof AudioTrack) {
            ((AudioTrack) track).setEnabled(true);
        }
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onTrack(RtpTransceiver rtpTransceiver) {
        MediaStreamTrack track;
        RtpReceiver receiver = rtpTransceiver != null ? rtpTransceiver.getReceiver() : null;
        // A transceiver without a receiver or track leaves track null, which matches neither
        // branch.
        if (receiver == null || (track = receiver.track()) == null) {
            track = null;
        }
        if (track instanceof VideoTrack) {
            MutableStateFlow callState = this.manager.callState;
            callState.setValue(CallUiState.copy((CallUiState) callState.getValue(), null, null, null, null, false, false, false, null, (VideoTrack) track, null, false, 0, false, 7935));
        } else if (track instanceof AudioTrack) {
            ((AudioTrack) track).setEnabled(true);
        }
    }

    @Override // org.webrtc.PeerConnection.Observer
    public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        // The state is logged, and also passed to logCallDiag in lowercase, e.g. CONNECTED as
        // "connected".
        Log.i("CallManager", "iceConnection=" + iceConnectionState);
        if (iceConnectionState != null) {
            CallManager callManager = this.manager;
            String lowerCase = iceConnectionState.name().toLowerCase(Locale.ROOT);
            callManager.logCallDiag("path.ice", lowerCase);
        }
        if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED || iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
            CallStatus status = ((CallUiState) this.manager.callState.getValue()).phase;
            // While still ringing (Incoming or Outgoing) only the connect time is noted; no jobs
            // are started here, only by a CONNECTED or COMPLETED event arriving in another phase.
            if (status == CallStatus.Incoming || status == CallStatus.Outgoing) {
                // connectedAt is set only while 0, so later CONNECTED or COMPLETED events keep the
                // first time.
                if (this.manager.connectedAt == 0) {
                    this.manager.connectedAt = System.currentTimeMillis();
                }
                Log.i("CallManager", "ice connected during ring — hold");
            } else {
                Job preflightJob = this.manager.preflightJob;
                if (preflightJob != null) {
                    preflightJob.cancel(null);
                }
                if (this.manager.connectedAt == 0) {
                    this.manager.connectedAt = System.currentTimeMillis();
                }
                // Each running job is cancelled before its replacement launches, so CONNECTED
                // followed by COMPLETED leaves one new keepalive job and one new quality job
                // rather than two of each.
                Job statsJob = this.manager.statsJob;
                if (statsJob != null) {
                    statsJob.cancel(null);
                }
                this.manager.statsJob = CoroutinesBridge.launch(this.manager.scope, null, null, new CallKeepalive(this.manager, null), 3);
                this.manager.startIceWatch();
                Job qualityJob = this.manager.qualityJob;
                if (qualityJob != null) {
                    qualityJob.cancel(null);
                }
                this.manager.qualityJob = CoroutinesBridge.launch(this.manager.scope, null, null, new MediaStallWatchdog(this.manager, null), 3);
            }
        }
        if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
            Job preflightJob = this.manager.preflightJob;
            if (preflightJob != null) {
                preflightJob.cancel(null);
            }
            // iceRestarted limits this restart, and the RestartOnFailure launch, to the first
            // FAILED event; the FailedConnectionNotifier below is launched on every FAILED.
            if (!this.manager.iceRestarted) {
                this.manager.iceRestarted = true;
                PeerConnection peerConnection = this.manager.peerConnection;
                if (peerConnection != null) {
                    peerConnection.restartIce();
                }
                if (this.manager.reconnectEnabled) {
                    CoroutinesBridge.launch(this.manager.scope, null, null, new RestartOnFailure(this.manager, null), 3);
                }
            }
            // The notifier becomes the new preflightJob, whose previous job was cancelled above.
            this.manager.preflightJob = CoroutinesBridge.launch(this.manager.scope, null, null, new FailedConnectionNotifier(this.manager, null), 3);
        }
        if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
            Job preflightJob = this.manager.preflightJob;
            if (preflightJob != null) {
                preflightJob.cancel(null);
            }
            // With degraded switching on and the call Active, the path policy is re-evaluated
            // instead of restarting ICE; in any other case restartIce is attempted on each such
            // event, with no iceRestarted guard.
            if (CallPathPolicy.flags.degradedSwitchEnabled && ((CallUiState) this.manager.callState.getValue()).phase == CallStatus.Active) {
                Log.w("CallManager", "ice disconnected — pathSwitch");
                this.manager.evaluatePathPolicy();
            } else {
                Log.w("CallManager", "ice disconnected — restartIce");
                PeerConnection peerConnection2 = this.manager.peerConnection;
                if (peerConnection2 != null) {
                    peerConnection2.restartIce();
                }
                if (this.manager.reconnectEnabled) {
                    CoroutinesBridge.launch(this.manager.scope, null, null, new ReconnectOnError(this.manager, null), 3);
                }
            }
            // A DisconnectWatchdog is armed in both branches and becomes the new preflightJob.
            this.manager.preflightJob = CoroutinesBridge.launch(this.manager.scope, null, null, new DisconnectWatchdog(this.manager, null), 3);
        }
    }
}
