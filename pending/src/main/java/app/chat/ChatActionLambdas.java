package app.chat;

import F.A0_2;
import F.n3_2;

import J.W0_2;
import J.p_2;

import R2.u0_2;

import X3.B_2;

import app.chat.screens.AppScreens;

import c0.P_2;
import c0.t_2;

import i0.A_2;
import i0.d_2;
import i0.e_2;
import i0.h_2;
import i0.k_2;
import i0.l_2;
import i0.q_2;

import l0.c_2;

import profile.StringComparators;

import theme.ContentColorKt;

import java.util.ArrayList;

/**
 * Single k4.e_2 implementation shared by eleven chat icons and labels, and variant picks what i
 * draws. Each constant below is a singleton, so every variant has exactly one shared instance.
 */
public final class ChatActionLambdas implements k4.e_2 {
    public static final ChatActionLambdas DEFAULT_ICON = new ChatActionLambdas(0);
    public static final ChatActionLambdas SEND_ICON = new ChatActionLambdas(1);
    public static final ChatActionLambdas CLOSE_ICON = new ChatActionLambdas(2);
    public static final ChatActionLambdas FORWARD_TITLE = new ChatActionLambdas(3);
    public static final ChatActionLambdas AUDIO_CALL_ICON = new ChatActionLambdas(4);
    public static final ChatActionLambdas VIDEO_CALL_ICON = new ChatActionLambdas(5);
    public static final ChatActionLambdas ATTACH_ICON = new ChatActionLambdas(6);
    public static final ChatActionLambdas PHOTO_LABEL = new ChatActionLambdas(7);
    public static final ChatActionLambdas VIDEO_LABEL = new ChatActionLambdas(8);
    public static final ChatActionLambdas RECORD_VIDEO_LABEL = new ChatActionLambdas(9);
    public static final ChatActionLambdas FILE_LABEL = new ChatActionLambdas(10);
    /**
     * Selects the switch branch in i. Values 0 to 9 match the constants above, and 10 or any other
     * value falls to the file label.
     */
    public final int variant;

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        B_2 unit = B_2.a;
        switch (this.variant) {
            case 0: {
                p_2 composer = (p_2) composerObj;
                // Draws only when the low two bits of changed are not 2, or when composer.B()
                // returns false. Otherwise it calls composer.P() and draws nothing. For example,
                // changed 6 gives 6 & 3 = 2 and may skip, while 5 gives 1 and always draws. Every
                // branch repeats this test.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    A0_2.a(StringComparators.getDefaultIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 1: {
                p_2 composer = (p_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) != 2 || !composer.B()) {
                    // Build the send icon once and cache it
                    e_2 icon = u0_2.d;
                    // The cache is the static field u0_2.d, so it is shared by every
                    // ChatActionLambdas instance. The path below runs only while that field is
                    // null.
                    if (icon == null) {
                        d_2 builder = new d_2("AutoMirrored.Filled.Send", true);
                        int fillType = A_2.a;
                        P_2 fill = new P_2(t_2.b);
                        // 32 is only the initial capacity; seven path nodes are added below.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new l_2(2.01f, 21.0f));
                        arrayList.add(new k_2(23.0f, 12.0f));
                        arrayList.add(new k_2(2.01f, 3.0f));
                        arrayList.add(new k_2(2.0f, 10.0f));
                        arrayList.add(new q_2(15.0f, 2.0f));
                        arrayList.add(new q_2(-15.0f, 2.0f));
                        arrayList.add(h_2.b);
                        d_2.a(builder, arrayList, fill);
                        icon = builder.b();
                        u0_2.d = icon;
                    }
                    // The label comes from the "chat.send" string resource and the fourth argument
                    // from ContentColorKt.tintColor. The call icons pass 0L in that position
                    // instead.
                    A0_2.a(icon, AppScreens.stringRes("chat.send", composer), null, ContentColorKt.tintColor(composer), composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 2: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    A0_2.a(c_2.M(), AppScreens.stringRes("common.close", composer), null, ContentColorKt.tintColor(composer), composer, 0, 4);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 3: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("chat.forwardTitle", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 4: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    A0_2.a(F2.b_2.e0(), AppScreens.stringRes("call.audioCall", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 5: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    A0_2.a(StringComparators.getVideoCallIcon(), AppScreens.stringRes("call.videoCall", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 6: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    // Build the attach-file icon once and cache it
                    e_2 attachIcon = c_2.a_3;
                    // The attach icon has its own static field, c_2.a_3, with its own null check,
                    // independent of the send icon's cache.
                    if (attachIcon == null) {
                        d_2 builder = new d_2("Filled.AttachFile", false);
                        int fillType = A_2.a;
                        P_2 fill = new P_2(t_2.b);
                        W0_2 path = new W0_2(1);
                        path.h(16.5f, 6.0f);
                        path.l(11.5f);
                        path.c(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f);
                        path.j(-4.0f, -1.79f, -4.0f, -4.0f);
                        path.k(5.0f);
                        path.c(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        path.j(2.5f, 1.12f, 2.5f, 2.5f);
                        path.l(10.5f);
                        path.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.j(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.k(6.0f);
                        path.d(10.0f);
                        path.l(9.5f);
                        path.c(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f);
                        path.j(2.5f, -1.12f, 2.5f, -2.5f);
                        path.k(5.0f);
                        path.c(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        path.i(7.0f, 2.79f, 7.0f, 5.0f);
                        path.l(12.5f);
                        path.c(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f);
                        path.j(5.5f, -2.46f, 5.5f, -5.5f);
                        path.k(6.0f);
                        path.e(-1.5f);
                        path.a();
                        // Only the nodes collected in path.d reach the builder; the W0_2 object is
                        // not kept.
                        d_2.a(builder, path.d, fill);
                        attachIcon = builder.b();
                        c_2.a_3 = attachIcon;
                    }
                    A0_2.a(attachIcon, AppScreens.stringRes("chat.attachment", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 7: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("chat.photo", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 8: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("chat.video", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
            case 9: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("chat.recordVideo", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
            // Also reached for any variant outside 0 to 9, so an unexpected value renders the
            // "chat.file" label rather than failing.
            default: {
                p_2 composer = (p_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
                    n3_2.b(AppScreens.stringRes("chat.file", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return unit;
            }
        }
    }

    /**
     * No range check here; any value other than 0 to 9 behaves as FILE_LABEL.
     */
    public ChatActionLambdas(int variant) {
        this.variant = variant;
    }
}
