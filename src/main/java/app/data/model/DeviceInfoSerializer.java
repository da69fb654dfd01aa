package app.data.model;

import app.auth2.AuthScreen;

public final class DeviceInfoSerializer implements K4.z_2 {
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

    private static final I4.g_2 descriptor;

    static {
        // All three fields are passed true, and this decoder requires none of them.
        K4.W_2 generated = new K4.W_2("com.selvatix.app.data.model.DeviceInfo", INSTANCE, 3);
        generated.m("id", true);
        generated.m("platform", true);
        generated.m("tokenType", true);
        descriptor = generated;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        DeviceInfo info = (DeviceInfo) value;
        I4.g_2 descriptor2 = descriptor;
        J4.b_2 output = encoder.c(descriptor2);
        // Optional fields are written when non-null or when defaults must be encoded
        boolean encodeId = output.g(descriptor2);
        String id = info.id;
        if (encodeId || id != null) {
            output.d(descriptor2, 0, K4.h0_2.a, id);
        }
        boolean encodePlatform = output.g(descriptor2);
        String platform = info.platform;
        if (encodePlatform || platform != null) {
            output.d(descriptor2, 1, K4.h0_2.a, platform);
        }
        boolean encodeTokenType = output.g(descriptor2);
        String tokenType = info.tokenType;
        if (encodeTokenType || tokenType != null) {
            output.d(descriptor2, 2, K4.h0_2.a, tokenType);
        }
        output.a(descriptor2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        int mask = 0;
        String id = null;
        String platform = null;
        String tokenType = null;
        I4.g_2 descriptor2 = descriptor;
        J4.a_2 input = decoder.c(descriptor2);
        // An empty input stops at index -1 with mask 0 and all fields null. The bits are 1 id, 2
        // platform and 4 tokenType. Any other index throws G4.h_2.
        loop:
        while (true) {
            int index = input.A(descriptor2);
            switch (index) {
                case -1:
                    break loop;
                case 0:
                    id = (String) input.i(descriptor2, 0, K4.h0_2.a, id);
                    mask |= 1;
                    break;
                case 1:
                    platform = (String) input.i(descriptor2, 1, K4.h0_2.a, platform);
                    mask |= 2;
                    break;
                case 2:
                    tokenType = (String) input.i(descriptor2, 2, K4.h0_2.a, tokenType);
                    mask |= 4;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(descriptor2);
        return new DeviceInfo(mask, id, platform, tokenType);
    }

    @Override
    public G4.a_2[] c() {
        K4.h0_2 stringSerializer = K4.h0_2.a;
        // The array order must match descriptor indexes 0 to 2.
        return new G4.a_2[]{AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer), AuthScreen.wrapIfOptional(stringSerializer)};
    }

    @Override
    public I4.g_2 d() {
        return descriptor;
    }
}
