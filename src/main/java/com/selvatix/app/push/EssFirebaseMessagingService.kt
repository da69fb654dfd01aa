package com.selvatix.app.push

import app.update.ContactNameResolver

import tasks.AppUpdateTask
import tasks.RingTask
import tasks.TokenUploadTask

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telecom.DisconnectCause
import android.util.Log

import androidx.core.app.NotificationCompat

import app.call.IncomingCallNotifier

import app.call.CallServiceLauncher
import app.call.CallStatus

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity
import com.selvatix.app.R
import com.selvatix.app.call.EssConnectionService

import java.time.Instant

import kotlinx.coroutines.launch

class EssFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Without a data "type", the notification title is used as the type.
        val type = (data["type"] ?: message.notification?.title)

        if (type == "app.update") {
            // Тихое обновление (data-only): запускаем в фоне.
            val app = applicationContext as? EssApp ?: return
            // runCatching keeps a failing update task from throwing into app.scope.
            app.scope.launch { runCatching { AppUpdateTask(app) } }
            return
        }

        if (type == "call.ended") {
            // Звонок завершён (или принят на другом устройстве): убираем входящий
            // на этом устройстве и освобождаем Connection.
            val callId = data["callId"] ?: ""
            val reason = data["reason"]
            val app = applicationContext as? EssApp
            if (app != null) {
                val callManager = app.callManager
                if (!callId.isBlank()) {
                    // Ответ с другого устройства (answered_elsewhere) не трогает
                    // звонок, который здесь уже активен или соединяется.
                    if (reason != "answered_elsewhere" || !callManager.isActiveOrConnecting(callId)) {
                        callManager.rememberEndedCall(callId)
                        IncomingCallNotifier.pendingRing = null
                        // This call's connection is released: disconnected with the remote cause,
                        // destroyed, and the static reference cleared.
                        if (callManager.callState.value.call?.id == callId) {
                            EssConnectionService.release(if (reason == "answered_elsewhere") DisconnectCause.ANSWERED_ELSEWHERE else DisconnectCause.REMOTE)
                        }
                        
                        // Также обнуляем callManager, если он в Incoming/Outgoing по этому callId
                        val state = callManager.callState.value
                        // callManager is ended only if its current call has this callId and is
                        // still Incoming or Outgoing.
                        if (state.call?.id == callId &&
                            (state.phase == CallStatus.Incoming || state.phase == CallStatus.Outgoing)) {
                            callManager.endCall(null)
                        }
                    }
                }
            }
            return
        }
        // Сообщение без type "call.ring", но с callId+kind тоже считаем звонком.
        val hasCallCreds = data["callId"]?.let { !it.isBlank() } == true &&
            data["kind"]?.let { !it.isBlank() } == true
        if (type != "call.ring" && !hasCallCreds) {
            // Сообщение чата — собираем уведомление сами; тап ведёт прямо в этот чат.
            val title = message.notification?.title
                ?: data["title"]
                ?: "ESS"
            val body = message.notification?.body
                ?: data["body"]
                ?: data["text"]
                ?: ""
            val chatId = data["chatId"]

            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists does not change its importance, so this is
            // safe on every message.
            nm.createNotificationChannel(
                NotificationChannel(
                    "ess_messages_v2",
                    getString(R.string.notif_channel_messages),
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )

            val openChat = Intent(this, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply { if (chatId != null) putExtra("chatId", chatId) }
            // Each chat gets its own request code. A shared code would let FLAG_UPDATE_CURRENT
            // overwrite other chats' chatId extra. A null chatId uses 0.
            val pi = PendingIntent.getActivity(
                this,
                chatId?.hashCode() ?: 0,
                openChat,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

            // id уведомления из chatId (или заголовка): новое сообщение того же
            // чата заменяет прошлое уведомление, а не плодит новое рядом.
            nm.notify(
                (chatId ?: title).hashCode(),
                NotificationCompat.Builder(this, "ess_messages_v2")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setContentIntent(pi)
                    .build(),
            )
            return
        }

        val createdAt = data["createdAt"]
        // A ring older than 50 s is dropped; for example, createdAt 60 s ago is dropped. A missing
        // or unparseable createdAt is never dropped, and a future timestamp gives a negative age
        // and is kept.
        if (!createdAt.isNullOrBlank()) {
            val sentMs = runCatching { Instant.parse(createdAt).toEpochMilli() }.getOrNull()
            if (sentMs != null && System.currentTimeMillis() - sentMs > 50_000L) {
                Log.i("EssFcm", "drop stale FCM ring createdAt=${data["createdAt"]}")
                return
            }
        }

        val app = applicationContext as? EssApp ?: return

        // The callId may be empty when the type is "call.ring" but no callId was sent.
        val callId = data["callId"] ?: ""
        val kind = data["kind"] ?: "audio"
        val nick = data["callerName"]
            ?: data["peerName"]
            ?: "Входящий"

        // Имя звонящего — через ContactNameResolver по callerId/callerPhone, иначе nick.
        val callerName = ContactNameResolver.lookupName(
            data["callerId"],
            data["callerPhone"],
            nick,
        )

        // Защита от дублирующей доставки: второй ring с тем же callId игнорируем.
        if (app.callManager.isRecentlyActive(callId)) {
            Log.i("EssFcm", "skip duplicate FCM ring for $callId")
            return
        }

        // RingTask is launched before onIncomingRing, so it runs even when that call returns
        // false.
        app.scope.launch {
            runCatching { RingTask(app) }
        }

        val chatId = data["chatId"] ?: ""
        val callerId = data["callerId"] ?: ""

        // Only when onIncomingRing returns true are the notification and the call service started.
        if (app.callManager.onIncomingRing(callId, kind, callerName, chatId, callerId)) {
            // Уведомление о входящем и запуск foreground service звонка.
            IncomingCallNotifier.showIncomingCall(this, callerName, kind == "video", callId)

            CallServiceLauncher.startCallServiceFull(this, callerName, false, true, callId, kind,
                data["chatId"] ?: "", data["callerId"] ?: "")
        }
    }

    override fun onNewToken(token: String) {
        val app = applicationContext as? EssApp ?: return
        // Token upload runs in the background, and its failures are swallowed.
        app.scope.launch { runCatching { TokenUploadTask(app, token) } }
    }
}
