package app.data.model;

public final class CallStartResponseSerializer implements K4.z_2 {

    public static final CallStartResponseSerializer INSTANCE = new CallStartResponseSerializer();

    private static final I4.g_2 descriptor;

    static {
        // The eleven fields are registered in index order 0 to 10. The decode switch, the seen
        // bits, the write calls and c() all rely on this order, so a reorder here must be repeated
        // in each of them.
        K4.W_2 serialDesc = new K4.W_2("com.selvatix.app.data.model.CallStartResponse", INSTANCE, 11);
        serialDesc.m("bypass", true);
        serialDesc.m("checkId", true);
        serialDesc.m("phone", true);
        serialDesc.m("callPhone", true);
        serialDesc.m("callPhonePretty", true);
        serialDesc.m("expiresIn", true);
        serialDesc.m("mock", true);
        serialDesc.m("accessToken", true);
        serialDesc.m("refreshToken", true);
        serialDesc.m("isNew", true);
        serialDesc.m("user", true);
        descriptor = serialDesc;
    }

    @Override
    public final void a(J4.d_2 encoder, Object obj) {
        CallStartResponse self = (CallStartResponse) obj;
        l4.k_2.f("value", self);
        I4.g_2 serialDesc = CallStartResponseSerializer.descriptor;
        J4.b_2 output = encoder.c(serialDesc);
        // Each field is written only when the first check holds or its value is non-null. The
        // constructor turns every absent field into null, so leaving nulls out loses nothing on
        // decode.
        if(output.g(serialDesc) || null != self.bypass)
            output.d(serialDesc, 0, K4.f_2.a, self.bypass);
        if(output.g(serialDesc) || null != self.checkId)
            output.d(serialDesc, 1, K4.h0_2.a, self.checkId);
        if(output.g(serialDesc) || null != self.phone)
            output.d(serialDesc, 2, K4.h0_2.a, self.phone);
        if(output.g(serialDesc) || null != self.callPhone)
            output.d(serialDesc, 3, K4.h0_2.a, self.callPhone);
        if(output.g(serialDesc) || null != self.callPhonePretty)
            output.d(serialDesc, 4, K4.h0_2.a, self.callPhonePretty);
        if(output.g(serialDesc) || null != self.expiresIn)
            output.d(serialDesc, 5, K4.E_2.a, self.expiresIn);
        if(output.g(serialDesc) || null != self.mock)
            output.d(serialDesc, 6, K4.f_2.a, self.mock);
        if(output.g(serialDesc) || null != self.accessToken)
            output.d(serialDesc, 7, K4.h0_2.a, self.accessToken);
        if(output.g(serialDesc) || null != self.refreshToken)
            output.d(serialDesc, 8, K4.h0_2.a, self.refreshToken);
        if(output.g(serialDesc) || null != self.isNew)
            output.d(serialDesc, 9, K4.f_2.a, self.isNew);
        if(output.g(serialDesc) || null != self.user)
            output.d(serialDesc, 10, UserSerializer.INSTANCE, self.user);
        output.a(serialDesc);
    }

    @Override
    public final Object b(J4.c_2 decoder) {
        I4.g_2 descriptor = CallStartResponseSerializer.descriptor;
        J4.a_2 input = decoder.c(descriptor);
        Boolean isNew = null;
        User user = null;
        Boolean bypass = null;
        String checkId = null;
        String phone = null;
        String callPhone = null;
        String callPhonePretty = null;
        Integer expiresIn = null;
        Boolean mock = null;
        String accessToken = null;
        String refreshToken = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Index n sets bit 1 << n. For example, expiresIn at index 5 sets 32 and user at index
            // 10 sets 1024. Decoding only bypass and user gives seen = 1025.
            int index = input.A(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    bypass = (Boolean) input.i(descriptor, 0, K4.f_2.a, bypass);
                    seen |= 1;
                    break;
                case 1:
                    checkId = (String) input.i(descriptor, 1, K4.h0_2.a, checkId);
                    seen |= 2;
                    break;
                case 2:
                    phone = (String) input.i(descriptor, 2, K4.h0_2.a, phone);
                    seen |= 4;
                    break;
                case 3:
                    callPhone = (String) input.i(descriptor, 3, K4.h0_2.a, callPhone);
                    seen |= 8;
                    break;
                case 4:
                    callPhonePretty = (String) input.i(descriptor, 4, K4.h0_2.a, callPhonePretty);
                    seen |= 16;
                    break;
                case 5:
                    expiresIn = (Integer) input.i(descriptor, 5, K4.E_2.a, expiresIn);
                    seen |= 32;
                    break;
                case 6:
                    mock = (Boolean) input.i(descriptor, 6, K4.f_2.a, mock);
                    seen |= 64;
                    break;
                case 7:
                    accessToken = (String) input.i(descriptor, 7, K4.h0_2.a, accessToken);
                    seen |= 128;
                    break;
                case 8:
                    refreshToken = (String) input.i(descriptor, 8, K4.h0_2.a, refreshToken);
                    seen |= 256;
                    break;
                case 9:
                    isNew = (Boolean) input.i(descriptor, 9, K4.f_2.a, isNew);
                    seen |= 512;
                    break;
                case 10:
                    user = (User) input.i(descriptor, 10, UserSerializer.INSTANCE, user);
                    seen |= 1024;
                    break;
                default:
                    // Any index outside 0..10 stops decoding with G4.h_2, which carries that
                    // index.
                    throw new G4.h_2(index);
            }
        }
        // This runs only after the loop exits through -1, after all keys have been read.
        input.a(descriptor);
        return new CallStartResponse(seen, bypass, checkId, phone, callPhone, callPhonePretty, expiresIn, mock, accessToken, refreshToken, isNew, user);
    }

    @Override
    public final G4.a_2[] c() {
        // There is one entry per field in index order. Each entry must agree with the type read in
        // the matching decode case: Boolean, String, Integer or User.
        return new G4.a_2[]{u2.a_2.B0(K4.f_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.E_2.a), u2.a_2.B0(K4.f_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.h0_2.a), u2.a_2.B0(K4.f_2.a), u2.a_2.B0(UserSerializer.INSTANCE)};
    }

    @Override
    public final I4.g_2 d() {
        return descriptor;
    }

}
