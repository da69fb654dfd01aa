/*
 * After an 8-second delay, disconnects the web socket only if the call phase is then Idle or
 * Ended.
 */
package app.tasks

import app.call.CallStatus
import com.selvatix.app.EssApp
import kotlinx.coroutines.delay

suspend fun idleTimeout(app: EssApp) {
    delay(8000L)
    val phase = app.callManager.callState.value.phase
    if (phase == CallStatus.Idle || phase == CallStatus.Ended) {
        app.ws.disconnect()
    }
}
