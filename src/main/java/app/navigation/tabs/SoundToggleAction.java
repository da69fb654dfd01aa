package app.navigation.tabs;

import androidx.compose.runtime.MutableState;

import app.data.model.Chat;
import app.media.SetFavoriteJob;
import app.ui.compose.bridges.CoroutinesBridge;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * The profile's sound button: mutes the chat when it is not muted and unmutes it when it is
 * (SetFavoriteJob sends the opposite of chat.muted); a failure's message goes to errorState.
 */
public final class SoundToggleAction implements Function0 {
    public final CoroutineScope scope;
    public final EssApp app;
    public final String chatId;
    public final Chat chat;
    public final MutableState errorState;

    public SoundToggleAction(CoroutineScope scope, EssApp app, String chatId, Chat chat, MutableState errorState) {
        this.scope = scope;
        this.app = app;
        this.chatId = chatId;
        this.chat = chat;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        SetFavoriteJob job = new SetFavoriteJob(this.app, this.chatId, this.chat, this.errorState, null);
        CoroutinesBridge.launch(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
