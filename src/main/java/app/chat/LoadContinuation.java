package app.chat;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.data.model.Chat;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The conversation's top bar, the Scaffold's topBar slot (ChatScreen.ChatContent). Kind 0 is the
 * material3 TopAppBar (ChatExtras.ChatTopBar, with the search in the chat and the pinned message
 * under it): its title is the header row (ChatHeader kind 0: avatar, title, presence, tap = onInfo)
 * and its navigation icon is kind 1, a back IconButton. Call buttons start calls, which the calls
 * area adds.
 */
public final class LoadContinuation implements Function2 {
    public final int kind;
    public final EssApp app;
    public final Chat chat;
    public final String chatId;
    public final Function0 onInfo;
    public final State typingState;
    public final String defaultTitle;
    public final Function0 onBack;
    public final CoroutineScope scope;

    /** Kind 0, the top bar. chat is null until the chat list holds chatId; defaultTitle stands in. */
    public LoadContinuation(EssApp app, Chat chat, String chatId, Function0 onInfo, State typingState, String defaultTitle, Function0 onBack, CoroutineScope scope) {
        this.kind = 0;
        this.app = app;
        this.chat = chat;
        this.chatId = chatId;
        this.onInfo = onInfo;
        this.typingState = typingState;
        this.defaultTitle = defaultTitle;
        this.onBack = onBack;
        this.scope = scope;
    }

    /** A part of bar's top bar (kind 1: the navigation icon). */
    private LoadContinuation(LoadContinuation bar, int kind) {
        this.kind = kind;
        this.app = bar.app;
        this.chat = bar.chat;
        this.chatId = bar.chatId;
        this.onInfo = bar.onInfo;
        this.typingState = bar.typingState;
        this.defaultTitle = bar.defaultTitle;
        this.onBack = bar.onBack;
        this.scope = bar.scope;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Both kinds run as composable lambdas (rememberComposableLambda), so they may skip when
        // the caller reports nothing changed.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                // TopAppBar(title, navigationIcon = ...): modifier, actions, expandedHeight,
                // windowInsets, colors and scrollBehavior take their defaults (mask 250).
                ChatExtras.ChatTopBar(this.app, this.chat, this.chatId,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1873620541, true, new ChatHeader(this.app, this.chat, this.chatId, this.onInfo, this.typingState, this.defaultTitle), composer, 54),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1290417882, true, new LoadContinuation(this, 1), composer, 54),
                        composer, 0);
                break;
            default:
                // IconButton(onBack) { back arrow }; the content is a static singleton lambda.
                IconButtonKt.IconButton(this.onBack, null, false, null, null, ChatComposableRegistry.topBarLambda, composer, 196608, 30);
                break;
        }
        return Unit.INSTANCE;
    }
}
