/*
 * Chooses the call's media path and keeps track of signal ids. decide returns the first
 * CallPathConfig rule whose conditions match, turning a relay choice into all when TURN is
 * unreachable, and readP2pHistory supplies its p2p history input from the ess.callpath
 * preferences. buildSignalId tags each signal with a counter and a body digest, and markSeen
 * reports whether an id was among the last 64 seen. applyFlags merges server flags into the
 * volatile flags and saves them to that same preferences file.
 */
package app.call;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvatix.app.EssApp;

import app.data.model.CallPathFlagsDto;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import transform.ByteToHexTransform;

public final class CallPathPolicy {
    /**
     * While null, readP2pHistory returns null.
     */
    public static volatile Context appContext;
    public static final CallPathPolicy INSTANCE;
    public static final ArrayDeque<String> pathHistory = new ArrayDeque<>();
    public static final AtomicInteger signalCounter;
    /**
     * Replaced as a whole rather than mutated, so readers of this volatile field see one
     * consistent set of flags.
     */
    public static volatile CallPathFlags flags;

    static {
        CallPathPolicy callPathPolicy = new CallPathPolicy();
        INSTANCE = callPathPolicy;
        signalCounter = new AtomicInteger(0);
        flags = new CallPathFlags(true, false, false, false);
    }

    /* Returns true if the signal id was already seen; remembers the last 64 ids. */
    public final synchronized boolean markSeen(String signalId) {
        // Null or empty ids are never stored and always report false.
        if (signalId != null) {
            if (signalId.length() != 0) {
                if (pathHistory.contains(signalId)) {
                    return true;
                }
                pathHistory.addLast(signalId);
                // Keeps the newest 64 ids; after a 65th distinct id the oldest is dropped and
                // would count as new if seen again.
                while (pathHistory.size() > 64) {
                    pathHistory.removeFirst();
                }
            }
        }
        return false;
    }

    /**
     * Builds callId:type:counter:digest; e.g. callId "c1", sigType "call.answer" and a counter
     * reaching 5 give "c1:answer:5:" followed by digestPrefix(body).
     */
    public final synchronized String buildSignalId(String callId, String sigType, String body) {
        String type;
        int counter = signalCounter.incrementAndGet();
        String candidate = "offer";
        // Case-sensitive checks run in the order offer, answer, ice, pathSwitch and the first hit
        // wins; "pathSwitch" is shortened to "switch" and an unmatched sigType is kept as is.
        if (StringsKt.contains(sigType, candidate, false)) {
            type = candidate;
        } else {
            candidate = "answer";
            if (StringsKt.contains(sigType, candidate, false)) {
                type = candidate;
            } else {
                candidate = "ice";
                if (StringsKt.contains(sigType, candidate, false)) {
                    type = candidate;
                } else {
                    candidate = "switch";
                    if (StringsKt.contains(sigType, "pathSwitch", false)) {
                        type = candidate;
                    } else {
                        type = sigType;
                    }
                }
            }
        }
        return callId + ':' + type + ':' + counter + ':' + digestPrefix(body);
    }

    /* Hex of the first four bytes of the text's SHA-256 digest. */
    public static String digestPrefix(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            byte[] hash = digest.digest(bytes);
            Iterable prefix = Collections.EMPTY_LIST;
            int length = hash.length;
            int i = 0;
            ArrayList list;
            // SHA-256 digests are 32 bytes, so this branch runs and the loop stops after copying
            // hash[0] to hash[3].
            if (4 < length) {
                list = new ArrayList<>(4);
                prefix = list;
                int taken = 0;
                for (; i < length; i++) {
                    list.add(Byte.valueOf(hash[i]));
                    if (++taken == 4) {
                        break;
                    }
                }
            } else if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(length);
                    prefix = list;
                    for (; i < length; i++) {
                        list.add(Byte.valueOf(hash[i]));
                    }
                } else {
                    prefix = CollectionsKt.listOf(hash[0]);
                }
            }
            // Mask 30 sets bits 2 and 4, so prefix and postfix are empty, and the four bytes, each
            // mapped by ByteToHexTransform(2), join with no separator.
            return joinToString(prefix, "", null, null, new ByteToHexTransform(2), 30);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* The first policy rule whose conditions all hold decides; a relay decision falls back when TURN is unreachable. */
    public static CallPathDecision decide(boolean relayDefault, boolean vpn, String networkKind, boolean turnReachable, Double turnPingMs, Boolean p2pHistoryOk) {
        CallPathConfig callPathConfig = CallPathConfig.current;
        // Rules are tried in list order; each key present in whenCondition must match, and an
        // absent key sets no limit on that input.
        for (Object item : callPathConfig.policyRules) {
            PolicyRuleDto policyRuleDto = (PolicyRuleDto) item;
            JsonObject map = policyRuleDto.whenCondition;
            if (map.containsKey("relay_default_enabled")) {
                JsonElement jsonElement = (JsonElement) map.get("relay_default_enabled");
                if (JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement)) != relayDefault) {
                    continue;
                }
            }
            if (map.containsKey("vpn")) {
                JsonElement jsonElement2 = (JsonElement) map.get("vpn");
                if (JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement2)) != vpn) {
                    continue;
                }
            }
            // Only networkKind is lowercased, so entries in wifiLikeNames must already be
            // lowercase to match.
            if (map.containsKey("wifi_like")) {
                JsonElement jsonElement3 = (JsonElement) map.get("wifi_like");
                boolean wifiLike = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement3));
                String lowerCase = networkKind.toLowerCase(Locale.ROOT);
                if (wifiLike != callPathConfig.wifiLikeNames.contains(lowerCase)) {
                    continue;
                }
            }
            // Strict test: with a limit of 150, a ping of 149.9 passes, while 150 or a null ping
            // skips the rule.
            if (map.containsKey("turn_rtt_ms_lt")) {
                JsonElement jsonElement4 = (JsonElement) map.get("turn_rtt_ms_lt");
                double limit = Double.parseDouble(JsonElementKt.getJsonPrimitive(jsonElement4).getContent());
                if (turnPingMs == null || turnPingMs.doubleValue() >= limit) {
                    continue;
                }
            }
            // A null history equals neither true nor false, so rules with this key are skipped
            // when no history is known.
            if (map.containsKey("p2p_history_ok")) {
                JsonElement jsonElement5 = (JsonElement) map.get("p2p_history_ok");
                if (!Intrinsics.areEqual(p2pHistoryOk, JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement5)))) {
                    continue;
                }
            }
            return decide$finish(policyRuleDto.policy, policyRuleDto.reason, turnReachable);
        }
        return decide$finish("all", "flag_off", turnReachable);
    }

    private static CallPathDecision decide$finish(String policy, String reason, boolean turnReachable) {
        // Only relay is affected: relay with TURN unreachable becomes all/turn_fail_fallback, and
        // any other decision, including the all/flag_off default, passes through unchanged.
        return (Intrinsics.areEqual(policy, "relay") && !turnReachable) ? new CallPathDecision("all", "turn_fail_fallback") : new CallPathDecision(policy, reason);
    }

    public static Boolean readP2pHistory(String networkKind) {
        SharedPreferences sharedPreferences;
        Context context = appContext;
        if (context == null || (sharedPreferences = context.getSharedPreferences("ess.callpath", Context.MODE_PRIVATE)) == null) {
            return null;
        }
        String savedKind = sharedPreferences.getString("p2p_kind", null);
        if (savedKind == null) {
            return null;
        }
        String lowerCase = networkKind.toLowerCase(Locale.ROOT);
        // TTL seconds are scaled to milliseconds, e.g. 600 allows entries up to 600000 ms old; a
        // missing p2p_at reads as 0, so the entry looks as old as the epoch clock.
        if (!savedKind.equals(lowerCase) || System.currentTimeMillis() - sharedPreferences.getLong("p2p_at", 0L) > ((long) (CallPathConfig.current.p2pHistoryTtlS * 1000))) {
            return null;
        }
        return Boolean.valueOf(sharedPreferences.getBoolean("p2p_ok", false));
    }

    public static boolean isRelayAllowed(String kind) {
        // Membership uses the kind as given, with no lowercasing.
        return kind != null && CallPathConfig.current.talkingEntryNames.contains(kind);
    }

    public static void applyFlags(EssApp essApp, CallPathFlagsDto flagsDto) {
        if (flagsDto == null) {
            return;
        }
        // Null DTO fields keep the current values; e.g. on the defaults, a DTO with only
        // relayDefaultEnabled true gives (true, true, false, false).
        CallPathFlags callPathFlags = flags;
        CallPathFlags callPathFlags2 = new CallPathFlags(flagsDto.dualWriteEnabled != null ? flagsDto.dualWriteEnabled.booleanValue() : callPathFlags.dualWriteEnabled, flagsDto.relayDefaultEnabled != null ? flagsDto.relayDefaultEnabled.booleanValue() : callPathFlags.relayDefaultEnabled, flagsDto.degradedSwitchEnabled != null ? flagsDto.degradedSwitchEnabled.booleanValue() : callPathFlags.degradedSwitchEnabled, flagsDto.p2pPromotionEnabled != null ? flagsDto.p2pPromotionEnabled.booleanValue() : callPathFlags.p2pPromotionEnabled);
        flags = callPathFlags2;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        essApp.getSharedPreferences("ess.callpath", Context.MODE_PRIVATE).edit().putBoolean("dual_write_enabled", flags.dualWriteEnabled).putBoolean("relay_default_enabled", flags.relayDefaultEnabled).putBoolean("degraded_switch_enabled", flags.degradedSwitchEnabled).putBoolean("p2p_promotion_enabled", flags.p2pPromotionEnabled).apply();
    }

    /* joinToString with its mask: bit 2 leaves prefix out, bit 4 postfix; no limit. */
    private static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    /* Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type lets callers write throw rethrow(x); the method never returns.
        throw (T) thrown;
    }
}
