// Stand-in for Firebase Cloud Messaging, whose cloud cannot be reached here: only the members the
// app calls, with the token kept as the library keeps it. Not the library.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

/**
 * The device's push token. The first getToken makes one and keeps it across starts; deleteToken
 * drops it, so the next getToken makes a new one. A new token goes to the app's
 * FirebaseMessagingService (the service whose filter names MESSAGING_EVENT) as the library hands it
 * over: an intent with the NEW_TOKEN action and the token, which the system runs as onNewToken.
 */
public final class FirebaseMessaging {
    /** The action of the app's messaging service's filter; a message arrives with it. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** The action of a new token's delivery; the token is the extra "token". */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp (which must be initialized first, as in the library). */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /** The current token, made on the first call; a completed task. */
    public Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token;
        boolean made = false;
        synchronized (FirebaseMessaging.class) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = newToken();
                prefs.edit().putString(KEY_TOKEN, token).commit();
                made = true;
            }
        }
        if (made) {
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    /** Drops the token; the next getToken makes a new one. */
    public Task<Void> deleteToken() {
        synchronized (FirebaseMessaging.class) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).commit();
        }
        return Tasks.forResult(null);
    }

    /** Shaped like the library's tokens: an instance id, a colon, then a long random part. */
    private static String newToken() {
        byte[] id = new byte[8];
        byte[] body = new byte[105];
        RANDOM.nextBytes(id);
        RANDOM.nextBytes(body);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(body, flags);
    }

    /** Starts the app's messaging service with the new token (nothing when the app declares none). */
    private void deliverNewToken(String token) {
        ComponentName service = messagingService(context);
        if (service == null) {
            return;
        }
        try {
            context.startService(new Intent(ACTION_NEW_TOKEN).setComponent(service).putExtra("token", token));
        } catch (IllegalStateException | SecurityException e) {
            // A background start the system refuses: the app reads the token with getToken instead.
        }
    }

    /** The app's service that handles MESSAGING_EVENT, or null. */
    static ComponentName messagingService(Context context) {
        Intent filter = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(filter, 0);
        if (found == null || found.isEmpty() || found.get(0).serviceInfo == null) {
            return null;
        }
        return new ComponentName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name);
    }
}
