package app.auth.ui;

import J.d_2;
import J.p_2;

import V.q_2;

import app.auth2.AuthScreen;

import app.chat.ChatScreen;

import app.country.Country;

import app.data.model.Chat;
import app.data.model.SharedMediaItem;

import app.media.SharedMediaViews;

import app.chat.screens.AppScreens;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws CountryPicker, 1 AttachmentTray, 2 ChatMessageRow and any other kind
 * SharedMediaRow. items and content are cast per kind, so they must carry the matching types.
 */
public final class SectionRenderer implements Function2 {
    public final int flags;
    public final int kind;
    public final Object items;
    public final Object content;
    public final Function0 onClick;

    /**
     * Fixes kind 1. Here content is the Function1 passed to AttachmentTray after onClick.
     */
    public SectionRenderer(ArrayList items, Function0 onClick, Function1 content, int flags) {
        this.kind = 1;
        this.items = items;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    public SectionRenderer(Object items, Object content, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                AuthScreen.CountryPicker((Country) this.items, (Function1) this.content, this.onClick, composer, d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ChatScreen.AttachmentTray((ArrayList) this.items, this.onClick, (Function1) this.content, composer, d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                AppScreens.ChatMessageRow((Chat) this.items, (String) this.content, this.onClick, composer, d_2.Z(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Same derivation as the other branches. For example, flags 4 becomes 5.
                int changed = d_2.Z(this.flags | 1);
                q_2 modifier = (q_2) this.content;
                Function0 callback = this.onClick;
                SharedMediaViews.SharedMediaRow((SharedMediaItem) this.items, modifier, callback, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
