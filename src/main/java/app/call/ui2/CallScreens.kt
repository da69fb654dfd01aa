package app.call.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.call.CallStatus
import com.selvatix.app.EssApp

/** Where the call screen shows over the running program. */
object CallScreens {
    /**
     * The call over whatever the app shows, from callManager.state: the full-screen call
     * (CallScreenKt.CallScreen: incoming, outgoing, connecting, active with its duration,
     * reconnecting, ended with its reason, and the controls) and, while the call is minimized,
     * the bar at the top (CallScreenKt.CallOverlay: tap = back to full screen, mute, hang up).
     * While the full screen shows, touches do not reach the app under it. Nothing shows and
     * nothing is caught while no call runs.
     */
    @JvmStatic
    @Composable
    fun CallLayer() {
        val state = EssApp.instance.callManager.state.collectAsState().value
        val fullScreen = state.phase != CallStatus.Idle &&
            (!state.minimized || state.phase == CallStatus.Incoming || state.phase == CallStatus.Ended)
        Box(Modifier.fillMaxSize()) {
            if (fullScreen) {
                // Takes every touch the call screen's own controls leave, so the app under it
                // stays untouched.
                Box(Modifier.fillMaxSize().pointerInput(Unit) {
                    awaitEachGesture {
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Main)
                            event.changes.forEach { it.consume() }
                            if (event.changes.none { it.pressed }) break
                        }
                    }
                })
            }
            CallScreenKt.CallScreen(0, currentComposer)
            Box(Modifier.align(Alignment.TopCenter)) { CallScreenKt.CallOverlay(0, currentComposer) }
        }
    }
}
