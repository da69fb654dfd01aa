package app.call;

import java.util.List;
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
    public static final CallPathConfig DEFAULT;
    /**
     * Being volatile, a new config assigned here is visible to other threads on their next read.
     * It starts as DEFAULT.
     */
    public static volatile CallPathConfig current;
    public static final L4.r_2 DEFAULT_LOADER = AppScreens.createJsonBuilder(new ByteToHexTransform(3));
    public static CallPathSwitchDecision noSwitch(String reason) {
        // From and to are empty strings, never null, and action is always "none".
        return new CallPathSwitchDecision("none", reason, "", "");
    }

    // Empty lists fall back to the defaults; missing timer and quality settings use the given fallback values.
    public CallPathConfig(MachineDto root) {
        l4.k_2.f("root", root);
        List wifiLike = root.wifiLike;
        boolean empty = wifiLike.isEmpty();
        // DEFAULT is still null while the static block builds it. Every default list there must
        // stay non-empty, or these fallbacks would throw NullPointerException.
        CallPathConfig defaults = DEFAULT;
        this.wifiLikeNames = empty ? defaults.wifiLikeNames : wifiLike;
        List liveMedia = root.liveMedia;
        this.liveMediaNames = liveMedia.isEmpty() ? defaults.liveMediaNames : liveMedia;
        List talkingEntry = root.talkingEntry;
        this.talkingEntryNames = talkingEntry.isEmpty() ? defaults.talkingEntryNames : talkingEntry;
        List turnLadder = root.turnLadder;
        this.turnLadderNames = turnLadder.isEmpty() ? defaults.turnLadderNames : turnLadder;
        L4.y_2 timers = root.timers;
        this.talkingMinForPromotionS = CallPathSettings.readDoubleSetting(timers, "talking_min_s_for_promotion", 30.0);
        this.switchingTimeoutS = CallPathSettings.readDoubleSetting(timers, "switching_timeout_s", 5.0);
        this.iceGraceS = CallPathSettings.readDoubleSetting(timers, "ice_grace_s", 10.0);
        this.deadForS = CallPathSettings.readDoubleSetting(timers, "dead_for_s", 3.0);
        this.switchCooldownS = CallPathSettings.readDoubleSetting(timers, "switch_cooldown_s", 8.0);
        this.qualityPollS = CallPathSettings.readDoubleSetting(timers, "quality_poll_s", 4.0);
        this.acceptPollFastS = CallPathSettings.readDoubleSetting(timers, "accept_poll_fast_s", 1.0);
        // The casts truncate toward zero: 10.9 becomes 10, and 200.7 ms becomes 200.
        this.acceptPollFastCount = (int) CallPathSettings.readDoubleSetting(timers, "accept_poll_fast_count", 10.0);
        this.iceHttpBatchMs = (long) CallPathSettings.readDoubleSetting(timers, "ice_http_batch_ms", 200.0);
        // The default of 86400 s is 24 hours.
        this.p2pHistoryTtlS = CallPathSettings.readDoubleSetting(timers, "p2p_history_ttl_s", 86400.0);
        L4.y_2 quality = root.quality;
        this.lossBad = CallPathSettings.readDoubleSetting(quality, "loss_bad", 30.0);
        this.jitterBadMs = CallPathSettings.readDoubleSetting(quality, "jitter_bad_ms", 100.0);
        this.rttBadMs = CallPathSettings.readDoubleSetting(quality, "rtt_bad_ms", 1000.0);
        this.lossFatal = CallPathSettings.readDoubleSetting(quality, "loss_fatal", 80.0);
        this.lossGood = CallPathSettings.readDoubleSetting(quality, "loss_good", 2.0);
        this.jitterGoodMs = CallPathSettings.readDoubleSetting(quality, "jitter_good_ms", 30.0);
        List policyRules = root.policyRules;
        this.policyRules = policyRules.isEmpty() ? defaults.policyRules : policyRules;
    }
    static {
        final Object companion = MachineDto.Companion;
        List list = Y3.n_2.X(new String[]{"wifi", "ethernet", "eth", "wired", "wiredethernet"});
        List list2 = Y3.n_2.X(new String[]{"packets", "bytes", "rtcp", "consent", "silent_dtx"});
        List list3 = Y3.n_2.X(new String[]{"packets", "bytes", "rtcp", "consent"});
        List list4 = Y3.n_2.X(new String[]{"udp", "tcp", "tls"});
        final L4.y_2 jsonObject = new L4.y_2(Y3.B_2.I(new X3.l_2("relay_default_enabled", L4.n_2.a(Boolean.FALSE))));
        PolicyRuleDto policyRuleDto = new PolicyRuleDto(jsonObject, "all", "flag_off");
        // There are five default rules in this order, and the last one has an empty condition. An
        // input with an empty policy_rules list falls back to this list.
        List list5 = Y3.n_2.X(new PolicyRuleDto[]{policyRuleDto, new PolicyRuleDto(new L4.y_2(Y3.B_2.J(new X3.l_2[]{new X3.l_2("vpn", L4.n_2.a(Boolean.TRUE)), new X3.l_2("turn_rtt_ms_lt", L4.n_2.b(150)), new X3.l_2("p2p_history_ok", L4.n_2.a(Boolean.TRUE))})), "all", "vpn_metrics"), new PolicyRuleDto(new L4.y_2(Y3.B_2.I(new X3.l_2("vpn", L4.n_2.a(Boolean.TRUE)))), "relay", "vpn"), new PolicyRuleDto(new L4.y_2(Y3.B_2.I(new X3.l_2("wifi_like", L4.n_2.a(Boolean.TRUE)))), "all", "wifi"), new PolicyRuleDto(new L4.y_2(Y3.w_2.d), "relay", "cell")});
        // The five-argument constructor gives empty timers and quality. Every DEFAULT timer and
        // threshold is therefore the fallback passed to readDoubleSetting, e.g. switchingTimeoutS
        // 5.0.
        final MachineDto root = new MachineDto(list, list2, list3, list4, list5);
        DEFAULT = new CallPathConfig(root);
        current = DEFAULT;
    }
}
