/*
 * Keeps a call alive as a foreground service and builds its notification from the extras of each
 * start command. A start reads the peer name and the outgoing and ringing flags, and creates the
 * incoming and ongoing channels if they don't exist yet. It then builds the tap intent, chooses
 * channel, title, priority and actions, and promotes the service. A ringing notification also gets
 * a full-screen intent plus decline and accept broadcasts to CallActionReceiver. The companion
 * state flag is 1 after promotion and goes back to 0 in onDestroy.
 */
package com.selvatix.app.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.selvatix.app.MainActivity
import com.selvatix.app.R

import compat.ForegroundCompat

// Foreground service для звонка: показывает ongoing-нотификацию звонка,
// для входящего — с full-screen intent и кнопками принять/отклонить.
class CallForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each start rebuilds the notification from that start's extras. With a null intent, as after
     * a sticky restart, the extras fall back to peer "ESS", not outgoing and not ringing, which
     * gives a silent ongoing notification.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val peerName  = intent?.getStringExtra("peer")    ?: "ESS"
        val isOutgoing = intent?.getBooleanExtra("outgoing", false) ?: false
        val isRing = intent?.getBooleanExtra("ringing", false) ?: false

        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val ringChannelId = "ess_calls_incoming_v2"
        // A channel's importance, sound and vibration are fixed once it is created, so the checks
        // only set them up the first time. Changing these apply blocks needs a new channel id.
        if (nm.getNotificationChannel(ringChannelId) == null) {
            val ringChan = NotificationChannel(
                ringChannelId,
                getString(R.string.notif_channel_incoming_calls),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC // видно на экране блокировки
                enableVibration(true)
                setBypassDnd(true)
                setShowBadge(false)
            }
            nm.createNotificationChannel(ringChan)
        }
        if (nm.getNotificationChannel("ess_calls_ongoing") == null) {
            val chan = NotificationChannel(
                "ess_calls_ongoing",
                getString(R.string.notif_channel_calls),
                NotificationManager.IMPORTANCE_LOW,
            ).apply {
                // The ongoing channel stays quiet: it has no sound, no vibration and low
                // importance.
                setSound(null, null)
                enableVibration(false)
                setShowBadge(false)
            }
            nm.createNotificationChannel(chan)
        }

        // Тап по нотификации открывает приложение. Для входящего (ring) несём
        // call.* extras, чтобы Activity открыла экран звонка.
        // Для outgoing/активного звонка — обычное открытие.
        val main = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK)
            if (isRing) {
                val callId = intent?.getStringExtra("callId") ?: ""
                // A blank or missing callId leaves the intent without call extras, so a tap just
                // opens the app.
                if (!callId.isBlank()) {
                    putExtra("type", "call.ring")
                    putExtra("callId", callId)
                    putExtra("kind", intent?.getStringExtra("kind") ?: "audio")
                    putExtra("callerName", peerName)
                    putExtra("chatId", intent?.getStringExtra("chatId") ?: "")
                    putExtra("callerId", intent?.getStringExtra("callerId") ?: "")
                }
            }
        }
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot, so the latest
        // start's extras replace earlier ones. The full-screen intent shares this same
        // PendingIntent.
        val contentPi = PendingIntent.getActivity(
            this, 1, main,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Ringing wins over outgoing: if both flags are true, the ringing title is shown.
        val title = when {
            isRing -> getString(R.string.notif_call_ringing)
            isOutgoing -> getString(R.string.notif_call_outgoing)
            else -> getString(R.string.notif_channel_calls)
        }
        
        // Dynamic selection of the channel based on whether it's a ringing notif
        val channelId = if (isRing) ringChannelId else "ess_calls_ongoing"
        
        // A ringing notification uses the high-importance channel, PRIORITY_MAX, sound and an
        // alert on every update. Any other notification is silent, low priority and alerts only
        // once.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(peerName)
            .setOngoing(true) // не смахивается
            .setOnlyAlertOnce(!isRing)
            .setSilent(!isRing) // звук/вибрация только у входящего
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(contentPi)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setPriority(
                if (isRing) NotificationCompat.PRIORITY_MAX 
                else NotificationCompat.PRIORITY_LOW
            )

        if (isRing) {
            builder.setFullScreenIntent(contentPi, true)

            // Кнопки отклонить/принять прямо в уведомлении входящего —
            // обе шлют broadcast в CallActionReceiver.
            val declineLabel = getString(R.string.btn_call_decline)
            val acceptLabel = getString(R.string.btn_call_accept)
            // The REJECT and ACCEPT actions with request codes 3 and 4 keep the two broadcasts
            // apart from each other and from the content intent.
            val declinePi = PendingIntent.getBroadcast(
                this, 3,
                Intent(this, CallActionReceiver::class.java).setAction("REJECT"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            // Icon 0 adds the action button without an icon.
            builder.addAction(0, declineLabel, declinePi)

            val acceptPi = PendingIntent.getBroadcast(
                this, 4,
                Intent(this, CallActionReceiver::class.java).setAction("ACCEPT"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            builder.addAction(0, acceptLabel, acceptPi)
        }

        val notification = builder.build()

        // On API 34 and above, promotion goes through ForegroundCompat. Below that it uses
        // startForeground with the fixed NOTIF_ID, so each later start replaces the same
        // notification.
        if (Build.VERSION.SDK_INT >= 34) ForegroundCompat.startCallForeground(this, notification)
        else startForeground(NOTIF_ID, notification)
        // The state is set only after the promotion call has returned.
        state = 1
        return START_STICKY
    }

    override fun onDestroy() {
        // The state is cleared before super runs, so it reads 0 once teardown starts.
        state = 0
        super.onDestroy()
    }

    companion object {
        /**
         * This is a single fixed id shared by every call notification this service posts.
         */
        private const val NOTIF_ID = 42

        /** 1 while the service is in the foreground with a call notification, else 0. */
        @JvmField
        @Volatile
        var state = 0
    }
}
