package app.data.model;

import app.auth2.AuthScreen;

/**
 * Serializer for InviteRedeemResponse. Both fields are optional, so an empty object decodes to ok
 * and linked both null.
 */
public final class InviteRedeemResponseSerializer implements K4.z_2 {
    public static final InviteRedeemResponseSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        final InviteRedeemResponseSerializer instance = new InviteRedeemResponseSerializer();
        INSTANCE = instance;
        final K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.InviteRedeemResponse", instance, 2);
        // Both fields are passed true, so there is no required bit and no presence check on
        // decode.
        generatedDescriptor.m("ok", true);
        generatedDescriptor.m("linked", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void a(final J4.d_2 encoder, final Object o) {
        l4.k_2.f("value", (InviteRedeemResponse)o);
        final I4.g_2 descriptor = InviteRedeemResponseSerializer.descriptor;
        final J4.b_2 composite = encoder.c(descriptor);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.g(descriptor) || ((InviteRedeemResponse)o).ok != null) {
            // ok uses K4.f_2.a and linked uses K4.E_2.a. The same pairs appear in b and c and must
            // stay in step.
            composite.d(descriptor, 0, K4.f_2.a, ((InviteRedeemResponse)o).ok);
        }
        if (composite.g(descriptor) || ((InviteRedeemResponse)o).linked != null) {
            composite.d(descriptor, 1, K4.E_2.a, ((InviteRedeemResponse)o).linked);
        }
        composite.a(descriptor);
    }

    @Override
    public final Object b(final J4.c_2 decoder) {
        final I4.g_2 descriptor = InviteRedeemResponseSerializer.descriptor;
        final J4.a_2 composite = decoder.c(descriptor);
        Integer linked = null;
        Boolean ok = null;
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading) {
            final int index = composite.A(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    // Only indices 0 and 1 exist. Anything other than these and -1 throws G4.h_2.
                    throw new G4.h_2(index);
                }
                linked = (Integer)composite.i(descriptor, 1, K4.E_2.a, linked);
                seen |= 0x2;
            }
            else {
                ok = (Boolean)composite.i(descriptor, 0, K4.f_2.a, ok);
                seen |= 0x1;
            }
        }
        composite.a(descriptor);
        // seen carries bit 0x1 for ok and bit 0x2 for linked.
        return new InviteRedeemResponse(seen, ok, linked);
    }

    @Override
    public final G4.a_2[] c() {
        final K4.f_2 booleanSerializer = K4.f_2.a;
        final K4.E_2 intSerializer = K4.E_2.a;
        return new G4.a_2[] { AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(intSerializer) };
    }

    @Override
    public final I4.g_2 d() {
        return InviteRedeemResponseSerializer.descriptor;
    }
}
