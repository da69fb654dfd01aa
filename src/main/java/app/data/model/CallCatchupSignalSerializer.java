package app.data.model;

import app.auth2.AuthScreen;

/**
 * Serializer for CallCatchupSignal. Only type at index 0 is required, and the other eight elements
 * may be absent.
 */
public final class CallCatchupSignalSerializer implements K4.z_2 {
    public static final CallCatchupSignalSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        CallCatchupSignalSerializer callCatchupSignalSerializer = new CallCatchupSignalSerializer();
        INSTANCE = callCatchupSignalSerializer;
        // The count 9 must match the m calls below. Indices 0 to 8 follow their order and are used
        // by number in a, b and c.
        K4.W_2 serialDescriptor = new K4.W_2("com.selvatix.app.data.model.CallCatchupSignal", callCatchupSignalSerializer, 9);
        serialDescriptor.m("type", false);
        serialDescriptor.m("fromUserId", true);
        serialDescriptor.m("sdp", true);
        serialDescriptor.m("candidate", true);
        serialDescriptor.m("signalId", true);
        serialDescriptor.m("from", true);
        serialDescriptor.m("to", true);
        serialDescriptor.m("reason", true);
        serialDescriptor.m("role", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        CallCatchupSignal value = (CallCatchupSignal) obj;
        l4.k_2.f("value", value);
        I4.g_2 desc = descriptor;
        J4.b_2 output = encoder.c(desc);
        output.s(desc, 0, value.type);
        // Optional fields are written only when non-null, unless the format forces defaults.
        boolean forceFromUserId = output.g(desc);
        String fromUserId = value.fromUserId;
        if (forceFromUserId || fromUserId != null) {
            output.d(desc, 1, K4.h0_2.a, fromUserId);
        }
        boolean forceSdp = output.g(desc);
        // sdp and candidate are L4.m_2 values written with L4.o_2.a, not strings. The same
        // serializer serves both index 2 and index 3.
        L4.m_2 sdp = value.sdp;
        if (forceSdp || sdp != null) {
            output.d(desc, 2, L4.o_2.a, sdp);
        }
        boolean forceCandidate = output.g(desc);
        L4.m_2 candidate = value.candidate;
        if (forceCandidate || candidate != null) {
            output.d(desc, 3, L4.o_2.a, candidate);
        }
        boolean forceSignalId = output.g(desc);
        String signalId = value.signalId;
        if (forceSignalId || signalId != null) {
            output.d(desc, 4, K4.h0_2.a, signalId);
        }
        boolean forceFrom = output.g(desc);
        String from = value.from;
        if (forceFrom || from != null) {
            output.d(desc, 5, K4.h0_2.a, from);
        }
        boolean forceTo = output.g(desc);
        String to = value.to;
        if (forceTo || to != null) {
            output.d(desc, 6, K4.h0_2.a, to);
        }
        boolean forceReason = output.g(desc);
        String reason = value.reason;
        if (forceReason || reason != null) {
            output.d(desc, 7, K4.h0_2.a, reason);
        }
        boolean forceRole = output.g(desc);
        String role = value.role;
        if (forceRole || role != null) {
            output.d(desc, 8, K4.h0_2.a, role);
        }
        output.a(desc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 desc = descriptor;
        J4.a_2 input = decoder.c(desc);
        String type = null;
        int seenMask = 0;
        boolean reading = true;
        String fromUserId = null;
        L4.m_2 sdp = null;
        L4.m_2 candidate = null;
        String signalId = null;
        String from = null;
        String to = null;
        String reason = null;
        String role = null;
        // Each present index sets bit 1 << index; for example, type plus sdp plus role gives 1 + 4
        // + 256 = 261. -1 ends the loop, and any index above 8 throws G4.h_2.
        while (reading) {
            int index = input.A(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = input.z(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    // A repeated key passes the previous value into i.
                    fromUserId = (String) input.i(desc, 1, K4.h0_2.a, fromUserId);
                    seenMask |= 2;
                    break;
                case 2:
                    sdp = (L4.m_2) input.i(desc, 2, L4.o_2.a, sdp);
                    seenMask |= 4;
                    break;
                case 3:
                    candidate = (L4.m_2) input.i(desc, 3, L4.o_2.a, candidate);
                    seenMask |= 8;
                    break;
                case 4:
                    signalId = (String) input.i(desc, 4, K4.h0_2.a, signalId);
                    seenMask |= 16;
                    break;
                case 5:
                    from = (String) input.i(desc, 5, K4.h0_2.a, from);
                    seenMask |= 32;
                    break;
                case 6:
                    to = (String) input.i(desc, 6, K4.h0_2.a, to);
                    seenMask |= 64;
                    break;
                case 7:
                    reason = (String) input.i(desc, 7, K4.h0_2.a, reason);
                    seenMask |= 128;
                    break;
                case 8:
                    role = (String) input.i(desc, 8, K4.h0_2.a, role);
                    seenMask |= 256;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(desc);
        // The mask tells the constructor which of the nine fields were present. Absent ones arrive
        // as null.
        return new CallCatchupSignal(seenMask, type, fromUserId, sdp, candidate, signalId, from, to, reason, role);
    }

    @Override
    public final G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        G4.a_2 nullable = AuthScreen.wrapIfOptional(stringSerializer);
        L4.o_2 elementSerializer = L4.o_2.a;
        // Order must match the indices. Only type is not passed through wrapIfOptional, matching
        // it being written with s and read with z.
        return new G4.a_2[]{stringSerializer, nullable, AuthScreen.wrapIfOptional(elementSerializer), AuthScreen.wrapIfOptional(elementSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }
}
