package app.data.model;

import app.auth2.AuthScreen;

/**
 * Serializer for CallStatusBody. checkId is written on every path, while deviceName and inviteCode
 * are written only when non-null or when composite.g(descriptor) is true.
 */
public final class CallStatusBodySerializer implements K4.z_2 {
    public static final CallStatusBodySerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        final CallStatusBodySerializer instance = new CallStatusBodySerializer();
        INSTANCE = instance;
        // The count 3 must equal the number of m calls below. Their order fixes indices 0, 1 and
        // 2, which a, b and c all use.
        final K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.CallStatusBody", instance, 3);
        // Only checkId is passed false. Its bit, 0x1, is the one that CallStatusBody's decoding
        // constructor insists on.
        generatedDescriptor.m("checkId", false);
        generatedDescriptor.m("deviceName", true);
        generatedDescriptor.m("inviteCode", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void a(final J4.d_2 encoder, final Object o) {
        l4.k_2.f("value", (CallStatusBody)o);
        final I4.g_2 descriptor = CallStatusBodySerializer.descriptor;
        final J4.b_2 composite = encoder.c(descriptor);
        composite.s(descriptor, 0, ((CallStatusBody)o).checkId);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.g(descriptor) || ((CallStatusBody)o).deviceName != null) {
            composite.d(descriptor, 1, K4.h0_2.a, ((CallStatusBody)o).deviceName);
        }
        if (composite.g(descriptor) || ((CallStatusBody)o).inviteCode != null) {
            composite.d(descriptor, 2, K4.h0_2.a, ((CallStatusBody)o).inviteCode);
        }
        composite.a(descriptor);
    }

    @Override
    public final Object b(final J4.c_2 decoder) {
        final I4.g_2 descriptor = CallStatusBodySerializer.descriptor;
        final J4.a_2 composite = decoder.c(descriptor);
        String deviceName = null;
        String inviteCode = null;
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        String checkId = null;
        while (reading) {
            // An index of -1 ends the loop. Any index other than 0, 1 or 2 throws G4.h_2.
            final int index = composite.A(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new G4.h_2(index);
                    }
                    inviteCode = (String)composite.i(descriptor, 2, K4.h0_2.a, inviteCode);
                    seen |= 0x4;
                }
                else {
                    deviceName = (String)composite.i(descriptor, 1, K4.h0_2.a, deviceName);
                    seen |= 0x2;
                }
            }
            else {
                // If checkId appears twice, it is read again and the last value is kept.
                checkId = composite.z(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.a(descriptor);
        // A missing checkId is rejected by this constructor, not by the loop above.
        return new CallStatusBody(seen, checkId, deviceName, inviteCode);
    }

    @Override
    public final G4.a_2[] c() {
        final K4.h0_2 stringSerializer = K4.h0_2.a;
        // Entries follow descriptor index order, and only index 0 is passed unwrapped.
        return new G4.a_2[] { stringSerializer, AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer) };
    }

    @Override
    public final I4.g_2 d() {
        return CallStatusBodySerializer.descriptor;
    }
}
