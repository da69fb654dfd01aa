/*
 * Two helpers for call setup: reading a double from a JSON settings object with a fallback, and
 * starting CallForegroundService with the call's details as Intent extras.
 */
package app.call;

import android.content.ContextWrapper;
import android.content.Intent;

import com.selvatix.app.EssApp;
import com.selvatix.app.call.CallForegroundService;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlin.Result;
import kotlin.text.StringsKt;

import app.chat.screens.AppScreens;

public final class CallServiceLauncher {
    public static final double readDoubleSetting(JsonObject jsonObject, String key, double fallback) {
        Object parsed;
        Double doubleOrNull;
        JsonElement jsonElement = (JsonElement) jsonObject.get(key);
        if (jsonElement == null) {
            return fallback;
        }
        try {
            parsed = Double.valueOf(Double.parseDouble(JsonElementKt.getJsonPrimitive(jsonElement).getContent()));
        } catch (Throwable error) {
            parsed = AppScreens.Failure(error);
        }
        if (!(parsed instanceof Result.Failure)) {
            return ((Number) parsed).doubleValue();
        }
        String contentOrNull = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(jsonElement));
        return (contentOrNull == null || (doubleOrNull = StringsKt.toDoubleOrNull(contentOrNull)) == null) ? fallback : doubleOrNull.doubleValue();
    }

    public static void startCallService(EssApp essApp, String peerId, boolean outgoing) {
        startCallServiceFull(essApp, peerId, outgoing, false, null, null, null, null);
    }

    public static void startCallServiceFull(ContextWrapper contextWrapper, String peerId, boolean outgoing, boolean ringing, String callId, String kind, String chatId, String callerId) {
        // Null ids and kind become empty strings, so every extra is present as a String;
        // startForegroundService obliges the service to call startForeground soon after starting,
        // as Android requires.
        Intent intent = new Intent(contextWrapper, CallForegroundService.class).putExtra("peer", peerId).putExtra("outgoing", outgoing).putExtra("ringing", ringing).putExtra("callId", callId == null ? "" : callId).putExtra("kind", kind == null ? "" : kind).putExtra("chatId", chatId == null ? "" : chatId).putExtra("callerId", callerId == null ? "" : callerId);
        contextWrapper.startForegroundService(intent);
    }
}
