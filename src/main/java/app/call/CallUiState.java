/*
 * Immutable state of the call screen: phase, call info, peer name, kind, mute, camera, speaker,
 * error, both video tracks, minimized state, elapsed seconds and reconnecting flag. New states
 * come from copy, where each mask bit keeps one field of an existing state, or from the masked
 * constructor, which fills chosen arguments with defaults. equals, hashCode and toString cover all
 * thirteen fields.
 */
package app.call;

import app.data.model.CallInfo;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.VideoTrack;

/**
 * 통화 화면 UI 상태. copy(...) 로 일부 필드만 바꾼 복사본을 만든다.
 */
public final class CallUiState {
    public final CallStatus phase;
    public final CallInfo call; // nullable
    public final String peerName;
    public final String kind;
    public final boolean muted;
    public final boolean cameraOff;
    public final boolean speaker;
    public final String error; // nullable
    public final VideoTrack remoteVideoTrack; // nullable
    public final VideoTrack localVideoTrack; // nullable
    public final boolean minimized;
    public final int connectedElapsedSec;
    public final boolean reconnecting;

    public CallUiState(CallStatus phase, CallInfo call, String peerName, String kind, boolean muted, boolean cameraOff, boolean speaker, String error, VideoTrack remoteVideoTrack, VideoTrack localVideoTrack, boolean minimized, int connectedElapsedSec, boolean reconnecting) {
        // These three throw if null; call, error and both video tracks are not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(peerName, "peerName");
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.phase = phase;
        this.call = call;
        this.peerName = peerName;
        this.kind = kind;
        this.muted = muted;
        this.cameraOff = cameraOff;
        this.speaker = speaker;
        this.error = error;
        this.remoteVideoTrack = remoteVideoTrack;
        this.localVideoTrack = localVideoTrack;
        this.minimized = minimized;
        this.connectedElapsedSec = connectedElapsedSec;
        this.reconnecting = reconnecting;
    }

    /** No call: Idle, no call info, no name, audio (every default of the masked constructor). */
    public CallUiState() {
        // 0x4CF sets bits 0x1, 0x2, 0x4, 0x8, 0x40, 0x80 and 0x400, which are exactly the seven
        // masked parameters, so every value passed here is replaced.
        this(CallStatus.Idle, null, "", "audio", false, null, false, 0x4CF);
    }

    /** mask 에서 켜진 비트의 인자는 기본값(Idle, null, "", "audio", false)으로 대체된다. */
    public CallUiState(CallStatus phase, CallInfo call, String peerName, String kind, boolean speaker, String error, boolean minimized, int mask) {
        // Only seven parameters have a mask bit, with the same bit values copy uses for those
        // fields. muted, cameraOff, both video tracks, elapsed seconds and reconnecting are always
        // false, null or 0 here. Example: mask 0x4 with kind "video" gives peerName "" and kind
        // "video".
        this((mask & 1) != 0 ? CallStatus.Idle : phase, (mask & 2) != 0 ? null : call, (mask & 4) != 0 ? "" : peerName,
                (mask & 8) != 0 ? "audio" : kind, false, false, (mask & 0x40) != 0 ? false : speaker,
                (mask & 0x80) != 0 ? null : error, null, null, (mask & 0x400) != 0 ? false : minimized, 0, false);
    }

    /** mask 에서 켜진 비트의 필드는 state 의 값을 그대로 유지한다. */
    public static CallUiState copy(CallUiState state, CallStatus phase, CallInfo call, String peerName, String kind, boolean muted, boolean cameraOff, boolean speaker, String error, VideoTrack remoteVideoTrack, VideoTrack localVideoTrack, boolean minimized, int connectedElapsedSec, boolean reconnecting, int mask) {
        // Each mask bit keeps one field of state, from 0x1 for phase up to 0x1000 for reconnecting
        // in declaration order; a clear bit takes the argument instead. Example: mask 0x1FEF keeps
        // every field except muted, so only muted changes.
        CallStatus newPhase = (mask & 1) != 0 ? state.phase : phase;
        CallInfo newCall = (mask & 2) != 0 ? state.call : call;
        String newPeerName = (mask & 4) != 0 ? state.peerName : peerName;
        String newKind = (mask & 8) != 0 ? state.kind : kind;
        boolean newMuted = (mask & 0x10) != 0 ? state.muted : muted;
        boolean newCameraOff = (mask & 0x20) != 0 ? state.cameraOff : cameraOff;
        boolean newSpeaker = (mask & 0x40) != 0 ? state.speaker : speaker;
        String newError = (mask & 0x80) != 0 ? state.error : error;
        VideoTrack newRemote = (mask & 0x100) != 0 ? state.remoteVideoTrack : remoteVideoTrack;
        VideoTrack newLocal = (mask & 0x200) != 0 ? state.localVideoTrack : localVideoTrack;
        boolean newMinimized = (mask & 0x400) != 0 ? state.minimized : minimized;
        int newElapsed = (mask & 0x800) != 0 ? state.connectedElapsedSec : connectedElapsedSec;
        boolean newReconnecting = (mask & 0x1000) != 0 ? state.reconnecting : reconnecting;
        // The result goes through the full constructor, so a null phase, peerName or kind argument
        // whose bit is clear throws; state itself is never changed.
        return new CallUiState(newPhase, newCall, newPeerName, newKind, newMuted, newCameraOff, newSpeaker, newError,
                newRemote, newLocal, newMinimized, newElapsed, newReconnecting);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallUiState)) {
            return false;
        }
        CallUiState other = (CallUiState) o;
        // phase is compared by reference, while the other object fields use Intrinsics.areEqual,
        // which also treats two nulls as equal.
        if (phase != other.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(call, other.call)) {
            return false;
        }
        if (!Intrinsics.areEqual(peerName, other.peerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        if (muted != other.muted) {
            return false;
        }
        if (cameraOff != other.cameraOff) {
            return false;
        }
        if (speaker != other.speaker) {
            return false;
        }
        if (!Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(remoteVideoTrack, other.remoteVideoTrack)) {
            return false;
        }
        if (!Intrinsics.areEqual(localVideoTrack, other.localVideoTrack)) {
            return false;
        }
        if (minimized != other.minimized) {
            return false;
        }
        if (connectedElapsedSec != other.connectedElapsedSec) {
            return false;
        }
        return reconnecting == other.reconnecting;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31. Each null nullable field
        // adds 0, and reconnecting is added last with no final multiply.
        int result = phase.hashCode() * 31;
        CallInfo call = this.call;
        result = (result + (call == null ? 0 : call.hashCode())) * 31;
        result = (result + peerName.hashCode()) * 31;
        // Booleans use Boolean.hashCode, which is 1231 for true and 1237 for false.
        result = (((((((result + kind.hashCode()) * 31) + Boolean.hashCode(muted)) * 31) + Boolean.hashCode(cameraOff)) * 31) + Boolean.hashCode(speaker)) * 31;
        String error = this.error;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        VideoTrack remote = this.remoteVideoTrack;
        result = (result + (remote == null ? 0 : remote.hashCode())) * 31;
        VideoTrack local = this.localVideoTrack;
        result = ((result + (local != null ? local.hashCode() : 0)) * 31 + Boolean.hashCode(minimized)) * 31;
        result = (result + Integer.hashCode(connectedElapsedSec)) * 31;
        return Boolean.hashCode(reconnecting) + result;
    }

    @Override
    public final String toString() {
        // Lists all thirteen fields, and null references print as null.
        return "CallUiState(phase=" + phase + ", call=" + call + ", peerName=" + peerName + ", kind=" + kind
                + ", muted=" + muted + ", cameraOff=" + cameraOff + ", speaker=" + speaker + ", error=" + error
                + ", remoteVideoTrack=" + remoteVideoTrack + ", localVideoTrack=" + localVideoTrack + ", minimized="
                + minimized + ", connectedElapsedSec=" + connectedElapsedSec + ", reconnecting=" + reconnecting + ")";
    }
}
