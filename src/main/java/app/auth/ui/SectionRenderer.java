package app.auth.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;

import app.auth2.AuthScreen;

import app.chat.AttachmentList;
import app.chat.ChatScreen;

import app.country.Country;

import app.data.model.Chat;
import app.data.model.SharedMediaItem;

import profile.StringComparators;

import app.chat.screens.AppScreens;

import app.ui.ItemKeyLambda;

import app.update.SerializerBlocks;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 draws CountryPicker, 1 AttachmentTray, 2 ChatMessageRow and any other kind
 * MediaTile (a tile of the profile's shared media grid). items and content are cast per kind, so
 * they must carry the matching types.
 * Kind 5 draws the forward picker's list of chats (ChatItems).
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

    /**
     * The forward picker's list (kind 5): items are the chats, onSelect gets the chosen Chat.
     */
    public SectionRenderer(ArrayList items, int kind, Function1 onSelect) {
        this.kind = kind;
        this.items = items;
        this.content = onSelect;
        this.onClick = null;
        this.flags = 0;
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                AuthScreen.CountryPicker((Country) this.items, (Function1) this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ChatScreen.AttachmentTray((ArrayList) this.items, this.onClick, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
//PENDING(chats):                 AppScreens.ChatMessageRow((Chat) this.items, (String) this.content, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                // The dialog's text slot: skipped when nothing changed, else a LazyColumn of the
                // chats.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, new ChatItems((ArrayList) this.items, (Function1) this.content), composer, 0, 255);
                return Unit.INSTANCE;
            default:
                // Same derivation as the other branches. For example, flags 4 becomes 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Modifier modifier = (Modifier) this.content;
                Function0 callback = this.onClick;
                StringComparators.MediaTile((SharedMediaItem) this.items, modifier, callback, composer, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 5's list content: one row per chat (AttachmentList kind 0, which hands the Chat to
     * onSelect), keyed by chat id. Size, key and content type read the same list.
     */
    public static final class ChatItems implements Function1 {
        public final ArrayList chats;
        public final Function1 onSelect;

        public ChatItems(ArrayList chats, Function1 onSelect) {
            this.chats = chats;
            this.onSelect = onSelect;
        }

        @Override
        public final Object invoke(Object it) {
            LazyListScope lazyColumn = (LazyListScope) it;
            Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
            SerializerBlocks chatKey = new SerializerBlocks(14);
            ArrayList chats = this.chats;
            int size = chats.size();
            ItemKeyLambda key = new ItemKeyLambda(chatKey, 19, chats);
            ItemContentType contentType = new ItemContentType(3, chats);
            AttachmentList rowContent = new AttachmentList(chats, this.onSelect, 0);
            lazyColumn.items(size, key, contentType, (Function4) new ComposableLambdaImpl(-632812321, true, rowContent));
            return Unit.INSTANCE;
        }
    }
}
