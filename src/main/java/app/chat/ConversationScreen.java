/*
 * Builds a screen body inside the padding it is given. The body is a LazyColumn whose item builder
 * is a remembered SearchQueryAction. While messageState holds a Message, an attachment tray is
 * also shown listing every chat except the current one. The column is emitted first and the tray
 * after it. The tray's dismiss and pick callbacks are remembered in their own groups, and the pick
 * callback is rebuilt when its inputs change. All state comes from the captured fields, which are
 * read fresh on every invocation.
 */
package app.chat;

import app.data.model.Chat;
import app.data.model.Message;

import app.auth.ui.FilterToggleAction;

import app.ui.theme.AppColors;
import app.ui.theme.ContentColorKt;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.LayoutBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * A Function3 of (PaddingValues, Composer, changed flags); its eleven captured fields are fixed at
 * construction.
 */
public final class ConversationScreen implements Function3 {
    // Library statics that the compiled code read as fields (Java reaches them through getters).
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * Shared base modifier that fills the screen; each call layers background and padding on top
     * of it.
     */
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();
    private static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();

    public final LazyListState bodyState;
    public final MutableState searchState;
    public final String query;
    public final CoroutineScope scope;
    public final com.selvatix.app.EssApp app;
    public final String conversationId;
    /**
     * stateA, stateB and stateC are only passed on to SearchQueryAction.
     */
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    /**
     * Holds the Message the tray is open for, and null hides the tray; the dismiss callback and
     * ImagePickerCallback both receive this state.
     */
    public final MutableState messageState;
    /**
     * Expected to hold a List of Chat; every entry is cast to Chat, so any other element type
     * throws.
     */
    public final MutableState itemsState;

    public ConversationScreen(LazyListState bodyState, MutableState searchState, String query, CoroutineScope scope, com.selvatix.app.EssApp app, String conversationId, MutableState stateA, MutableState stateB, MutableState stateC, MutableState messageState, MutableState itemsState) {
        this.bodyState = bodyState;
        this.searchState = searchState;
        this.query = query;
        this.scope = scope;
        this.app = app;
        this.conversationId = conversationId;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.messageState = messageState;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null padding fails here, before any composer call is made.
        checkNotNullParameter("padding", padding);
        // Skip check on the padding argument: 19 is 1|2|16 and 18 is 2|16. The body is skipped
        // only when padding got the false value (2), bit 16 is set, bit 1 is clear and
        // composer.getSkipping() is true.
        if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Layer order: fill size, then the theme background colour, then the incoming padding,
            // then LayoutBridge.padding with 12 and 8; because the background comes first, it also
            // covers the incoming padding area.
            Modifier listModifier = LayoutBridge.padding(PaddingKt.padding(FoundationBridge.background(FILL_MAX_SIZE,
                    ((AppColors) composer.consume(ContentColorKt.LocalAppColors)).background, RECTANGLE), padding), 12, 8);
            Arrangement.Horizontal arrangement = ARRANGE_START;
            // List items are spaced 6 apart.
            Arrangement.HorizontalOrVertical spacing = LayoutBridge.spacedBy(6);
            composer.startReplaceGroup(-1965731456);
            MutableState searchState = this.searchState;
            // The item builder is rebuilt when searchState, query, scope, app or conversation id
            // differ; stateA to stateC and messageState are not checked, so new instances of those
            // keep the earlier builder.
            boolean contentChanged = composer.changed(searchState) | composer.changed(this.query);
            CoroutineScope contextScope = this.scope;
            contentChanged = contentChanged | composer.changedInstance(contextScope);
            com.selvatix.app.EssApp essApp = this.app;
            contentChanged = contentChanged | composer.changedInstance(essApp);
            String chatId = this.conversationId;
            contentChanged = contentChanged | composer.changed(chatId);
            Object content = composer.rememberedValue();
            Object empty = EMPTY;
            if (contentChanged || content == empty) {
                content = new SearchQueryAction(searchState, this.query, contextScope, essApp, chatId, this.stateA, this.stateB, this.stateC, this.messageState);
                composer.updateRememberedValue(content);
            }
            Function1 listContent = (Function1) content;
            composer.endReplaceGroup();
            // bodyState is passed as the list state, so the scroll position is owned by the
            // caller.
            LazyDslKt.LazyColumn(listModifier, this.bodyState, null, false, spacing, null, null, false, listContent, composer, 24576, 236);
            Message message = (Message) this.messageState.getValue();
            // The tray is composed only while messageState holds a non-null Message.
            if (message != null) {
                List items = (List) this.itemsState.getValue();
                ArrayList otherChats = new ArrayList();
                for (Object entry : items) {
                    Chat chat = (Chat) entry;
                    // Drops the current chat. For example, items [a, b, current] give the tray [a,
                    // b]; areEqual also treats a null id as equal to a null chatId.
                    if (!Intrinsics.areEqual(chat.id, chatId)) {
                        otherChats.add(entry);
                    }
                }
                composer.startReplaceGroup(-859629320);
                Object dismiss = composer.rememberedValue();
                MutableState messageState = this.messageState;
                // Remembered with no keys, so it is created once for this slot and keeps the first
                // messageState it captured.
                if (dismiss == empty) {
                    dismiss = new FilterToggleAction(messageState, 8);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-859627430);
                // The pick callback is rebuilt when the message, scope, app or chat id differs.
                boolean pickChanged = composer.changedInstance(message) | composer.changedInstance(contextScope) | composer.changedInstance(essApp) | composer.changed(chatId);
                Object pick = composer.rememberedValue();
                if (pickChanged || pick == empty) {
                    pick = new ImagePickerCallback(message, contextScope, messageState, essApp, chatId);
                    composer.updateRememberedValue(pick);
                }
                Function1 onPick = (Function1) pick;
                composer.endReplaceGroup();
                ChatScreen.AttachmentTray(otherChats, onDismiss, onPick, composer, 48);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order is swapped relative to Intrinsics.checkNotNullParameter, which takes the
     * value first.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
