package app.call

import app.auth.TokenRefresher
import app.data.model.CallInfo
import app.session.SessionManager
import app.websocket.WebSocketManager
import com.selvatix.app.EssApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs the app's calls. The state of the current call is [callState]; the call flow itself
 * (signalling, media, path switching) lives in the app/call pieces.
 */
class CallManager(
    @JvmField val app: EssApp,
    @JvmField val apiClient: TokenRefresher,
    @JvmField val session: SessionManager,
    @JvmField val ws: WebSocketManager,
    @JvmField val scope: CoroutineScope,
) {
    @JvmField val callState = MutableStateFlow(CallUiState(CallStatus.Idle, null, "", "audio", false, null, false, 0))

    /** Call ids rung through onIncomingRing, with when (ms). */
    private val recentRings = HashMap<String, Long>()

    /**
     * A ring from a push or an intent: with no call running (Idle or Ended) the call becomes
     * Incoming and this returns true; a ring for the current call or during another call changes
     * nothing and returns false.
     */
    fun onIncomingRing(callId: String, kind: String, name: String, chatId: String, callerId: String): Boolean {
        synchronized(recentRings) { recentRings[callId] = System.currentTimeMillis() }
        val current = callState.value
        if (current.call?.id == callId) return false
        if (current.phase != CallStatus.Idle && current.phase != CallStatus.Ended) return false
        // seen bits: id 1, chatId 2, type 4, callerId 16
        val call = CallInfo(1 or 2 or 4 or 16, callId, chatId, kind, null, callerId, null, null)
        callState.value = CallUiState(CallStatus.Incoming, call, name, kind, kind == "video", null, false, 0)
        return true
    }

    /** The call is the one running, or was rung in the last minute (a repeated delivery). */
    fun isRecentlyActive(callId: String): Boolean {
        val current = callState.value
        if (current.call?.id == callId && current.phase != CallStatus.Idle && current.phase != CallStatus.Ended) return true
        val at = synchronized(recentRings) { recentRings[callId] } ?: return false
        return System.currentTimeMillis() - at < 60_000L
    }
}
