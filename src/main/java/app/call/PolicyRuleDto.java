/*
 * Holds one policy rule: a JSON condition object, a policy name and a reason. The three-argument
 * constructor builds rules directly, as CallPathConfig does for its built-in list. The mask
 * constructor is what PolicyRuleDtoSerializer.deserialize calls; it rejects input lacking policy
 * or reason and lets a missing condition become an empty object.
 */
package app.call;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;
import util.DataClassHelpers;

@Serializable
public final class PolicyRuleDto {
    public static final PolicyRuleDtoCompanion Companion = new PolicyRuleDtoCompanion();
    public final String policy;
    public final String reason;
    public final JsonObject whenCondition;

    /**
     * No checks are made here. hashCode calls hashCode on whenCondition and reason directly, so
     * both must be non-null to hash the rule.
     */
    public PolicyRuleDto(JsonObject whenCondition, String policy, String reason) {
        this.whenCondition = whenCondition;
        this.policy = policy;
        this.reason = reason;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PolicyRuleDto)) {
            return false;
        }
        PolicyRuleDto policyRuleDto = (PolicyRuleDto) other;
        if (!Intrinsics.areEqual(this.whenCondition, policyRuleDto.whenCondition) || !Intrinsics.areEqual(this.policy, policyRuleDto.policy) || !Intrinsics.areEqual(this.reason, policyRuleDto.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode() + DataClassHelpers.hashStep(this.policy, this.whenCondition.hashCode() * 31, 31);
    }

    public final String toString() {
        // The text label is when_, while the field is whenCondition and the serial key is when.
        StringBuilder sb = new StringBuilder("PolicyRuleDto(when_=");
        sb.append(this.whenCondition);
        sb.append(", policy=");
        sb.append(this.policy);
        sb.append(", reason=");
        return DataClassHelpers.finishString(sb, this.reason, ")");
    }

    public PolicyRuleDto(int mask, JsonObject whenCondition, String policy, String reason) {
        // policy (bit 1) and reason (bit 2) are required in the input.
        if (6 != (mask & 6)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 6, PolicyRuleDtoSerializer.INSTANCE.getDescriptor());
            // If throwMissingFieldException returns, throw null raises NullPointerException, so construction never finishes
            // without policy and reason. Example: mask 5 gives 5 & 6 = 4 and is rejected, while
            // mask 6 passes with an empty condition.
            throw null;
        }
        // Mask value 1 marks a decoded when key. Without it the condition is a fresh empty
        // JsonObject, which equals the one serialize skips.
        this.whenCondition = (mask & 1) == 0 ? new JsonObject(Collections.EMPTY_MAP) : whenCondition;
        this.policy = policy;
        this.reason = reason;
    }
}
