package app.data.model;

import java.util.List;

public final class IceServersResponseSerializer implements K4.z_2 {

    public static final IceServersResponseSerializer INSTANCE = new IceServersResponseSerializer();

    private static final I4.g_2 descriptor;

    static {
        K4.W_2 serialDesc = new K4.W_2("com.selvatix.app.data.model.IceServersResponse", INSTANCE, 2);
        serialDesc.m("iceServers", true);
        serialDesc.m("flags", true);
        descriptor = serialDesc;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        IceServersResponse value = (IceServersResponse) obj;
        l4.k_2.f("value", value);
        I4.g_2 descriptor = IceServersResponseSerializer.descriptor;
        J4.b_2 output = encoder.c(descriptor);
        // список пишется, если он отличается от значения по умолчанию
        if (output.g(descriptor) || !l4.k_2.a(value.iceServers, Y3.v_2.d))
            output.w(descriptor, 0, IceServersResponse.childSerializers[0], value.iceServers);
        // flags follows the same rule. A null value is left out, and an absent flags decodes back
        // to null.
        if (output.g(descriptor) || null != value.flags)
            output.d(descriptor, 1, CallPathFlagsDtoSerializer.INSTANCE, value.flags);
        output.a(descriptor);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 descriptor = IceServersResponseSerializer.descriptor;
        J4.a_2 input = decoder.c(descriptor);
        G4.a_2[] childSerializers = IceServersResponse.childSerializers;
        List iceServers = null;
        boolean reading = true;
        int seen = 0;
        CallPathFlagsDto flags = null;
        while (reading) {
            // Index 0 sets bit 1 and index 1 sets bit 2, and the constructor reads these bits to
            // pick defaults. -1 ends the loop, and any other index throws G4.h_2.
            int index = input.A(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    iceServers = (List) input.y(descriptor, 0, childSerializers[0], iceServers);
                    seen |= 1;
                    break;
                case 1:
                    flags = (CallPathFlagsDto) input.i(descriptor, 1, CallPathFlagsDtoSerializer.INSTANCE, flags);
                    seen |= 2;
                    break;
                default:
                    throw new G4.h_2(index);
            }
        }
        input.a(descriptor);
        return new IceServersResponse(seen, iceServers, flags);
    }

    @Override
    public final G4.a_2[] c() {
        // Entries follow descriptor order: iceServers, then flags. Index 0 reuses
        // IceServersResponse.childSerializers[0], so encoding, decoding and this list all share
        // one instance.
        return new G4.a_2[]{IceServersResponse.childSerializers[0], u2.a_2.B0(CallPathFlagsDtoSerializer.INSTANCE)};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }

}
