/*
 * Holds six spacing constants, three UI entry points that share one calling convention, and a
 * height measuring helper. Each entry point takes an int i split into 3-bit groups, one per
 * parameter. A group the caller left at zero is filled in by asking composer about that argument.
 * The body is skipped when every group shows the expected pattern and composer.B() is true. At the
 * end, a Restart object holding the final arguments is stored in field d of whatever composer.t()
 * returns, when that is non-null. measureMaxHeight combines several candidate heights and caps the
 * result with a bound read from a packed long.
 */
package app.call.ui;

import java.util.List;

public abstract class CallScreenLayout {
    public static final float LargeSpacing;
    public static final float ListItemSpacing;
    public static final float MediumSpacing;
    public static final float SectionSpacing;
    public static final float SmallSpacing;
    public static final float ScreenSpacing;

    static {
        // SmallSpacing is 8 and MediumSpacing 12; the other four constants all read the single
        // local f, so each of them is 16 and they change together.
        SmallSpacing = 8;
        MediumSpacing = 12;
        float f = 16;
        LargeSpacing = f;
        ListItemSpacing = f;
        SectionSpacing = f;
        ScreenSpacing = f;
    }

    /**
     * Parameter k uses bits 3k+1 to 3k+3 of i. profileCardRenderer is group 0, modifierChain group
     * 1, twoArgAction group 2, the next three actions groups 3 to 5, buttonStyle group 6, f group
     * 7 and f2 group 8. In i2, the bits 2, 8, 0x10, 0x20 and 0x40 mark modifierChain, the three
     * later actions and buttonStyle as defaulted.
     */
    public static final void CallActionButtons(R.a_2 profileCardRenderer, V.q_2 modifierChain, k4.e_2 twoArgAction, k4.e_2 twoArgAction2, k4.e_2 twoArgAction3, k4.e_2 twoArgAction4, ButtonStyle buttonStyle, float f, float f2, J.p_2 composer, int i, int i2) {
        composer.X(-1647707763);
        int i3;
        // When group 0 is zero, composer.h decides it: true sets 4 and false sets 2. Each later
        // group follows the same rule, shifted by three bits per group.
        if ((i & 6) == 0) {
            i3 = (composer.h(profileCardRenderer) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        V.q_2 modifierChain2;
        if (i4 != 0) {
            // A defaulted argument gets both low bits of its group (0x30 here) without asking
            // composer, which counts as the expected pattern for the skip test.
            i3 |= 0x30;
            modifierChain2 = modifierChain;
        } else if ((i & 0x30) == 0) {
            modifierChain2 = modifierChain;
            i3 |= composer.f(modifierChain) ? 32 : 16;
        } else {
            modifierChain2 = modifierChain;
        }
        // Group 2, for twoArgAction, is always set to 0x180 and is never checked against composer.
        int i5 = i3 | 0x180;
        int i6 = i2 & 8;
        k4.e_2 twoArgAction5;
        if (i6 != 0) {
            i5 = i3 | 0xd80;
            twoArgAction5 = twoArgAction2;
        } else if ((i & 0xc00) == 0) {
            twoArgAction5 = twoArgAction2;
            i5 |= composer.h(twoArgAction2) ? 2048 : 1024;
        } else {
            twoArgAction5 = twoArgAction2;
        }
        int i7 = i2 & 0x10;
        k4.e_2 twoArgAction8;
        if (i7 != 0) {
            i5 |= 0x6000;
            twoArgAction8 = twoArgAction3;
        } else if ((i & 0x6000) == 0) {
            twoArgAction8 = twoArgAction3;
            i5 |= composer.h(twoArgAction3) ? 16384 : 8192;
        } else {
            twoArgAction8 = twoArgAction3;
        }
        int i8 = i2 & 0x20;
        k4.e_2 twoArgAction7;
        if (i8 != 0) {
            i5 |= 0x30000;
            twoArgAction7 = twoArgAction4;
        } else if ((0x30000 & i) == 0) {
            twoArgAction7 = twoArgAction4;
            i5 |= composer.h(twoArgAction4) ? 131072 : 65536;
        } else {
            twoArgAction7 = twoArgAction4;
        }
        ButtonStyle buttonStyle2;
        if ((i & 0x180000) == 0) {
            buttonStyle2 = buttonStyle;
            // buttonStyle is only checked through composer.f when bit 0x40 of i2 is clear; a
            // defaulted style takes 524288, the low bit of group 6.
            i5 |= (i2 & 0x40) == 0 && composer.f(buttonStyle) ? 1048576 : 524288;
        } else {
            buttonStyle2 = buttonStyle;
        }
        // 0x6c00000 is 0xc00000 | 0x6000000, the two low bits of groups 7 and 8, so f and f2 are
        // likewise never checked.
        int i9 = i5 | 0x6c00000;
        k4.e_2 twoArgAction10;
        // The mask 0x2492493 (38347923) holds bit 0 plus bit 3k+1 for k from 0 to 8, and 38347922
        // is that mask minus 1. The body is skipped only when bit 0 of i9 is clear, each group's
        // low bit is set, and composer.B() returns true. In that case the passed twoArgAction is
        // kept for the restart object.
        if ((i9 & 0x2492493) == 38347922 && composer.B()) {
            composer.P();
            twoArgAction10 = twoArgAction;
        } else {
            composer.R();
            V.n_2 companion = V.n_2.a;
            R.a_2 absent = null;
            // With bit 0 of i set and composer.z() false, the arguments are kept as passed; only
            // group 6 is cleared, and only when buttonStyle was defaulted.
            if ((i & 1) != 0 && !composer.z()) {
                composer.P();
                i9 = (i2 & 0x40) != 0 ? i9 & ~0x380000 : i9;
                twoArgAction10 = twoArgAction;
            } else {
                // Otherwise each argument flagged in i2 gets its default. modifierChain becomes
                // V.n_2.a and the three later actions become null. buttonStyle comes from
                // ButtonStyleDefaults.style, which also clears group 6.
                if (i4 != 0) {
                    modifierChain2 = companion;
                }
                if (i6 != 0) {
                    twoArgAction5 = null;
                }
                if (i7 != 0) {
                    twoArgAction8 = null;
                }
                if (i8 != 0) {
                    twoArgAction7 = null;
                }
                if ((i2 & 0x40) != 0) {
                    buttonStyle2 = ButtonStyleDefaults.style(0L, composer, 511);
                    i9 &= ~0x380000;
                }
                // In this branch, f and f2 both become ButtonStyleDefaults.elevation and
                // twoArgAction becomes null, whatever the caller passed.
                f = ButtonStyleDefaults.elevation;
                f2 = f;
                twoArgAction10 = null;
            }
            composer.q();
            // profileCardRenderer is always wrapped. Each action is wrapped only when non-null,
            // between a V(key) call and p(false), so an absent action leaves its slot null.
            R.a_2 wrappedRenderer = R.b_2.b(-403249643, new StyledContent(buttonStyle2, 3, profileCardRenderer), composer);
            composer.V(1640970492);
            R.a_2 wrappedAction2 = twoArgAction5 == null ? null : R.b_2.b(-1020860251, new SlotContent(buttonStyle2, twoArgAction5, 2), composer);
            composer.p(false);
            composer.V(1640980724);
            R.a_2 wrappedAction = twoArgAction10 == null ? null : R.b_2.b(-764441232, new SlotContent(buttonStyle2, twoArgAction10, 1), composer);
            composer.p(false);
            composer.V(1640990750);
            R.a_2 wrappedAction3 = twoArgAction8 == null ? null : R.b_2.b(1400509200, new SlotContent(buttonStyle2, twoArgAction8, 0), composer);
            composer.p(false);
            composer.V(1641004177);
            R.a_2 wrappedAction4 = twoArgAction7 != null ? R.b_2.b(1512306332, new SlotContent(buttonStyle2, twoArgAction7, 3), composer) : absent;
            composer.p(false);
            V.q_2 then = A0.k_2.a(companion, true, ContentColors.semanticsBlock).m(modifierChain2);
            float defaultElevation = ButtonStyleDefaults.elevation;
            c0.M_2 shape = LocalTheme.shape(I.l_2.n, composer);
            long color = buttonStyle2.containerColor;
            // SlotsLayout gets the slots in this order: twoArgAction3, twoArgAction4, the
            // renderer, twoArgAction, twoArgAction2. That is not the parameter order.
            R.a_2 surfaceContent = R.b_2.b(1502590376, new SlotsLayout(wrappedAction3, wrappedAction4, wrappedRenderer, wrappedAction, wrappedAction2, 0), composer);
            // Shifting by 9 moves group 7 (bits 22 to 24, f) to bits 13 to 15 (0xe000), and group
            // 8 (f2) to bits 16 to 18 (0x70000). Those are groups 4 and 5 of ScreenSurface.draw,
            // where f and f2 sit. 0xc00000 marks its group 7, surfaceContent.
            int i10 = i9 >> 9;
            ScreenSurface.draw(then, shape, color, buttonStyle2.contentColor, f, f2, null, surfaceContent, composer, 0xe000 & i10 | 0xc00000 | i10 & 0x70000, 64);
        }
        J.r0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            // The restart receives the arguments after defaults were applied, together with the
            // caller's original i and i2.
            endRestartGroup.d = new CallActionButtonsRestart(profileCardRenderer, modifierChain2, twoArgAction10, twoArgAction5, twoArgAction8, twoArgAction7, buttonStyle2, f, f2, i, i2);
        }
    }

    public static final void CallDurationText(long j, I.A_2 textStyleHolder, k4.e_2 twoArgAction, J.p_2 composer, int i) {
        int i2;
        composer.X(1133967795);
        // Group 0 (j) is checked through composer.e, group 1 (textStyleHolder) through composer.f
        // and group 2 (twoArgAction) through composer.h, each giving the larger value on true.
        if ((i & 6) == 0) {
            i2 = i | (composer.e(j) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(textStyleHolder) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(twoArgAction) ? 256 : 128;
        }
        // 147 is bits 0, 1, 4 and 7, and 146 is the same without bit 0. The call is skipped only
        // when bit 0 is clear, all three groups have their low bit set, and composer.B() is true.
        if ((i2 & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            // 0x38e keeps groups 0 and 2 for the forwarded j and twoArgAction. Group 1 is dropped
            // because the second argument passed is the resolved style, not textStyleHolder.
            G.r_2.a(j, TextStyles.resolve(textStyleHolder, composer), twoArgAction, composer, i2 & 0x38e);
        }
        J.r0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CallDurationTextRestart(j, textStyleHolder, twoArgAction, i);
        }
    }

    public static final void CallStatusOverlay(R.a_2 profileCardRenderer, R.a_2 profileCardRenderer2, R.a_2 profileCardRenderer3, R.a_2 profileCardRenderer4, R.a_2 profileCardRenderer5, J.p_2 composer, int i) {
        int i2;
        composer.X(2052297037);
        if ((i & 6) == 0) {
            i2 = i | (composer.h(profileCardRenderer) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(profileCardRenderer2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(profileCardRenderer3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(profileCardRenderer4) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(profileCardRenderer5) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low bits of the five renderer groups, and 9362 is that mask
        // without bit 0.
        if ((i2 & 9363) == 9362 && composer.B()) {
            composer.P();
        } else {
            // The OverlayMeasurePolicy is created only when composer.K() returns the J.l_2.a
            // marker, and is then stored with f0 so later passes reuse the same instance. The
            // r0.K_2 wrapper below is cached the same way.
            Object rememberedValue = composer.K();
            J.V_2 empty = J.l_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new OverlayMeasurePolicy();
                composer.f0(rememberedValue);
            }
            OverlayMeasurePolicy overlayPolicy = (OverlayMeasurePolicy) rememberedValue;
            // The third renderer comes first, followed by the fourth, fifth, first and second.
            // Every one except the third falls back to its SlotDefaults entry when null.
            List slots = Y3.n_2.X(new k4.e_2[]{profileCardRenderer3, profileCardRenderer4 == null ? SlotDefaults.slot4 : profileCardRenderer4, profileCardRenderer5 == null ? SlotDefaults.slot5 : profileCardRenderer5, profileCardRenderer == null ? SlotDefaults.slot1 : profileCardRenderer, profileCardRenderer2 == null ? SlotDefaults.slot2 : profileCardRenderer2});
            V.n_2 modifierChain = V.n_2.a;
            C0.a_2 slotsContent = new C0.a_2(13, slots);
            R.a_2 profileCardRenderer6 = new R.a_2(-1953651383, slotsContent, true);
            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new r0.K_2(overlayPolicy);
                composer.f0(rememberedValue2);
            }
            r0.H_2 measurePolicy = (r0.H_2) rememberedValue2;
            // i3 is read from composer.P before Z() is called, and is later compared with
            // composer.K().
            int i3 = composer.P;
            J.m0_2 locals = composer.m();
            V.q_2 materialized = V.a_2.d(composer, modifierChain);
            t0.i_2 nodeFactory = t0.j_2.b;
            composer.Z();
            // When composer.O is true, l is called with nodeFactory; otherwise i0() is called.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            J.d_2.V(composer, measurePolicy, t0.j_2.f);
            J.d_2.V(composer, locals, t0.j_2.e);
            t0.h_2 keyHashSetter = t0.j_2.g;
            // A.k_2.t runs when composer.O is true or when l4.k_2.a rejects the pair of
            // composer.K() and i3.
            if (composer.O || !l4.k_2.a(composer.K(), i3)) {
                A.k_2.t(i3, composer, i3, keyHashSetter);
            }
            J.d_2.V(composer, materialized, t0.j_2.d);
            // The slot content is invoked only after the policy, locals and modifier have been
            // passed to J.d_2.V, and p(true) follows it.
            profileCardRenderer6.i(composer, 0);
            composer.p(true);
        }
        J.r0_2 endRestartGroup = composer.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CallStatusOverlayRestart(profileCardRenderer, profileCardRenderer2, profileCardRenderer3, profileCardRenderer4, profileCardRenderer5, i, 0);
        }
    }

    /**
     * The result is the largest of these: O0.a_2.j(j); the scope's l applied to a size chosen by
     * i6; and i7 plus the largest of i, i2 and i3+i4+i5. It is then capped at O0.a_2.h(j).
     * Example: i=10, i2=20, i3..i5 = 5, 6 and 7 (sum 18), i7=4 gives 20+4 = 24. If the other two
     * terms are smaller, a cap of 100 returns 24 and a cap of 22 returns 22.
     */
    public static final int measureMaxHeight(r0.o_2 intrinsicMeasureScope, int i, int i2, int i3, int i4, int i5, int i6, int i7, long j) {
        float f;
        // i6 of 1 picks I.l_2.g, 2 picks I.l_2.m, and any other value picks I.l_2.j.
        if (i6 == 1) {
            f = I.l_2.g;
        } else {
            f = i6 == 2 ? I.l_2.m : I.l_2.j;
        }
        int max = Math.max(Math.max(O0.a_2.j(j), intrinsicMeasureScope.l(f)), Math.max(i, Math.max(i3 + i4 + i5, i2)) + i7);
        int h = O0.a_2.h(j);
        return max > h ? h : max;
    }
}
