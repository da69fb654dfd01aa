package app.call;

import java.util.List;

/**
 * Writes MachineDto as up to seven elements and reads any subset back. An element skipped on write
 * decodes to the same empty value, so a round trip keeps equality.
 */
public final class MachineDtoSerializer implements K4.z_2 {
    public static final MachineDtoSerializer INSTANCE;
    private static final I4.g_2 descriptor;
    static {
        MachineDtoSerializer machineDtoSerializer = new MachineDtoSerializer();
        INSTANCE = machineDtoSerializer;
        // This element order fixes indices 0 to 6, which a, c and b use, and the mask bits 1 to 64
        // in MachineDto. Reordering one means reordering all of them.
        K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.call.CallPathMachine.MachineDto", machineDtoSerializer, 7);
        serialDescriptor.m("wifi_like", true);
        serialDescriptor.m("live_media", true);
        serialDescriptor.m("talking_entry", true);
        serialDescriptor.m("turn_ladder", true);
        serialDescriptor.m("timers", true);
        serialDescriptor.m("quality", true);
        serialDescriptor.m("policy_rules", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        MachineDto machineDto = (MachineDto) obj;
        l4.k_2.f("value", machineDto);
        I4.g_2 serialDescriptor = descriptor;
        J4.b_2 output = encoder.c(serialDescriptor);
        MachineDtoCompanion companion = MachineDto.Companion;
        // A field that still holds its default is written only when the format asks for defaults.
        boolean encodeDefaults = output.g(serialDescriptor);
        List list = machineDto.wifiLike;
        Y3.v_2 emptyList = Y3.v_2.d;
        if (encodeDefaults || !l4.k_2.a(list, emptyList)) {
            output.w(serialDescriptor, 0, MachineDto.serializers[0], list);
        }
        boolean encodeDefaults2 = output.g(serialDescriptor);
        List list2 = machineDto.liveMedia;
        if (encodeDefaults2 || !l4.k_2.a(list2, emptyList)) {
            output.w(serialDescriptor, 1, MachineDto.serializers[1], list2);
        }
        boolean encodeDefaults3 = output.g(serialDescriptor);
        List list3 = machineDto.talkingEntry;
        if (encodeDefaults3 || !l4.k_2.a(list3, emptyList)) {
            output.w(serialDescriptor, 2, MachineDto.serializers[2], list3);
        }
        boolean encodeDefaults4 = output.g(serialDescriptor);
        List list4 = machineDto.turnLadder;
        if (encodeDefaults4 || !l4.k_2.a(list4, emptyList)) {
            output.w(serialDescriptor, 3, MachineDto.serializers[3], list4);
        }
        boolean encodeDefaults5 = output.g(serialDescriptor);
        L4.y_2 jsonObject = machineDto.timers;
        Y3.w_2 emptyMap = Y3.w_2.d;
        // The comparison value is the same one MachineDto builds for absent timers. An empty
        // object is therefore skipped here and restored unchanged on read.
        if (encodeDefaults5 || !l4.k_2.a(jsonObject, new L4.y_2(emptyMap))) {
            output.w(serialDescriptor, 4, L4.B_2.a, jsonObject);
        }
        boolean encodeDefaults6 = output.g(serialDescriptor);
        L4.y_2 jsonObject2 = machineDto.quality;
        if (encodeDefaults6 || !l4.k_2.a(jsonObject2, new L4.y_2(emptyMap))) {
            output.w(serialDescriptor, 5, L4.B_2.a, jsonObject2);
        }
        boolean encodeDefaults7 = output.g(serialDescriptor);
        List list5 = machineDto.policyRules;
        if (encodeDefaults7 || !l4.k_2.a(list5, emptyList)) {
            output.w(serialDescriptor, 6, MachineDto.serializers[6], list5);
        }
        output.a(serialDescriptor);
    }

    @Override
    public final G4.a_2[] c() {
        G4.a_2[] elements = MachineDto.serializers;
        // Indices 4 and 5 are null in MachineDto.serializers, so timers and quality take L4.B_2.a
        // here, as they do in a and b.
        return new G4.a_2[]{elements[0], elements[1], elements[2], elements[3], L4.B_2.a, L4.B_2.a, elements[6]};
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 serialDescriptor = descriptor;
        J4.a_2 input = decoder.c(serialDescriptor);
        G4.a_2[] elements = MachineDto.serializers;
        List wifiLike = null;
        boolean reading = true;
        int mask = 0;
        List liveMedia = null;
        List talkingEntry = null;
        List turnLadder = null;
        L4.y_2 timers = null;
        L4.y_2 quality = null;
        List policyRules = null;
        // Loops until A returns -1. Any index outside 0 to 6 throws G4.h_2 instead of being
        // skipped.
        while (reading) {
            int index = input.A(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    wifiLike = (List) input.y(serialDescriptor, 0, elements[0], wifiLike);
                    mask |= 1;
                    break;
                case 1:
                    liveMedia = (List) input.y(serialDescriptor, 1, elements[1], liveMedia);
                    mask |= 2;
                    break;
                case 2:
                    talkingEntry = (List) input.y(serialDescriptor, 2, elements[2], talkingEntry);
                    mask |= 4;
                    break;
                case 3:
                    turnLadder = (List) input.y(serialDescriptor, 3, elements[3], turnLadder);
                    mask |= 8;
                    break;
                case 4:
                    timers = (L4.y_2) input.y(serialDescriptor, 4, L4.B_2.a, timers);
                    mask |= 16;
                    break;
                case 5:
                    quality = (L4.y_2) input.y(serialDescriptor, 5, L4.B_2.a, quality);
                    mask |= 32;
                    break;
                case 6:
                    policyRules = (List) input.y(serialDescriptor, 6, elements[6], policyRules);
                    mask |= 64;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(serialDescriptor);
        // Elements never seen stay null with their mask bit clear, and the constructor swaps those
        // for empty defaults, so absent fields never end up null. Example: reading only timers
        // gives mask 16.
        return new MachineDto(mask, wifiLike, liveMedia, talkingEntry, turnLadder, timers, quality, policyRules);
    }
}
