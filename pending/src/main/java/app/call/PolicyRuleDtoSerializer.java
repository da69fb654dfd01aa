package app.call;

public final class PolicyRuleDtoSerializer implements K4.z_2 {
    public static final PolicyRuleDtoSerializer INSTANCE;
    private static final I4.g_2 descriptor;
    static {
        PolicyRuleDtoSerializer policyRuleDtoSerializer = new PolicyRuleDtoSerializer();
        INSTANCE = policyRuleDtoSerializer;
        // There are three elements: when at index 0 is flagged true, policy and reason false. This
        // matches the mask check in PolicyRuleDto, which requires bits 2 and 4.
        K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.call.CallPathMachine.PolicyRuleDto", policyRuleDtoSerializer, 3);
        serialDescriptor.m("when", true);
        serialDescriptor.m("policy", false);
        serialDescriptor.m("reason", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        PolicyRuleDto policyRuleDto = (PolicyRuleDto) obj;
        l4.k_2.f("value", policyRuleDto);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        // An empty condition is written only when the format asks for defaults.
        boolean encodeDefaults = output.g(serialDescriptor);
        L4.y_2 jsonObject = policyRuleDto.whenCondition;
        if (encodeDefaults || !l4.k_2.a(jsonObject, new L4.y_2(Y3.w_2.d))) {
            output.w(serialDescriptor, 0, L4.B_2.a, jsonObject);
        }
        // Policy and reason are written unconditionally, since decoding rejects a rule without
        // them.
        output.s(serialDescriptor, 1, policyRuleDto.policy);
        output.s(serialDescriptor, 2, policyRuleDto.reason);
        output.a(serialDescriptor);
    }

    @Override
    public final G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        return new G4.a_2[]{L4.B_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        J4.a_2 input = decoder.c(descriptor);
        int mask = 0;
        L4.y_2 jsonObject = null;
        String policy = null;
        String reason = null;
        boolean reading = true;
        while (reading) {
            int index = input.A(descriptor);
            // Index -1 ends the loop. Indices 0, 1 and 2 set mask bits 1, 2 and 4, and anything
            // else throws G4.h_2.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new G4.h_2(index);
                        }
                        reason = input.z(descriptor, 2);
                        mask |= 4;
                    } else {
                        policy = input.z(descriptor, 1);
                        mask |= 2;
                    }
                } else {
                    jsonObject = (L4.y_2) input.y(descriptor, 0, L4.B_2.a, jsonObject);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.a(descriptor);
        // A rule missing policy or reason fails inside this constructor call, not in the loop
        // above.
        return new PolicyRuleDto(mask, jsonObject, policy, reason);
    }
}
