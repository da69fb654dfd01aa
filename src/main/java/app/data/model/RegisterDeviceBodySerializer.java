package app.data.model;

/**
 * Serializer for RegisterDeviceBody. token is always written; platform and tokenType are left out
 * when they equal "android" and "alert".
 */
public final class RegisterDeviceBodySerializer implements K4.z_2 {
    public static final RegisterDeviceBodySerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        final RegisterDeviceBodySerializer instance = new RegisterDeviceBodySerializer();
        INSTANCE = instance;
        final K4.W_2 generatedDescriptor = new K4.W_2("com.selvatix.app.data.model.RegisterDeviceBody", instance, 3);
        generatedDescriptor.m("token", false);
        generatedDescriptor.m("platform", true);
        generatedDescriptor.m("tokenType", true);
        descriptor = generatedDescriptor;
    }

    @Override
    final public void a(final J4.d_2 encoder, final Object o) {
        l4.k_2.f("value", (RegisterDeviceBody)o);
        final I4.g_2 descriptor = RegisterDeviceBodySerializer.descriptor;
        final J4.b_2 composite = encoder.c(descriptor);
        composite.s(descriptor, 0, ((RegisterDeviceBody)o).token);
        // Fields equal to their defaults are skipped unless the format asks for defaults
        if (composite.g(descriptor) || !l4.k_2.a(((RegisterDeviceBody)o).platform, "android")) {
            composite.s(descriptor, 1, ((RegisterDeviceBody)o).platform);
        }
        // The same rule applies to "alert". Both literals are repeated in RegisterDeviceBody's two
        // constructors.
        if (composite.g(descriptor) || !l4.k_2.a(((RegisterDeviceBody)o).tokenType, "alert")) {
            composite.s(descriptor, 2, ((RegisterDeviceBody)o).tokenType);
        }
        composite.a(descriptor);
    }

    @Override
    public final Object b(final J4.c_2 decoder) {
        final I4.g_2 descriptor = RegisterDeviceBodySerializer.descriptor;
        final J4.a_2 composite = decoder.c(descriptor);
        boolean reading = true;
        // Bitmask of the fields that were present in the input
        int seen = 0;
        String token = null;
        String platform = null;
        String tokenType = null;
        while (reading) {
            final int index = composite.A(descriptor);
            if (index == -1) {
                reading = false;
            }
            else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new G4.h_2(index);
                    }
                    // Every field is read with composite.z, matching c(), where none of the three
                    // serializers is wrapped.
                    tokenType = composite.z(descriptor, 2);
                    seen |= 0x4;
                }
                else {
                    platform = composite.z(descriptor, 1);
                    seen |= 0x2;
                }
            }
            else {
                token = composite.z(descriptor, 0);
                seen |= 0x1;
            }
        }
        composite.a(descriptor);
        // When the bit for platform or tokenType is clear, the constructor fills in that field's
        // default.
        return new RegisterDeviceBody(seen, token, platform, tokenType);
    }

    @Override
    public final G4.a_2[] c() {
        final K4.h0_2 stringSerializer = K4.h0_2.a;
        return new G4.a_2[] { stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final I4.g_2 d() {
        return RegisterDeviceBodySerializer.descriptor;
    }
}
