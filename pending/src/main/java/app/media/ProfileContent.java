package app.media;

import app.auth.ui.ContentTypeLambda;
import app.calls.ui.ButtonContent;
import app.calls.ui.CallListLambda;
import app.chat.AttachmentList;
import app.chats.ChatListContent;
import app.compose.lambda.MultiFunctionLambda;
import app.data.model.Chat;
import app.data.model.User;
import app.lists.IndexedLambda;
import app.lists.KeyLambda;
import app.update.SerializerBlocks;

import J.X0_2;
import J.b0_2;

import X3.B_2;

import Y3.G_2;
import Y3.u_2;

import android.content.Context;

import com.selvatix.app.EssApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Row builder for the profile screen's LazyColumn. Items are appended in a fixed order: header,
 * settings, bio, phone, sections, mode tabs, mode content, message, actions.
 */
public final class ProfileContent implements k4.c_2 {
    public final Chat profile;
    public final String bio;
    public final boolean showSections;
    public final List groupedItems;
    public final List items;
    public final String displayName;
    public final String userId;
    public final b0_2 nameState;
    public final b0_2 sectionsState;
    public final B4.c_2 navigator;
    public final EssApp app;
    public final String avatarUrl;
    public final k4.a_2 onBack;
    public final b0_2 editState;
    public final b0_2 modeState;
    public final b0_2 loadingState;
    public final Context context;
    public final b0_2 extraState;
    public final b0_2 actionState;

    public ProfileContent(B4.c_2 navigator, Chat profile, b0_2 nameState, b0_2 sectionsState, b0_2 editState, b0_2 modeState, b0_2 loadingState, b0_2 extraState, b0_2 actionState, Context context, EssApp app, String bio, String displayName, String userId, String avatarUrl, List groupedItems, List items, k4.a_2 onBack, boolean showSections) {
        this.profile = profile;
        this.bio = bio;
        this.showSections = showSections;
        this.groupedItems = groupedItems;
        this.items = items;
        this.displayName = displayName;
        this.userId = userId;
        this.nameState = nameState;
        this.sectionsState = sectionsState;
        this.navigator = navigator;
        this.app = app;
        this.avatarUrl = avatarUrl;
        this.onBack = onBack;
        this.editState = editState;
        this.modeState = modeState;
        this.loadingState = loadingState;
        this.context = context;
        this.extraState = extraState;
        this.actionState = actionState;
    }

    @Override
    public final Object invoke(Object object) {
        s.g_2 lazyListScope = (s.g_2)object;
        // Guard on the receiver. It must be the lazy list scope passed in by the LazyColumn.
        l4.k_2.f("$this$LazyColumn", lazyListScope);
        String displayName = this.displayName;
        String userId = this.userId;
        Chat profile = this.profile;
        b0_2 nameState = this.nameState;
        B4.c_2 navigator = this.navigator;
        EssApp app = this.app;
        k4.a_2 onBack = this.onBack;
        b0_2 editState = this.editState;
        CallListLambda header = new CallListLambda(displayName, userId, profile, nameState, this.sectionsState, 1);
        s.g_2.a(lazyListScope, new R.a_2(1662816842, header, true));
        // Only the "dm" type adds the settings block. A null profile gives a null type, which
        // never equals "dm".
        if(l4.k_2.a((profile == null ? null : profile.type), "dm")) {
            String avatarUrl = this.avatarUrl;
            SettingsContent settings = new SettingsContent(navigator, app, avatarUrl, userId, profile, onBack, nameState, editState);
            s.g_2.a(lazyListScope, new R.a_2(602481573, settings, true));
        }
        String bio = this.bio;
        // The bio row is skipped when bio is null or when t4.n_2.c0 rejects it.
        if(bio != null && !t4.n_2.c0(bio)) {
            ProfileSectionLambda bioSection = new ProfileSectionLambda(profile, 0, bio);
            s.g_2.a(lazyListScope, new R.a_2(-417820644, bioSection, true));
        }
        // profile.peer below is reached only through this "dm" check, which a null profile does
        // not pass.
        if(l4.k_2.a((profile == null ? null : profile.type), "dm")) {
            User user = (User)nameState.getValue();
            String phone = null;
            if(user != null) {
                phone = user.phone;
            }
            // Fall back to the chat peer's phone when the loaded user has none
            if(phone == null) {
                User peer = profile.peer;
                if(peer != null) {
                    phone = peer.phone;
                }
            }
            // The phone row appears only when some phone was found and it passes the same c0 check
            // as the bio.
            if(phone != null && !t4.n_2.c0(phone)) {
                ProfileItemRenderer phoneItem = new ProfileItemRenderer(phone, 3);
                s.g_2.a(lazyListScope, new R.a_2(1096619256, phoneItem, true));
            }
        }
        // Both the showSections flag and a non-empty sections list are needed. With an empty list,
        // not even the header row is added.
        if(this.showSections && (!((List)this.sectionsState.getValue()).isEmpty())) {
            ProfileSectionLambda sectionsHeader = new ProfileSectionLambda(profile, 1, this.sectionsState);
            s.g_2.a(lazyListScope, new R.a_2(-1081812962, sectionsHeader, true));
            List sections = (List)this.sectionsState.getValue();
            SerializerBlocks sectionKey = new SerializerBlocks(23);
            int sectionCount = sections.size();
            IndexedLambda sectionKeys = new IndexedLambda(sectionKey, 26, sections);
            ContentTypeLambda sectionTypes = new ContentTypeLambda(8, sections);
            MultiFunctionLambda sectionContent = new MultiFunctionLambda(2, sections);
            lazyListScope.b(sectionCount, sectionKeys, sectionTypes, new R.a_2(-632812321, sectionContent, true));
        }
        ButtonContent modeTabs = new ButtonContent(this.modeState, 2);
        s.g_2.a(lazyListScope, new R.a_2(657123713, modeTabs, true));
        b0_2 loadingState = this.loadingState;
        b0_2 modeState = this.modeState;
        Context context = this.context;
        // While loading, a single placeholder replaces the mode content. The empty placeholders
        // are not shown during loading.
        if(((Boolean)loadingState.getValue()).booleanValue()) {
            s.g_2.a(lazyListScope, ProfilePlaceholders.LOADING);
        }
        else {
            // Ordinals 0, 1 and 2 map to grouped, items and extra. Any other ordinal throws.
            switch(((ProfileMode)modeState.getValue()).ordinal()) {
                case 0: {
                    List groupedItems = this.groupedItems;
                    if(groupedItems.isEmpty()) {
                        s.g_2.a(lazyListScope, ProfilePlaceholders.EMPTY_GROUPED);
                    }
                    else {
                        // Split the items into rows of three
                        ArrayList rows;
                        if(groupedItems instanceof RandomAccess) {
                            int size = groupedItems.size();
                            // The capacity rounds up to whole rows. For example, 7 items give 7/3
                            // + 1 = 3 rows: [0..2], [3..5] and [6]. Only the last row can hold
                            // fewer than three.
                            rows = new ArrayList(size / 3 + (size % 3 == 0 ? 0 : 1));
                            // The start >= 0 test stops the loop if start += 3 overflows into
                            // negative values.
                            for(int start = 0; start >= 0 && start < size; start += 3) {
                                int rowSize = size - start;
                                if(3 <= rowSize) {
                                    rowSize = 3;
                                }
                                ArrayList row = new ArrayList(rowSize);
                                for(int offset = 0; offset < rowSize; offset++) {
                                    row.add(groupedItems.get(offset + start));
                                }
                                rows.add(row);
                            }
                        }
                        else {
                            // Lists without RandomAccess are windowed through the iterator
                            // instead, so indexed get() is never called. The empty branch cannot
                            // occur here because emptiness was checked above.
                            rows = new ArrayList();
                            Iterator iterator = groupedItems.iterator();
                            l4.k_2.f("iterator", iterator);
                            Iterator windows;
                            if(!iterator.hasNext()) {
                                windows = u_2.d;
                            }
                            else {
                                windows = c1.r_2.k(new G_2(iterator, null));
                            }
                            while(windows.hasNext()) {
                                rows.add(((List)windows.next()));
                            }
                        }
                        SerializerBlocks rowKey = new SerializerBlocks(24);
                        int rowCount = rows.size();
                        IndexedLambda rowKeys = new IndexedLambda(rowKey, 27, rows);
                        KeyLambda rowTypes = new KeyLambda(4, rows);
                        AttachmentList rowContent = new AttachmentList(rows, context, 1);
                        // Each row becomes one lazy item, with its own key and content-type
                        // lambdas built over the rows list.
                        lazyListScope.b(rowCount, rowKeys, rowTypes, new R.a_2(-632812321, rowContent, true));
                    }
                    break;
                }
                case 1: {
                    List items = this.items;
                    if(items.isEmpty()) {
                        s.g_2.a(lazyListScope, ProfilePlaceholders.EMPTY_ITEMS);
                    }
                    else {
                        SerializerBlocks itemKey = new SerializerBlocks(25);
                        int itemCount = items.size();
                        IndexedLambda itemKeys = new IndexedLambda(itemKey, 24, items);
                        ContentTypeLambda itemTypes = new ContentTypeLambda(6, items);
                        ProfileItemsLambda itemContent = new ProfileItemsLambda(items, context, 0);
                        lazyListScope.b(itemCount, itemKeys, itemTypes, new R.a_2(-632812321, itemContent, true));
                    }
                    break;
                }
                case 2: {
                    X0_2 extraState = this.extraState;
                    // The extra list comes from state, so it is read at composition time, unlike
                    // the groupedItems and items fields.
                    if(((List)extraState.getValue()).isEmpty()) {
                        s.g_2.a(lazyListScope, ProfilePlaceholders.EMPTY_EXTRA);
                    }
                    else {
                        List extras = (List)extraState.getValue();
                        SerializerBlocks extraKey = new SerializerBlocks(26);
                        int extraCount = extras.size();
                        IndexedLambda extraKeys = new IndexedLambda(extraKey, 25, extras);
                        ContentTypeLambda extraTypes = new ContentTypeLambda(7, extras);
                        ProfileItemsLambda extraContent = new ProfileItemsLambda(extras, context, 1);
                        lazyListScope.b(extraCount, extraKeys, extraTypes, new R.a_2(-632812321, extraContent, true));
                    }
                    break;
                }
                default: {
                    throw new B4.y_2(0);
                }
            }
        }
        // A non-null editState value adds a message row after the mode content, whatever mode is
        // active.
        String message = (String)this.editState.getValue();
        if(message != null) {
            ProfileItemRenderer messageItem = new ProfileItemRenderer(message, 0);
            s.g_2.a(lazyListScope, new R.a_2(-832875222, messageItem, true));
        }
        // The actions block is always added, and it is always last.
        ChatListContent actions = new ChatListContent(profile, navigator, app, onBack, this.actionState, nameState, editState);
        s.g_2.a(lazyListScope, new R.a_2(-1822356094, actions, true));
        return B_2.a;
    }
}
