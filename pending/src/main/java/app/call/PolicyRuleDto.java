package app.call;

import util.DataClassHelpers;

@G4.f_2
public final class PolicyRuleDto {
    public static final PolicyRuleDtoCompanion Companion = new PolicyRuleDtoCompanion();
    public final String policy;
    public final String reason;
    public final L4.y_2 whenCondition;

    /**
     * Stores values as given. Only the decoding constructor fills in an empty condition when the
     * when element is absent.
     */
    public PolicyRuleDto(L4.y_2 whenCondition, String policy, String reason) {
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
        if (!l4.k_2.a(this.whenCondition, policyRuleDto.whenCondition) || !l4.k_2.a(this.policy, policyRuleDto.policy) || !l4.k_2.a(this.reason, policyRuleDto.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode() + DataClassHelpers.hashStep(this.policy, this.whenCondition.d.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PolicyRuleDto(when_=");
        sb.append(this.whenCondition);
        sb.append(", policy=");
        sb.append(this.policy);
        sb.append(", reason=");
        return DataClassHelpers.finishString(sb, this.reason, ")");
    }

    public PolicyRuleDto(int mask, L4.y_2 whenCondition, String policy, String reason) {
        // policy (bit 1) and reason (bit 2) are required in the input.
        if (6 != (mask & 6)) {
            K4.U_2.h(mask, 6, PolicyRuleDtoSerializer.INSTANCE.d());
            // If h returns, throw null raises NullPointerException, so construction never finishes
            // without policy and reason. Example: mask 5 gives 5 & 6 = 4 and is rejected, while
            // mask 6 passes with an empty condition.
            throw null;
        }
        this.whenCondition = (mask & 1) == 0 ? new L4.y_2(Y3.w_2.d) : whenCondition;
        this.policy = policy;
        this.reason = reason;
    }
}
