/*
 * Converts PolicyRuleDto to and from a kotlinx.serialization format under the keys when, policy
 * and reason. serialize omits an empty condition unless defaults are requested, but always writes
 * policy and reason as strings. deserialize collects whatever keys arrive, in any order, into
 * values and a mask. It leaves the required-field check to PolicyRuleDto's mask constructor, which
 * throws when policy or reason is absent.
 */
package app.call;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class PolicyRuleDtoSerializer implements GeneratedSerializer {
    public static final PolicyRuleDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        PolicyRuleDtoSerializer policyRuleDtoSerializer = new PolicyRuleDtoSerializer();
        INSTANCE = policyRuleDtoSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.call.CallPathMachine.PolicyRuleDto", policyRuleDtoSerializer, 3);
        // when is optional (true), while policy and reason are required (false), matching the mask
        // check against 6 in PolicyRuleDto.
        serialDescriptor.addElement("when", true);
        serialDescriptor.addElement("policy", false);
        serialDescriptor.addElement("reason", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PolicyRuleDto policyRuleDto = (PolicyRuleDto) obj;
        // A null value is rejected before beginStructure, so no partial output is started.
        checkNotNullParameter("value", policyRuleDto);
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // An empty condition is written only when the format asks for defaults.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 0);
        JsonObject jsonObject = policyRuleDto.whenCondition;
        if (encodeDefaults || !Intrinsics.areEqual(jsonObject, new JsonObject(Collections.EMPTY_MAP))) {
            output.encodeSerializableElement(serialDescriptor, 0, JsonObjectSerializer.INSTANCE, jsonObject);
        }
        // Indices 1 and 2 are written unconditionally, so even an empty policy or reason string
        // appears in the output.
        output.encodeStringElement(serialDescriptor, 1, policyRuleDto.policy);
        output.encodeStringElement(serialDescriptor, 2, policyRuleDto.reason);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches indices 0 to 2: the condition object first, then the two strings.
        return new KSerializer[]{JsonObjectSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        int mask = 0;
        JsonObject jsonObject = null;
        String policy = null;
        String reason = null;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // Index -1 ends the loop. Indices 0, 1 and 2 set mask bits 1, 2 and 4, and anything
            // else throws UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated key overwrites the earlier string and sets the same bit
                        // again.
                        reason = input.decodeStringElement(descriptor, 2);
                        mask |= 4;
                    } else {
                        policy = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                    }
                } else {
                    jsonObject = (JsonObject) input.decodeSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE, jsonObject);
                    mask |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(descriptor);
        // Example: {"policy": "relay", "reason": "cell"} gives mask 2 | 4 = 6 and an empty
        // condition. Dropping reason gives mask 2, and the constructor rejects it.
        return new PolicyRuleDto(mask, jsonObject, policy, reason);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so this is always an empty array.
        return new KSerializer[0];
    }

    /**
     * Forwards to Intrinsics.checkNotNullParameter with the value first.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
