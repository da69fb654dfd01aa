package app.chat;

import app.data.model.Chat;
import app.data.model.SharedMediaItem;
import app.data.model.User;

import app.gallery.StringComparators;

import app.media.LaunchAction;

import app.ui.compose.ComposeUtils;

import F.n3_2;

import J.m0_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import r.X_2;

/**
 * Per-item content for two lists chosen by kind. Kind 0: rows holds Chat objects and context is a
 * one-argument click callback. Other kinds: each entry of rows is a List of SharedMediaItem
 * forming one grid row, and context is an Android Context.
 */
public final class AttachmentList extends l4.l_2 implements k4.g_2 {
    public final int kind;
    public final ArrayList rows;
    public final Object context;

    public AttachmentList(ArrayList rows, Object context, int kind) {
        super(4);
        this.kind = kind;
        this.rows = rows;
        this.context = context;
    }

    @Override
    public final Object f(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        X3.B_2 unit = X3.B_2.a;
        J.V_2 empty = J.l_2.a;
        Object context = this.context;
        V.n_2 modifier = V.n_2.a;
        ArrayList rows = this.rows;
        switch (this.kind) {
            case 0: {
                s.c_2 itemScope = (s.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same skip logic as the other item content: masks 6 and 48 are filled with 4/32
                // or 2/16, and the body is skipped when (changed & 147) == 146 and composer.B() is
                // true.
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.B()) {
                    composer.P();
                } else {
                    Chat chat = (Chat) rows.get(index);
                    composer.V(1205450064);
                    V.q_2 fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F);
                    composer.V(1285814826);
                    k4.c_2 onClick = (k4.c_2) context;
                    // The click action is rebuilt when the callback or the chat check is true.
                    // Kind 0 hands the whole Chat to the callback.
                    boolean clickChanged = composer.f(onClick) | composer.h(chat);
                    Object click = composer.K();
                    if (clickChanged || click == empty) {
                        click = new ItemClickAction(onClick, chat, 0);
                        composer.f0(click);
                    }
                    k4.a_2 clickAction = (k4.a_2) click;
                    composer.p(false);
                    V.q_2 clickable = androidx.compose.foundation.a_2.e(fillWidth, false, null, clickAction, 7);
                    // This same value 10 is used both for the row padding and for the spacer
                    // between avatar and title.
                    float spacing = 10;
                    V.q_2 padded = androidx.compose.foundation.layout.a_2.k(clickable, 0.0F, spacing, 1);
                    V.h_2 centerVertically = V.b_2.n;
                    r.W_2 policy = r.V_2.a(r.k_2.a, centerVertically, composer, 48);
                    int compositeHash = composer.P;
                    m0_2 locals = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, padded);
                    t0.i_2 factory = t0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    J.d_2.V(composer, policy, t0.j_2.f);
                    J.d_2.V(composer, locals, t0.j_2.e);
                    t0.h_2 setCompositeHash = t0.j_2.g;
                    // The composite hash is written again when composer.O is true or the stored
                    // value differs from the current one.
                    if (composer.O || !l4.k_2.a(composer.K(), compositeHash)) {
                        A.k_2.t(compositeHash, composer, compositeHash, setCompositeHash);
                    }
                    J.d_2.V(composer, materialized, t0.j_2.d);
                    String avatarUrl = chat.avatarUrl;
                    // Falls back to the peer's avatarUrl when the chat has none. With no peer
                    // either, null is passed on to Avatar.
                    if (avatarUrl == null) {
                        User peer = chat.peer;
                        avatarUrl = peer != null ? peer.avatarUrl : null;
                    }
                    ComposeUtils.Avatar(avatarUrl, chat.getDisplayTitle(), 36, null, false, composer, 384, 24);
                    r.c_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifier, spacing));
                    n3_2.b(chat.getDisplayTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    // p(true) matches the composer.Z() call above, and p(false) matches
                    // V(1205450064); the order must mirror the opening calls.
                    composer.p(true);
                    composer.p(false);
                }
                return unit;
            }
            default: {
                s.c_2 itemScope = (s.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.f(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= composer.d(index) ? 32 : 16;
                }
                if ((changed & 147) == 146 && composer.B()) {
                    composer.P();
                } else {
                    // Each row holds at most three SharedMediaItems. The element cast in the loop
                    // throws if another type is present.
                    List cells = (List) rows.get(index);
                    composer.V(-170609099);
                    V.q_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0F), 8, 2);
                    r.b_2 arrangement = r.k_2.a;
                    r.W_2 policy = r.V_2.a(new r.h_2(4), V.b_2.m, composer, 6);
                    int compositeHash = composer.P;
                    m0_2 locals = composer.m();
                    V.q_2 materialized = V.a_2.d(composer, rowModifier);
                    t0.i_2 factory = t0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    J.d_2.V(composer, policy, t0.j_2.f);
                    J.d_2.V(composer, locals, t0.j_2.e);
                    t0.h_2 setCompositeHash = t0.j_2.g;
                    if (composer.O || !l4.k_2.a(composer.K(), compositeHash)) {
                        A.k_2.t(compositeHash, composer, compositeHash, setCompositeHash);
                    }
                    J.d_2.V(composer, materialized, t0.j_2.d);
                    X_2 rowScope = X_2.a;
                    composer.V(-185813406);
                    for (SharedMediaItem item : (List<SharedMediaItem>) cells) {
                        V.q_2 cellModifier = X_2.a(rowScope, modifier);
                        composer.V(35577802);
                        Context appContext = (Context) context;
                        // The open action is built per tile and rebuilt when the Context or the
                        // item check is true.
                        boolean openChanged = composer.h(appContext) | composer.h(item);
                        Object open = composer.K();
                        if (openChanged || open == empty) {
                            open = new LaunchAction(item, appContext, 0);
                            composer.f0(open);
                        }
                        k4.a_2 onOpen = (k4.a_2) open;
                        composer.p(false);
                        StringComparators.MediaTile(item, cellModifier, onOpen, composer, 8);
                    }
                    composer.p(false);
                    composer.V(-185800624);
                    // Fill the rest of the three-cell row with empty space.
                    int emptyCells = 3 - cells.size();
                    // With 2 items emptyCells is 1, so one spacer follows. With more than 3 items
                    // it is negative and the loop adds nothing. Spacers get the same
                    // X_2.a(rowScope, modifier) as tiles.
                    for (int i = 0; i < emptyCells; i++) {
                        r.c_2.b(composer, X_2.a(rowScope, modifier));
                    }
                    composer.p(false);
                    // p(true) matches composer.Z() and the final p(false) matches V(-170609099),
                    // in reverse order of opening.
                    composer.p(true);
                    composer.p(false);
                }
                return unit;
            }
        }
    }
}
