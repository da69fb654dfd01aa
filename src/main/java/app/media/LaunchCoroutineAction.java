/*
 * Serves as a no-argument callback that starts a background load for a chat. Invoking it builds a
 * job from the stored app, chat id, title, chat, completion callback and loadedUser state, then
 * hands that job and the stored scope to CoroutinesBridge.launch. The kind chosen at construction
 * picks the job type.
 */
package app.media;

import app.data.model.Chat;

import androidx.compose.runtime.MutableState;

import com.selvatix.app.EssApp;

import app.ui.compose.bridges.CoroutinesBridge;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final Function0 onComplete;
    public final EssApp app;
    public final String chatId;
    public final String title;
    public final Chat chat;
    /**
     * The same state object is passed to whichever job is built, so the job and any other holder
     * of this state refer to one value.
     */
    public final MutableState loadedUser;

    public LaunchCoroutineAction(CoroutineScope scope, Function0 onComplete, EssApp app, String chatId, String title, Chat chat, MutableState loadedUser, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onComplete = onComplete;
        this.app = app;
        this.chatId = chatId;
        this.title = title;
        this.chat = chat;
        this.loadedUser = loadedUser;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds an AudioLoadJob; any other value, not only 1, falls to the default branch
        // and builds a VideoLoadJob.
        switch(kind) {
            case 0: {
                EssApp app = this.app;
                String chatId = this.chatId;
                String title = this.title;
                Chat chat = this.chat;
                // Both jobs receive the same captured fields and loadedUser, and onComplete is
                // forwarded to the job. The job is then handed to CoroutinesBridge.launch along with the scope
                // value.
                AudioLoadJob job = new AudioLoadJob(this.onComplete, app, chatId, title, chat, this.loadedUser, null);
                CoroutinesBridge.launch(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
            default: {
                EssApp app = this.app;
                String chatId = this.chatId;
                String title = this.title;
                Chat chat = this.chat;
                // Nothing is launched until invoke is called, and each call builds and launches a
                // new job, so invoking twice starts two loads.
                VideoLoadJob job = new VideoLoadJob(this.onComplete, app, chatId, title, chat, this.loadedUser, null);
                CoroutinesBridge.launch(this.scope, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
