package app.media;

import app.chat.screens.AppScreens;
import app.common.Components;
import app.theme.ContentColorKt;

import F.Q_2;
import F.T_2;
import F.n3_2;

import X3.B_2;

import r.y_2;

/**
 * Composable body for a single text row. kind picks the layout. ProfileContent passes 0 for the
 * message row and 3 for the phone row.
 */
public final class ProfileItemRenderer implements k4.f_2 {
    public final int kind;
    public final String text;

    public ProfileItemRenderer(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object h(Object object0, Object object1, Object object2) {
        switch(kind) {
            case 0: {
                s.c_2 itemScope = (s.c_2)object0;
                J.p_2 composer = (J.p_2)object1;
                int changed = ((Number)object2).intValue();
                l4.k_2.f("$this$item", itemScope);
                // Standard Compose skip. When the change bits show no changed inputs and the
                // composer allows skipping, the body is skipped.
                if((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                }
                else {
                    long color = ContentColorKt.contentColor(composer);
                    // The text gets 16 of padding, because this row sits directly in the lazy list
                    // and has no card around it.
                    V.q_2 modifier = androidx.compose.foundation.layout.a_2.i(V.n_2.a, 16);
                    n3_2.b(this.text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30, 0, 0x1FFF8);
                }
                return B_2.a;
            }
            // Kinds 1 and 2 draw plain text inside a SectionCard scope. The text color comes from
            // the q field of the T_2.a local.
            case 1: {
                y_2 sectionScope = (y_2)object0;
                J.p_2 composer = (J.p_2)object1;
                int changed = ((Number)object2).intValue();
                l4.k_2.f("$this$SectionCard", sectionScope);
                if((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                }
                else {
                    long color = ((Q_2)composer.k(T_2.a)).q;
                    n3_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFA);
                }
                return B_2.a;
            }
            case 2: {
                y_2 sectionScope = (y_2)object0;
                J.p_2 composer = (J.p_2)object1;
                int changed = ((Number)object2).intValue();
                l4.k_2.f("$this$SectionCard", sectionScope);
                if((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                }
                else {
                    long color = ((Q_2)composer.k(T_2.a)).q;
                    n3_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFA);
                }
                return B_2.a;
            }
            default: {
                s.c_2 itemScope = (s.c_2)object0;
                J.p_2 composer = (J.p_2)object1;
                int changed = ((Number)object2).intValue();
                l4.k_2.f("$this$item", itemScope);
                if((changed & 0x11) == 16 && composer.B()) {
                    composer.P();
                }
                else {
                    // Any other kind wraps the text in a section card titled with the
                    // "profile.phone" string. The card body reuses this class with kind 2.
                    Components.sectionCard(AppScreens.stringRes("profile.phone", composer), R.b_2.b(1587773617, new ProfileItemRenderer(this.text, 2), composer), composer, 0x30);
                }
                return B_2.a;
            }
        }
    }
}
