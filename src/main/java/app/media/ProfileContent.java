/*
 * Builds the rows of a profile screen inside a LazyColumn. invoke receives the LazyListScope and
 * appends rows in a fixed order: a header, then optional settings, bio and phone rows, then
 * optional sections, then the media tabs and the content of the selected tab, then an optional
 * message row, and an action row last. The plain inputs are captured once at construction, while
 * the MutableState fields are read during invoke, so each run of the list content reflects their
 * current values. Each row's content is wrapped in the nested Lambda around a ComposableLambdaImpl
 * with its own integer key.
 */
package app.media;

import app.auth.ui.ItemContentType;
import app.calls.ui.ButtonContent;
import app.calls.ui.CallListLambda;
import app.chat.AttachmentList;
import app.chats.ChatListContent;
import app.compose.lambda.MultiFunctionLambda;
import app.data.model.Chat;
import app.data.model.User;
import app.ui.ItemKeyLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import app.update.SerializerBlocks;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.collections.SlidingWindowKt;
import kotlin.NoWhenBranchMatchedException;

import android.content.Context;

import com.selvatix.app.EssApp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ProfileContent implements Function1 {
    public final Chat profile;
    public final String bio;
    public final boolean showSections;
    public final List groupedItems;
    public final List items;
    public final String displayName;
    public final String userId;
    public final MutableState nameState;
    public final MutableState sectionsState;
    public final CoroutineScope navigator;
    public final EssApp app;
    public final String avatarUrl;
    public final Function0 onBack;
    public final MutableState editState;
    public final MutableState modeState;
    public final MutableState loadingState;
    public final Context context;
    public final MutableState extraState;
    public final MutableState actionState;

    /**
     * Only stores the arguments; no state is read until invoke runs, and profile may be null,
     * which invoke allows for.
     */
    public ProfileContent(CoroutineScope navigator, Chat profile, MutableState nameState, MutableState sectionsState, MutableState editState, MutableState modeState, MutableState loadingState, MutableState extraState, MutableState actionState, Context context, EssApp app, String bio, String displayName, String userId, String avatarUrl, List groupedItems, List items, Function0 onBack, boolean showSections) {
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
        LazyListScope lazyListScope = (LazyListScope)object;
        // Throws if the scope is null, naming the LazyColumn receiver in the failure.
        checkNotNullParameter("$this$LazyColumn", lazyListScope);
        String displayName = this.displayName;
        String userId = this.userId;
        Chat profile = this.profile;
        MutableState nameState = this.nameState;
        CoroutineScope navigator = this.navigator;
        EssApp app = this.app;
        Function0 onBack = this.onBack;
        MutableState editState = this.editState;
        // The header is always the first row, and it receives the name and sections states
        // themselves rather than their values.
        CallListLambda header = new CallListLambda(displayName, userId, profile, nameState, this.sectionsState, 1);
        item(lazyListScope, new Lambda(1662816842, header, true));
        // The settings row is added only for chats whose type equals "dm"; a null profile compares
        // as null and gets no settings row.
        if(Intrinsics.areEqual((profile == null ? null : profile.type), "dm")) {
            String avatarUrl = this.avatarUrl;
            SettingsContent settings = new SettingsContent(navigator, app, avatarUrl, userId, profile, onBack, nameState, editState);
            item(lazyListScope, new Lambda(602481573, settings, true));
        }
        String bio = this.bio;
        // The bio row is skipped when bio is null or when StringsKt.isBlank rejects it.
        if(bio != null && !StringsKt.isBlank(bio)) {
            ProfileSectionLambda bioSection = new ProfileSectionLambda(profile, 0, bio);
            item(lazyListScope, new Lambda(-417820644, bioSection, true));
        }
        if(Intrinsics.areEqual((profile == null ? null : profile.type), "dm")) {
            // nameState holds a User or null, and that user's phone takes priority over the
            // peer's.
            User user = (User)nameState.getValue();
            String phone = null;
            if(user != null) {
                phone = user.phone;
            }
            // Fall back to the chat peer's phone when the loaded user has none
            if(phone == null) {
                // profile cannot be null here, because a null profile fails the "dm" check on the
                // enclosing if.
                User peer = profile.peer;
                if(peer != null) {
                    phone = peer.phone;
                }
            }
            // The phone row appears only when some phone was found and it passes the same isBlank check
            // as the bio.
            if(phone != null && !StringsKt.isBlank(phone)) {
                ProfileItemRenderer phoneItem = new ProfileItemRenderer(phone, 3);
                item(lazyListScope, new Lambda(1096619256, phoneItem, true));
            }
        }
        // Sections are listed only when showSections is set and the current list in sectionsState
        // has at least one entry; the header row goes first, then one lazy item per section.
        if(this.showSections && (!((List)this.sectionsState.getValue()).isEmpty())) {
            ProfileSectionLambda sectionsHeader = new ProfileSectionLambda(profile, 1, this.sectionsState);
            item(lazyListScope, new Lambda(-1081812962, sectionsHeader, true));
            List sections = (List)this.sectionsState.getValue();
            // The key, content-type and content lambdas all capture the list object read here, so
            // the count and the lambdas agree for this pass even if the state is later assigned a
            // new list.
            SerializerBlocks sectionKey = new SerializerBlocks(23);
            int sectionCount = sections.size();
            ItemKeyLambda sectionKeys = new ItemKeyLambda(sectionKey, 26, sections);
            ItemContentType sectionTypes = new ItemContentType(8, sections);
            MultiFunctionLambda sectionContent = new MultiFunctionLambda(2, sections);
            lazyListScope.items(sectionCount, sectionKeys, sectionTypes, new Lambda(-632812321, sectionContent, true));
        }
        // The tab row is always added, whatever the loading flag, so the tabs stay visible while
        // content loads.
        ButtonContent modeTabs = new ButtonContent(this.modeState, 2);
        item(lazyListScope, new Lambda(657123713, modeTabs, true));
        MutableState loadingState = this.loadingState;
        MutableState modeState = this.modeState;
        Context context = this.context;
        // While loadingState is true, a single loading placeholder replaces the tab content,
        // whichever tab is selected.
        if(((Boolean)loadingState.getValue()).booleanValue()) {
            item(lazyListScope, ProfilePlaceholders.LOADING);
        }
        else {
            // The selected MediaTab picks the content: ordinal 0 shows groupedItems in rows, 1
            // shows items, and 2 shows the current extraState list; any other ordinal throws
            // NoWhenBranchMatchedException.
            switch(((MediaTab)modeState.getValue()).ordinal()) {
                case 0: {
                    List groupedItems = this.groupedItems;
                    if(groupedItems.isEmpty()) {
                        item(lazyListScope, ProfilePlaceholders.EMPTY_GROUPED);
                    }
                    else {
                        // Split the items into rows of three
                        ArrayList rows;
                        // A RandomAccess list is split by index. For example, 7 items give a
                        // capacity of 7 / 3 + 1 = 3 and rows of 3, 3 and 1 items.
                        if(groupedItems instanceof RandomAccess) {
                            int size = groupedItems.size();
                            rows = new ArrayList(size / 3 + (size % 3 == 0 ? 0 : 1));
                            // The start >= 0 test ends the loop if start += 3 ever wraps past
                            // Integer.MAX_VALUE into a negative value.
                            for(int start = 0; start >= 0 && start < size; start += 3) {
                                // Row size is the smaller of 3 and the number of items left, so
                                // only the last row can be short.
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
                            // Other lists go through the Kotlin stdlib windowed iterator with size
                            // 3 and step 3. Partial windows are kept, so the last short row
                            // appears, and the buffer is not reused, so each row is its own list.
                            rows = new ArrayList();
                            Iterator iterator = groupedItems.iterator();
                            checkNotNullParameter("iterator", iterator);
                            Iterator windows;
                            // Guards an iterator with no elements, which then gives zero rows.
                            if(!iterator.hasNext()) {
                                windows = EMPTY_ITERATOR;
                            }
                            else {
                                windows = SlidingWindowKt.windowedIterator(iterator, 3, 3, true, false);
                            }
                            while(windows.hasNext()) {
                                rows.add(((List)windows.next()));
                            }
                        }
                        // Each row, not each item, becomes one lazy entry, and keys and content
                        // types are computed from the rows list.
                        SerializerBlocks rowKey = new SerializerBlocks(24);
                        int rowCount = rows.size();
                        ItemKeyLambda rowKeys = new ItemKeyLambda(rowKey, 27, rows);
                        ItemContentType rowTypes = new ItemContentType(4, rows);
                        // AttachmentList receives the rows and the context.
                        AttachmentList rowContent = new AttachmentList(rows, context, 1);
                        lazyListScope.items(rowCount, rowKeys, rowTypes, new Lambda(-632812321, rowContent, true));
                    }
                    break;
                }
                case 1: {
                    List items = this.items;
                    // An empty items list shows a single placeholder instead of lazy entries.
                    if(items.isEmpty()) {
                        item(lazyListScope, ProfilePlaceholders.EMPTY_ITEMS);
                    }
                    else {
                        SerializerBlocks itemKey = new SerializerBlocks(25);
                        int itemCount = items.size();
                        ItemKeyLambda itemKeys = new ItemKeyLambda(itemKey, 24, items);
                        ItemContentType itemTypes = new ItemContentType(6, items);
                        // ProfileItemsLambda is built with kind 0 here and with kind 1 for extras
                        // below, both with the same context.
                        ProfileItemsLambda itemContent = new ProfileItemsLambda(items, context, 0);
                        lazyListScope.items(itemCount, itemKeys, itemTypes, new Lambda(-632812321, itemContent, true));
                    }
                    break;
                }
                case 2: {
                    State extraState = this.extraState;
                    // Both the empty check and the listed values come from the state's current
                    // value.
                    if(((List)extraState.getValue()).isEmpty()) {
                        item(lazyListScope, ProfilePlaceholders.EMPTY_EXTRA);
                    }
                    else {
                        List extras = (List)extraState.getValue();
                        SerializerBlocks extraKey = new SerializerBlocks(26);
                        int extraCount = extras.size();
                        ItemKeyLambda extraKeys = new ItemKeyLambda(extraKey, 25, extras);
                        ItemContentType extraTypes = new ItemContentType(7, extras);
                        ProfileItemsLambda extraContent = new ProfileItemsLambda(extras, context, 1);
                        lazyListScope.items(extraCount, extraKeys, extraTypes, new Lambda(-632812321, extraContent, true));
                    }
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        // editState holds an optional String. When it is non-null, it is shown as a row after the
        // tab content through ProfileItemRenderer kind 0, and the same state is also handed to the
        // settings and action rows.
        String message = (String)this.editState.getValue();
        if(message != null) {
            ProfileItemRenderer messageItem = new ProfileItemRenderer(message, 0);
            item(lazyListScope, new Lambda(-832875222, messageItem, true));
        }
        // The action row is always the last row and gets the profile, scope, app, onBack and the
        // action, name and edit states.
        ChatListContent actions = new ChatListContent(profile, navigator, app, onBack, this.actionState, nameState, editState);
        item(lazyListScope, new Lambda(-1822356094, actions, true));
        return Unit.INSTANCE;
    }

    /** The empty iterator of an empty list (no rows). */
    private static final Iterator EMPTY_ITERATOR = Collections.emptyIterator();

    /** item { content } with no key and no content type. */
    private static void item(LazyListScope scope, Function3 content) {
        scope.item(null, null, content);
    }

    /**
     * Swaps the argument order to match Intrinsics.checkNotNullParameter, which takes the value
     * first and the name second.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * A ComposableLambdaImpl built with the (key, block, tracked) argument order of the lines above:
     * the content of an item (LazyItemScope, composer, changed) or of an items row (LazyItemScope,
     * index, composer, changed).
     */
    static final class Lambda implements Function3, Function4 {
        /**
         * Holds the composable body; both invoke overloads forward to it.
         */
        final ComposableLambdaImpl impl;

        /**
         * ComposableLambdaImpl takes (key, tracked, block), so the arguments are reordered here.
         */
        Lambda(int key, Object block, boolean tracked) {
            this.impl = new ComposableLambdaImpl(key, tracked, block);
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            // The changed flags arrive boxed and are unboxed to int before forwarding; the
            // four-argument overload below also passes the row index for items() content.
            return impl.invoke(scope, (Composer) composer, ((Number) changed).intValue());
        }

        @Override
        public Object invoke(Object scope, Object index, Object composer, Object changed) {
            return impl.invoke(scope, index, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
