package app.data.model;

import app.auth2.AuthScreen;

/**
 * Serializer for CallStatusResponse. status is required; each of the six other fields is written
 * only when non-null or when composite.g(descriptor) is true.
 */
public final class CallStatusResponseSerializer implements K4.z_2 {
    public static final CallStatusResponseSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        final CallStatusResponseSerializer instance = new CallStatusResponseSerializer();
        INSTANCE = instance;
        // The count 7 must equal the number of m calls below. Their order runs from status at
        // index 0 to user at index 6, and each field's bit in seen is 1 << index.
        final K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.CallStatusResponse", instance, 7);
        // Only status is passed false, and it is the only field written unconditionally.
        generatedDescriptor.m("status", false);
        generatedDescriptor.m("alreadyIssued", true);
        generatedDescriptor.m("error", true);
        generatedDescriptor.m("accessToken", true);
        generatedDescriptor.m("refreshToken", true);
        generatedDescriptor.m("isNew", true);
        generatedDescriptor.m("user", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void a(final J4.d_2 encoder, final Object o) {
        l4.k_2.f("value", (CallStatusResponse)o);
        final I4.g_2 descriptor = CallStatusResponseSerializer.descriptor;
        final J4.b_2 composite = encoder.c(descriptor);
        composite.s(descriptor, 0, ((CallStatusResponse)o).status);
        // Optional fields are written when they differ from their default or the format asks for defaults
        if (composite.g(descriptor) || ((CallStatusResponse)o).alreadyIssued != null) {
            composite.d(descriptor, 1, K4.f_2.a, ((CallStatusResponse)o).alreadyIssued);
        }
        if (composite.g(descriptor) || ((CallStatusResponse)o).error != null) {
            composite.d(descriptor, 2, K4.h0_2.a, ((CallStatusResponse)o).error);
        }
        if (composite.g(descriptor) || ((CallStatusResponse)o).accessToken != null) {
            composite.d(descriptor, 3, K4.h0_2.a, ((CallStatusResponse)o).accessToken);
        }
        if (composite.g(descriptor) || ((CallStatusResponse)o).refreshToken != null) {
            composite.d(descriptor, 4, K4.h0_2.a, ((CallStatusResponse)o).refreshToken);
        }
        if (composite.g(descriptor) || ((CallStatusResponse)o).isNew != null) {
            composite.d(descriptor, 5, K4.f_2.a, ((CallStatusResponse)o).isNew);
        }
        if (composite.g(descriptor) || ((CallStatusResponse)o).user != null) {
            // user goes through UserSerializer.INSTANCE, which b and c also use.
            composite.d(descriptor, 6, UserSerializer.INSTANCE, ((CallStatusResponse)o).user);
        }
        composite.a(descriptor);
    }

    @Override
    public final Object b(final J4.c_2 decoder) {
        final I4.g_2 descriptor = CallStatusResponseSerializer.descriptor;
        final J4.a_2 composite = decoder.c(descriptor);
        String accessToken = null;
        String error = null;
        String refreshToken = null;
        Boolean alreadyIssued = null;
        Boolean isNew = null;
        User user = null;
        String status = null;
        // reading is an int flag: 1 keeps the loop running, and 0 stops it after index -1.
        int reading = 1;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        while (reading != 0) {
            final int index = composite.A(descriptor);
            switch (index) {
                // Any index outside -1 to 6 throws G4.h_2.
                default: {
                    throw new G4.h_2(index);
                }
                case 6: {
                    user = (User)composite.i(descriptor, 6, UserSerializer.INSTANCE, user);
                    seen |= 0x40;
                    // This continue resumes the while loop, not the switch. Each case therefore
                    // reads one field and then calls composite.A again.
                    continue;
                }
                case 5: {
                    isNew = (Boolean)composite.i(descriptor, 5, K4.f_2.a, isNew);
                    seen |= 0x20;
                    continue;
                }
                case 4: {
                    refreshToken = (String)composite.i(descriptor, 4, K4.h0_2.a, refreshToken);
                    seen |= 0x10;
                    continue;
                }
                case 3: {
                    accessToken = (String)composite.i(descriptor, 3, K4.h0_2.a, accessToken);
                    seen |= 0x8;
                    continue;
                }
                case 2: {
                    error = (String)composite.i(descriptor, 2, K4.h0_2.a, error);
                    seen |= 0x4;
                    continue;
                }
                case 1: {
                    alreadyIssued = (Boolean)composite.i(descriptor, 1, K4.f_2.a, alreadyIssued);
                    seen |= 0x2;
                    continue;
                }
                case 0: {
                    // If status appears twice, it is read again and the last value is kept.
                    status = composite.z(descriptor, 0);
                    seen |= 0x1;
                    continue;
                }
                case -1: {
                    reading = 0;
                    continue;
                }
            }
        }
        composite.a(descriptor);
        // seen is passed on so the constructor can tell absent fields from ones that were read.
        // This method does not check for status itself.
        return new CallStatusResponse(seen, status, alreadyIssued, error, accessToken, refreshToken, isNew, user);
    }

    @Override
    public final G4.a_2[] c() {
        final K4.h0_2 stringSerializer = K4.h0_2.a;
        final K4.f_2 booleanSerializer = K4.f_2.a;
        // Entries follow descriptor index order, and only status at index 0 is passed unwrapped.
        return new G4.a_2[] { stringSerializer, AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(booleanSerializer), AuthScreen.wrapIfOptional(UserSerializer.INSTANCE) };
    }

    @Override
    public final I4.g_2 d() {
        return CallStatusResponseSerializer.descriptor;
    }
}
