// Stand-in for Firebase Cloud Messaging, whose cloud cannot be reached here: only the members the
// app calls. Not the library.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's messaging service. The system creates it and starts it with the intent the library
 * hands over: MESSAGING_EVENT with the message's extras runs onMessageReceived (a "deleted_messages"
 * message_type runs onDeletedMessages), NEW_TOKEN with the extra "token" runs onNewToken. Here the
 * callback runs on the thread that starts the service; the service then stops itself.
 */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (FirebaseMessaging.ACTION_NEW_TOKEN.equals(action)) {
                String token = intent.getStringExtra("token");
                if (token != null) {
                    onNewToken(token);
                }
            } else if (FirebaseMessaging.ACTION_MESSAGING_EVENT.equals(action)) {
                if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
                    onDeletedMessages();
                } else {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
