package app.call

/**
 * The call-path machine: its settings (MachineDto / PolicyRuleDto, serial names
 * `com.selvatix.app.call.CallPathMachine.*`, held as CallPathConfig.current) and the switch
 * decisions taken from them. Paths: "all" (direct, any candidate) and "relay" (TURN only).
 */
object CallPathMachine {
    /** Quality of a stats snapshot: loss in percent, jitter and round trip in ms. */
    @JvmStatic
    fun quality(snapshot: CallSnapshot): CallPathQuality =
        CallPathQuality(snapshot.loss, snapshot.jitter * 1000.0, snapshot.rtt * 1000.0)

    /**
     * What to do after a quality poll on [path]: no change during the cooldown after a switch;
     * to relay when media is dead for dead_for_s or the quality is bad (loss, jitter or round trip
     * over their limits) and a TURN server exists; an ICE restart when relay itself is dead; back to
     * "all" (promotion) after talking_min_s_for_promotion seconds of good quality on relay when the
     * server allows promotion.
     */
    @JvmStatic
    fun evaluate(path: String, quality: CallPathQuality, silentForS: Double, talkingS: Double, sinceSwitchS: Double, hasTurn: Boolean): CallPathSwitchDecision {
        val c = CallPathConfig.current
        if (sinceSwitchS < c.switchCooldownS) return CallPathConfig.noSwitch("cooldown")
        val dead = silentForS >= c.deadForS
        val fatal = quality.lossPct >= c.lossFatal
        val bad = quality.lossPct >= c.lossBad || quality.jitterMs >= c.jitterBadMs || quality.rttMs >= c.rttBadMs
        if (path != "relay" && hasTurn && (dead || fatal || bad)) {
            val reason = if (dead) "dead" else if (fatal) "loss_fatal" else "degraded"
            return CallPathSwitchDecision("switch", reason, path, "relay")
        }
        if (path == "relay" && dead) return CallPathSwitchDecision("restart", "dead", path, path)
        val good = quality.lossPct <= c.lossGood && quality.jitterMs <= c.jitterGoodMs
        if (path == "relay" && CallPathPolicy.flags.p2pPromotionEnabled && good && talkingS >= c.talkingMinForPromotionS) {
            return CallPathSwitchDecision("switch", "promotion", path, "all")
        }
        return CallPathConfig.noSwitch("ok")
    }

    /** ICE lost the peer during a call on [path]: to relay when a TURN server exists, else an ICE restart on the same path. */
    @JvmStatic
    fun onDisconnected(path: String, hasTurn: Boolean): CallPathSwitchDecision =
        if (path != "relay" && hasTurn) {
            CallPathSwitchDecision("switch", "ice_disconnected", path, "relay")
        } else {
            CallPathSwitchDecision("restart", "ice_disconnected", path, path)
        }
}
