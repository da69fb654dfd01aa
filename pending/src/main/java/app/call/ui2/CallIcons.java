package app.call.ui2;

import F.A0_2;

import J.p_2;

import X3.B_2;

import c0.P_2;
import c0.t_2;

import i0.A_2;
import i0.k_2;
import i0.l_2;
import i0.q_2;

import java.util.ArrayList;

import app.chat.screens.AppScreens;

/**
 * Two shared instances exist: kind 0 draws the minimize arrow, and any other kind draws the
 * hang-up icon. Both use the c0.t_2.c tint.
 */
public final class CallIcons implements k4.e_2 {
    public static final CallIcons hangupIcon;
    public static final CallIcons minimizeIcon;
    public final int kind;

    static {
        minimizeIcon = new CallIcons(0);
        hangupIcon = new CallIcons(1);
    }

    public CallIcons(int i) {
        this.kind = i;
    }

    @Override // k4.e_2
    public final Object i(Object obj, Object obj2) {
        B_2 unit = B_2.a;
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Built once, then cached
                    i0.e_2 imageVector = u2.a_2.f;
                    // The cache is the static u2.a_2.f, so it outlives this composable and every
                    // instance shares it.
                    if (imageVector == null) {
                        i0.d_2 builder = new i0.d_2("Filled.KeyboardArrowDown", false);
                        int fillType = A_2.a;
                        P_2 solidColor = new P_2(t_2.b);
                        // 32 is only an initial capacity; the path adds eight entries.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new l_2(7.41f, 8.59f));
                        arrayList.add(new k_2(12.0f, 13.17f));
                        arrayList.add(new q_2(4.59f, -4.58f));
                        arrayList.add(new k_2(18.0f, 10.0f));
                        arrayList.add(new q_2(-6.0f, 6.0f));
                        arrayList.add(new q_2(-6.0f, -6.0f));
                        arrayList.add(new q_2(1.41f, -1.41f));
                        arrayList.add(i0.h_2.b);
                        i0.d_2.a(builder, arrayList, solidColor);
                        imageVector = builder.b();
                        u2.a_2.f = imageVector;
                    }
                    A0_2.a(imageVector, AppScreens.stringRes("call.minimize", composer), null, t_2.c, composer, 3072, 4);
                } else {
                    composer.P();
                }
                return unit;
            default:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    // Unlike kind 0, this icon comes from u2.a_2.y0() rather than being built
                    // here.
                    i0.e_2 callEndIcon = u2.a_2.y0();
                    A0_2.a(callEndIcon, AppScreens.stringRes("call.hangup", composer2), null, t_2.c, composer2, 3072, 4);
                } else {
                    composer2.P();
                }
                return unit;
        }
    }
}
