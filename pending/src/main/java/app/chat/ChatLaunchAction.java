package app.chat;

import app.coroutines.ContextScope;
import app.data.model.Chat;

import com.selvatix.app.EssApp;

import functions.Callback;

import launcher.CoroutineLauncher;

import lang.Unit;

/**
 * Starts a call in the given scope: kind 0 launches an audio call job and any other kind launches
 * a video one.
 */
public final class ChatLaunchAction implements Callback {

    public final int kind;
    public final ContextScope scope;
    public final EssApp $app;
    public final String $chatId;
    public final Chat $chat;

    public ChatLaunchAction(ContextScope scope, EssApp app, String chatId, Chat chat, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.$app = app;
        this.$chatId = chatId;
        this.$chat = chat;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                EssApp app = $app;
                AudioCallJob launcher = new AudioCallJob(app, $chatId, $chat, null);
                // The launch returns immediately, so invoke never waits for the call to start or
                // finish.
                CoroutineLauncher.launch(scope, null, null, launcher, 3);
                return Unit.INSTANCE;
            }
            default:
                CoroutineLauncher.launch(scope, null, null, new VideoCallStarter($app, $chatId, $chat, null), 3);
                return Unit.INSTANCE;
        }
    }
}
