package com.selvatix.app.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.call.CallStatus
import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity
import kotlinx.coroutines.launch

/**
 * The Accept / Decline buttons of the ringing notification and the Telecom connection's answer,
 * reject and disconnect (actions ACCEPT, REJECT, HANGUP), for the current call: ACCEPT answers it
 * and opens the app on the call screen, REJECT declines it, HANGUP ends it (a call still ringing
 * is declined).
 */
class CallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = EssApp.instance.callManager
        when (intent.action) {
            "ACCEPT" -> {
                manager.scope.launch { manager.acceptCall() }
                context.startActivity(
                    Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP),
                )
            }
            "REJECT" -> manager.rejectCall()
            "HANGUP" -> if (manager.callState.value.phase == CallStatus.Incoming) manager.rejectCall() else manager.endCall(null)
        }
    }
}
