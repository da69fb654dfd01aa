package com.selvatix.app.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.call.CallStatus
import app.call.CallUiState
import app.call.IncomingCallNotifier
import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity
import kotlinx.coroutines.launch

/**
 * The Accept / Decline buttons of the ringing notification and the Telecom connection's answer,
 * reject and disconnect (actions ACCEPT, REJECT, HANGUP), for the current call.
 */
class CallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = EssApp.instance.callManager
        val state = manager.callState.value
        val call = state.call
        when (intent.action) {
            // Opens the app on the call, where the call screen answers it.
            "ACCEPT" -> context.startActivity(
                Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            )
            "REJECT", "HANGUP" -> {
                context.stopService(Intent(context, CallForegroundService::class.java))
                if (call != null) IncomingCallNotifier.cancel(context, call.id)
                manager.callState.value = CallUiState(CallStatus.Ended, call, state.peerName, state.kind, state.speaker, null, false, 0)
                if (call != null) {
                    val reject = intent.action == "REJECT"
                    manager.scope.launch {
                        runCatching {
                            manager.apiClient.requestWithRetry {
                                if (reject) manager.apiClient.api.rejectCall(call.id) else manager.apiClient.api.endCall(call.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
