package com.selvatix.app.call

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.VideoProfile
import android.util.Log
import app.call.EssCallConnection

/**
 * The app's self-managed Telecom connection service: an incoming call rung here becomes an
 * [EssCallConnection] (type 0) whose answer, reject and disconnect reach CallActionReceiver
 * (ACCEPT, REJECT, HANGUP). The current connection is [activeConnection].
 */
class EssConnectionService : ConnectionService() {

    override fun onCreateIncomingConnection(account: PhoneAccountHandle?, request: ConnectionRequest?): Connection {
        val extras = request?.extras
        val connection = EssCallConnection(this, 0)
        connection.connectionProperties = Connection.PROPERTY_SELF_MANAGED
        connection.setCallerDisplayName(extras?.getString(EXTRA_CALLER_NAME) ?: "ESS", TelecomManager.PRESENTATION_ALLOWED)
        connection.setAddress(Uri.fromParts("ess", extras?.getString(EXTRA_CALL_ID) ?: "", null), TelecomManager.PRESENTATION_ALLOWED)
        connection.setVideoState(if (extras?.getBoolean(EXTRA_VIDEO) == true) VideoProfile.STATE_BIDIRECTIONAL else VideoProfile.STATE_AUDIO_ONLY)
        connection.setRinging()
        activeConnection = connection
        return connection
    }

    override fun onCreateIncomingConnectionFailed(account: PhoneAccountHandle?, request: ConnectionRequest?) {
        Log.w("CallManager", "telecom refused the incoming call")
        activeConnection = null
    }

    override fun onCreateOutgoingConnection(account: PhoneAccountHandle?, request: ConnectionRequest?): Connection {
        // Calls made here are not placed through Telecom; a request that still arrives gets a
        // connection of another type, which keeps the base answer/reject handling.
        val connection = EssCallConnection(this, 1)
        connection.connectionProperties = Connection.PROPERTY_SELF_MANAGED
        connection.setDialing()
        return connection
    }

    companion object {
        const val EXTRA_CALL_ID = "callId"
        const val EXTRA_CALLER_NAME = "callerName"
        const val EXTRA_VIDEO = "video"

        /** The connection of the call ringing or running now; null when none. */
        @JvmField
        @Volatile
        var activeConnection: EssCallConnection? = null

        @JvmStatic
        fun accountHandle(context: Context): PhoneAccountHandle =
            PhoneAccountHandle(ComponentName(context, EssConnectionService::class.java), "ess")

        /**
         * Registers the app's self-managed account and tells Telecom about a ringing call; false
         * when Telecom is missing or refuses (the ringing notification still rings).
         */
        @JvmStatic
        fun addIncomingCall(context: Context, callId: String, callerName: String, video: Boolean): Boolean = try {
            val telecom = context.getSystemService(TelecomManager::class.java)
            if (telecom == null) {
                false
            } else {
                val handle = accountHandle(context)
                telecom.registerPhoneAccount(
                    PhoneAccount.builder(handle, "ESS").setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED).build(),
                )
                val extras = Bundle()
                extras.putString(EXTRA_CALL_ID, callId)
                extras.putString(EXTRA_CALLER_NAME, callerName)
                extras.putBoolean(EXTRA_VIDEO, video)
                telecom.addNewIncomingCall(handle, Bundle().apply {
                    putBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, extras)
                    putAll(extras)
                })
                true
            }
        } catch (e: Exception) {
            Log.w("CallManager", "telecom: $e")
            false
        }

        /** The call ended here: its connection (if any) is disconnected and dropped, without telling the receiver again. */
        @JvmStatic
        fun release(cause: Int) {
            val connection = activeConnection ?: return
            activeConnection = null
            runCatching {
                connection.setDisconnected(DisconnectCause(cause))
                connection.destroy()
            }
        }
    }
}
