package app.data.model;

public final class DeviceResponseSerializer implements K4.z_2 {

    public static final DeviceResponseSerializer INSTANCE;
    private static final I4.g_2 descriptor;

    static {
        DeviceResponseSerializer instance = new DeviceResponseSerializer();
        INSTANCE = instance;
        K4.W_2 w = new K4.W_2("com.selvatix.app.data.model.DeviceResponse", instance, 1);
        // device is optional. When it is absent from the input, it stays null and the seen bit
        // stays 0.
        w.m("device", true);
        descriptor = w;
    }

    @Override
    public void a(J4.d_2 encoder, Object value) {
        DeviceResponse resp = (DeviceResponse) value;
        l4.k_2.f("value", resp);
        I4.g_2 g_2 = descriptor;
        J4.b_2 output = encoder.c(g_2);
        // Skipped when null unless output.g(g_2) returns true, so the output can contain no fields
        // at all.
        if (output.g(g_2) || resp.device != null) {
            output.d(g_2, 0, DeviceInfoSerializer.INSTANCE, resp.device);
        }
        output.a(g_2);
    }

    @Override
    public Object b(J4.c_2 decoder) {
        I4.g_2 g_2 = descriptor;
        J4.a_2 input = decoder.c(g_2);
        boolean running = true;
        DeviceInfo device = null;
        int seen = 0;
        while (running) {
            int index = input.A(g_2);
            switch (index) {
                case -1: running = false; break;
                // Read with i and paired with u2.a_2.B0 in c, like the other fields that are
                // skipped when null.
                case 0: device = (DeviceInfo) input.i(g_2, 0, DeviceInfoSerializer.INSTANCE, device); seen |= 1; break;
                default: throw new G4.h_2(index);
            }
        }
        input.a(g_2);
        // seen is 1 when device appeared in the input, otherwise 0.
        return new DeviceResponse(seen, device);
    }

    @Override
    public G4.a_2[] c() {
        return new G4.a_2[] { u2.a_2.B0(DeviceInfoSerializer.INSTANCE) };
    }

    @Override
    public I4.g_2 d() { return descriptor; }
}
