package app.call

import app.auth.TokenRefresher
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
}
