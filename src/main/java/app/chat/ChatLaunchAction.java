/*
 * Launches a call coroutine in the captured scope when invoked: kind 0 runs an AudioCallJob and
 * any other kind a VideoCallStarter. Each is built from the app, chat id and chat, with a null
 * last argument. invoke returns Unit as soon as the launch is made, without waiting for the job.
 */
package app.chat;

import kotlinx.coroutines.CoroutineScope;
import app.data.model.Chat;

import com.selvatix.app.EssApp;

import kotlin.jvm.functions.Function0;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlin.Unit;

public final class ChatLaunchAction implements Function0 {

    public final int kind;
    public final CoroutineScope scope;
    public final EssApp $app;
    public final String $chatId;
    public final Chat $chat;

    public ChatLaunchAction(CoroutineScope scope, EssApp app, String chatId, Chat chat, int kind) {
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
                // Mask 3 makes the null context and start arguments take their defaults.
                CoroutinesBridge.launch(scope, null, null, launcher, 3);
                return Unit.INSTANCE;
            }
            default:
                CoroutinesBridge.launch(scope, null, null, new VideoCallStarter($app, $chatId, $chat, null), 3);
                return Unit.INSTANCE;
        }
    }
}
