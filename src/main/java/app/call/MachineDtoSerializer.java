/*
 * Converts MachineDto to and from a kotlinx.serialization format under seven snake_case keys.
 * serialize writes the fields in descriptor order, skipping any field that still equals its
 * default (an empty list or an empty JSON object) unless the encoder asks for defaults.
 * deserialize takes the keys in whatever order the decoder yields them and records each one seen
 * as a bit in a mask. It then hands the values and the mask to MachineDto's mask constructor,
 * which fills the gaps. The list fields use the serializers stored in MachineDto.serializers,
 * while timers and quality use JsonObjectSerializer.INSTANCE in every method.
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

public final class MachineDtoSerializer implements GeneratedSerializer {
    public static final MachineDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        // The instance is created first because the descriptor below takes it as its serializer.
        MachineDtoSerializer machineDtoSerializer = new MachineDtoSerializer();
        INSTANCE = machineDtoSerializer;
        // This element order fixes indices 0 to 6, which serialize, childSerializers and deserialize use, and the mask bits 1 to 64
        // in MachineDto. Reordering one means reordering all of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.selvatix.app.call.CallPathMachine.MachineDto", machineDtoSerializer, 7);
        // true marks every element optional, so an input may omit any of the seven keys and
        // deserialize still completes.
        serialDescriptor.addElement("wifi_like", true);
        serialDescriptor.addElement("live_media", true);
        serialDescriptor.addElement("talking_entry", true);
        serialDescriptor.addElement("turn_ladder", true);
        serialDescriptor.addElement("timers", true);
        serialDescriptor.addElement("quality", true);
        serialDescriptor.addElement("policy_rules", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Shared by every call. Its element indices are the ones every encode and decode call
        // below passes.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MachineDto machineDto = (MachineDto) obj;
        // Rejects a null value before any structure is opened.
        checkNotNullParameter("value", machineDto);
        SerialDescriptor serialDescriptor = descriptor;
        // beginStructure here is paired with endStructure after the last field, and every field in
        // between uses this same descriptor.
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        MachineDtoCompanion companion = MachineDto.Companion;
        // A field that still holds its default is written only when the format asks for defaults.
        boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 0);
        List list = machineDto.wifiLike;
        // areEqual uses List.equals, so any empty list counts as the default and is left out, not
        // only this shared instance. A one-element wifiLike of ["wifi"] is written.
        List emptyList = Collections.EMPTY_LIST;
        if (encodeDefaults || !Intrinsics.areEqual(list, emptyList)) {
            // MachineDto.serializers[0] is a list-of-strings serializer. Index 6 uses the
            // PolicyRuleDto list serializer instead.
            output.encodeSerializableElement(serialDescriptor, 0, MachineDto.serializers[0], list);
        }
        boolean encodeDefaults2 = output.shouldEncodeElementDefault(serialDescriptor, 1);
        List list2 = machineDto.liveMedia;
        if (encodeDefaults2 || !Intrinsics.areEqual(list2, emptyList)) {
            output.encodeSerializableElement(serialDescriptor, 1, MachineDto.serializers[1], list2);
        }
        boolean encodeDefaults3 = output.shouldEncodeElementDefault(serialDescriptor, 2);
        List list3 = machineDto.talkingEntry;
        if (encodeDefaults3 || !Intrinsics.areEqual(list3, emptyList)) {
            output.encodeSerializableElement(serialDescriptor, 2, MachineDto.serializers[2], list3);
        }
        boolean encodeDefaults4 = output.shouldEncodeElementDefault(serialDescriptor, 3);
        List list4 = machineDto.turnLadder;
        if (encodeDefaults4 || !Intrinsics.areEqual(list4, emptyList)) {
            output.encodeSerializableElement(serialDescriptor, 3, MachineDto.serializers[3], list4);
        }
        boolean encodeDefaults5 = output.shouldEncodeElementDefault(serialDescriptor, 4);
        JsonObject jsonObject = machineDto.timers;
        Map emptyMap = Collections.EMPTY_MAP;
        // Each JSON field is compared by content with a new empty JsonObject. timers of {} is
        // omitted, while {"dead_for_s": 3.0} is written at index 4.
        if (encodeDefaults5 || !Intrinsics.areEqual(jsonObject, new JsonObject(emptyMap))) {
            output.encodeSerializableElement(serialDescriptor, 4, JsonObjectSerializer.INSTANCE, jsonObject);
        }
        boolean encodeDefaults6 = output.shouldEncodeElementDefault(serialDescriptor, 5);
        JsonObject jsonObject2 = machineDto.quality;
        if (encodeDefaults6 || !Intrinsics.areEqual(jsonObject2, new JsonObject(emptyMap))) {
            output.encodeSerializableElement(serialDescriptor, 5, JsonObjectSerializer.INSTANCE, jsonObject2);
        }
        boolean encodeDefaults7 = output.shouldEncodeElementDefault(serialDescriptor, 6);
        List list5 = machineDto.policyRules;
        if (encodeDefaults7 || !Intrinsics.areEqual(list5, emptyList)) {
            output.encodeSerializableElement(serialDescriptor, 6, MachineDto.serializers[6], list5);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] elements = MachineDto.serializers;
        // Indices 4 and 5 are null in MachineDto.serializers, so timers and quality take JsonObjectSerializer.INSTANCE
        // here, as they do in serialize and deserialize.
        return new KSerializer[]{elements[0], elements[1], elements[2], elements[3], JsonObjectSerializer.INSTANCE, JsonObjectSerializer.INSTANCE, elements[6]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        KSerializer[] elements = MachineDto.serializers;
        // Each slot stays null until its key is read. The mask, not the null, tells MachineDto
        // which fields to replace.
        List wifiLike = null;
        boolean reading = true;
        int mask = 0;
        List liveMedia = null;
        List talkingEntry = null;
        List turnLadder = null;
        JsonObject timers = null;
        JsonObject quality = null;
        List policyRules = null;
        // Loops until decodeElementIndex returns -1. Any index outside 0 to 6 throws UnknownFieldException instead of being
        // skipped.
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    // Setting reading to false ends the loop only after the switch completes, so
                    // no further index is read.
                    reading = false;
                    break;
                case 0:
                    // The value decoded so far is passed back as the previous value. A repeated
                    // key only sets the same mask bit again.
                    wifiLike = (List) input.decodeSerializableElement(serialDescriptor, 0, elements[0], wifiLike);
                    mask |= 1;
                    break;
                case 1:
                    liveMedia = (List) input.decodeSerializableElement(serialDescriptor, 1, elements[1], liveMedia);
                    mask |= 2;
                    break;
                case 2:
                    talkingEntry = (List) input.decodeSerializableElement(serialDescriptor, 2, elements[2], talkingEntry);
                    mask |= 4;
                    break;
                case 3:
                    turnLadder = (List) input.decodeSerializableElement(serialDescriptor, 3, elements[3], turnLadder);
                    mask |= 8;
                    break;
                case 4:
                    timers = (JsonObject) input.decodeSerializableElement(serialDescriptor, 4, JsonObjectSerializer.INSTANCE, timers);
                    mask |= 16;
                    break;
                case 5:
                    quality = (JsonObject) input.decodeSerializableElement(serialDescriptor, 5, JsonObjectSerializer.INSTANCE, quality);
                    mask |= 32;
                    break;
                case 6:
                    policyRules = (List) input.decodeSerializableElement(serialDescriptor, 6, elements[6], policyRules);
                    mask |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // Example: {"wifi_like": ["wifi"]} leaves mask 1, so only wifiLike keeps its value and the
        // other six fields get empty defaults.
        return new MachineDto(mask, wifiLike, liveMedia, talkingEntry, turnLadder, timers, quality, policyRules);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // MachineDto has no type parameters, so this array is always empty.
        return new KSerializer[0];
    }

    /**
     * Name-first wrapper that forwards to Intrinsics.checkNotNullParameter with value and name
     * swapped.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
