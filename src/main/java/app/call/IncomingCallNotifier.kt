package app.call

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.selvatix.app.MainActivity
import com.selvatix.app.R

/**
 * The full-screen ringing notification for an incoming call (channel ess_calls_incoming_v2). The
 * code also names it check.IncomingCallNotifier, notify.IncomingCallNotifier and
 * app.check.CallNotifier.
 */
object IncomingCallNotifier {

    /** The call id of the ring shown now; null when none (a push for an ended call clears it). */
    @JvmStatic
    @Volatile
    var pendingRing: String? = null

    /** Same as [showIncomingCall] (the name CallSignalHandler uses). */
    @JvmStatic
    fun show(context: Context, callerName: String, isVideo: Boolean, callId: String) =
        showIncomingCall(context, callerName, isVideo, callId)

    /** Posts it; a tap or the full-screen launch opens MainActivity with the call.ring extras. */
    @JvmStatic
    fun showIncomingCall(context: Context, callerName: String, isVideo: Boolean, callId: String) {
        val open = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("type", "call.ring")
            .putExtra("callId", callId)
            .putExtra("kind", if (isVideo) "video" else "audio")
            .putExtra("callerName", callerName)
        val pi = PendingIntent.getActivity(context, callId.hashCode(), open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, "ess_calls_incoming_v2")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notif_call_ringing))
            .setContentText(callerName)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pi)
            .setFullScreenIntent(pi, true)
            .setAutoCancel(true)
            // A ring lasts about a minute; the notification goes with it.
            .setTimeoutAfter(60_000L)
            .build()
        context.getSystemService(NotificationManager::class.java)!!.notify(callId.hashCode(), notification)
        pendingRing = callId
    }

    @JvmStatic
    fun cancel(context: Context, callId: String) {
        if (pendingRing == callId) pendingRing = null
        context.getSystemService(NotificationManager::class.java)!!.cancel(callId.hashCode())
    }
}
