/*
 * Turns a MachineDto into a set of final call-path settings. The four name lists and the policy
 * rules come from the DTO unless they are empty, and each timer and quality number is read from a
 * JSON object with a fixed fallback. The static block builds a built-in MachineDto, passes it
 * through the same constructor to make DEFAULT, and seeds current with it. The five-argument
 * MachineDto constructor leaves timers and quality empty, so DEFAULT ends up holding the fallback
 * numbers written in the constructor.
 */
package app.call;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import app.chat.screens.AppScreens;
import transform.ByteToHexTransform;

public final class CallPathConfig {
    public final double acceptPollFastS;
    public final int acceptPollFastCount;
    public final double deadForS;
    public final double iceGraceS;
    public final long iceHttpBatchMs;
    public final double jitterBadMs;
    public final double jitterGoodMs;
    public final List<String> liveMediaNames;
    public final double lossBad;
    public final double lossFatal;
    public final double lossGood;
    public final double p2pHistoryTtlS;
    public final double qualityPollS;
    public final double rttBadMs;
    public final double switchCooldownS;
    public final double switchingTimeoutS;
    public final List<String> talkingEntryNames;
    public final double talkingMinForPromotionS;
    public final List<String> turnLadderNames;
    public final List<String> wifiLikeNames;
    public final List<PolicyRuleDto> policyRules;
    /**
     * Built only in the static block below. Every CallPathConfig created afterwards copies its
     * empty lists from here.
     */
    public static final CallPathConfig DEFAULT;
    /**
     * volatile makes any assignment of a new config visible to threads that read current
     * afterwards. It starts as DEFAULT.
     */
    public static volatile CallPathConfig current;
    public static final Json DEFAULT_LOADER = AppScreens.createJsonBuilder(new ByteToHexTransform(3));
    /**
     * Builds the action "none" result with empty from and to, keeping only the given reason.
     */
    public static CallPathSwitchDecision noSwitch(String reason) {
        return new CallPathSwitchDecision("none", reason, "", "");
    }

    // Empty lists fall back to the defaults; missing timer and quality settings use the given fallback values.
    public CallPathConfig(MachineDto root) {
        checkNotNullParameter("root", root);
        List wifiLike = root.wifiLike;
        boolean empty = wifiLike.isEmpty();
        // While the static block runs, DEFAULT is still null here. The built-in DTO must therefore
        // supply all five lists non-empty, or the ternaries below would dereference null.
        CallPathConfig defaults = DEFAULT;
        // Only emptiness is tested, so a config cannot set a list to empty. An absent key, which
        // MachineDto decodes as an empty list, falls back the same way.
        this.wifiLikeNames = empty ? defaults.wifiLikeNames : wifiLike;
        List liveMedia = root.liveMedia;
        this.liveMediaNames = liveMedia.isEmpty() ? defaults.liveMediaNames : liveMedia;
        List talkingEntry = root.talkingEntry;
        this.talkingEntryNames = talkingEntry.isEmpty() ? defaults.talkingEntryNames : talkingEntry;
        List turnLadder = root.turnLadder;
        this.turnLadderNames = turnLadder.isEmpty() ? defaults.turnLadderNames : turnLadder;
        JsonObject timers = root.timers;
        this.talkingMinForPromotionS = CallServiceLauncher.readDoubleSetting(timers, "talking_min_s_for_promotion", 30.0);
        this.switchingTimeoutS = CallServiceLauncher.readDoubleSetting(timers, "switching_timeout_s", 5.0);
        this.iceGraceS = CallServiceLauncher.readDoubleSetting(timers, "ice_grace_s", 10.0);
        this.deadForS = CallServiceLauncher.readDoubleSetting(timers, "dead_for_s", 3.0);
        this.switchCooldownS = CallServiceLauncher.readDoubleSetting(timers, "switch_cooldown_s", 8.0);
        this.qualityPollS = CallServiceLauncher.readDoubleSetting(timers, "quality_poll_s", 4.0);
        this.acceptPollFastS = CallServiceLauncher.readDoubleSetting(timers, "accept_poll_fast_s", 1.0);
        // The double is narrowed by a Java cast, which drops the fraction. A setting of 10.9 gives
        // 10 fast polls, and 250.7 for ice_http_batch_ms gives 250.
        this.acceptPollFastCount = (int) CallServiceLauncher.readDoubleSetting(timers, "accept_poll_fast_count", 10.0);
        this.iceHttpBatchMs = (long) CallServiceLauncher.readDoubleSetting(timers, "ice_http_batch_ms", 200.0);
        this.p2pHistoryTtlS = CallServiceLauncher.readDoubleSetting(timers, "p2p_history_ttl_s", 86400.0);
        JsonObject quality = root.quality;
        this.lossBad = CallServiceLauncher.readDoubleSetting(quality, "loss_bad", 30.0);
        this.jitterBadMs = CallServiceLauncher.readDoubleSetting(quality, "jitter_bad_ms", 100.0);
        this.rttBadMs = CallServiceLauncher.readDoubleSetting(quality, "rtt_bad_ms", 1000.0);
        this.lossFatal = CallServiceLauncher.readDoubleSetting(quality, "loss_fatal", 80.0);
        this.lossGood = CallServiceLauncher.readDoubleSetting(quality, "loss_good", 2.0);
        this.jitterGoodMs = CallServiceLauncher.readDoubleSetting(quality, "jitter_good_ms", 30.0);
        List policyRules = root.policyRules;
        this.policyRules = policyRules.isEmpty() ? defaults.policyRules : policyRules;
    }
    static {
        final Object companion = MachineDto.Companion;
        List list = CollectionsKt.listOf(new String[]{"wifi", "ethernet", "eth", "wired", "wiredethernet"});
        // The live media names are the talking-entry names plus silent_dtx.
        List list2 = CollectionsKt.listOf(new String[]{"packets", "bytes", "rtcp", "consent", "silent_dtx"});
        List list3 = CollectionsKt.listOf(new String[]{"packets", "bytes", "rtcp", "consent"});
        List list4 = CollectionsKt.listOf(new String[]{"udp", "tcp", "tls"});
        final JsonObject jsonObject = new JsonObject(MapsKt.mapOf(new Pair("relay_default_enabled", JsonElementKt.JsonPrimitive(Boolean.FALSE))));
        PolicyRuleDto policyRuleDto = new PolicyRuleDto(jsonObject, "all", "flag_off");
        // The rule list keeps its order. The last rule has an empty condition object, policy
        // "relay" and reason "cell".
        List list5 = CollectionsKt.listOf(new PolicyRuleDto[]{policyRuleDto, new PolicyRuleDto(new JsonObject(MapsKt.mapOf(new Pair[]{new Pair("vpn", JsonElementKt.JsonPrimitive(Boolean.TRUE)), new Pair("turn_rtt_ms_lt", JsonElementKt.JsonPrimitive(150)), new Pair("p2p_history_ok", JsonElementKt.JsonPrimitive(Boolean.TRUE))})), "all", "vpn_metrics"), new PolicyRuleDto(new JsonObject(MapsKt.mapOf(new Pair("vpn", JsonElementKt.JsonPrimitive(Boolean.TRUE)))), "relay", "vpn"), new PolicyRuleDto(new JsonObject(MapsKt.mapOf(new Pair("wifi_like", JsonElementKt.JsonPrimitive(Boolean.TRUE)))), "all", "wifi"), new PolicyRuleDto(new JsonObject(Collections.EMPTY_MAP), "relay", "cell")});
        final MachineDto root = new MachineDto(list, list2, list3, list4, list5);
        DEFAULT = new CallPathConfig(root);
        current = DEFAULT;
    }

    /**
     * Takes the name first and hands the pair to Intrinsics.checkNotNullParameter in its
     * value-then-name order.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
