@file:JvmName("CallUiStates")

package app.call

import app.data.model.CallInfo
import org.webrtc.VideoTrack

/** Kotlin's copy of the state with named arguments (CallUiState is a Java class; see its static copy). */
fun CallUiState.copy(
    phase: CallStatus = this.phase,
    call: CallInfo? = this.call,
    peerName: String = this.peerName,
    kind: String = this.kind,
    muted: Boolean = this.muted,
    cameraOff: Boolean = this.cameraOff,
    speaker: Boolean = this.speaker,
    error: String? = this.error,
    remoteVideoTrack: VideoTrack? = this.remoteVideoTrack,
    localVideoTrack: VideoTrack? = this.localVideoTrack,
    minimized: Boolean = this.minimized,
    connectedElapsedSec: Int = this.connectedElapsedSec,
    reconnecting: Boolean = this.reconnecting,
): CallUiState = CallUiState(
    phase, call, peerName, kind, muted, cameraOff, speaker, error,
    remoteVideoTrack, localVideoTrack, minimized, connectedElapsedSec, reconnecting,
)
