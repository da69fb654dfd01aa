package app.chats;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.data.model.Chat;
import app.media.ProfileScreens;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * The last item of the profile's list: the chat's actions (ProfileScreens.ProfileActions). The
 * profile may be null while the chat list has not loaded it. actionState is the leave/delete
 * confirmation's visibility, nameState the loaded peer, editState the error line; onDone runs
 * after the chat was left, deleted or its peer blocked.
 */
public final class ChatListContent implements Function3 {
    public final Chat profile;
    public final CoroutineScope navigator;
    public final EssApp app;
    public final Function0 onDone;
    public final MutableState actionState;
    public final MutableState nameState;
    public final MutableState editState;

    public ChatListContent(Chat profile, CoroutineScope navigator, EssApp app, Function0 onDone, MutableState actionState, MutableState nameState, MutableState editState) {
        this.profile = profile;
        this.navigator = navigator;
        this.app = app;
        this.onDone = onDone;
        this.actionState = actionState;
        this.nameState = nameState;
        this.editState = editState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProfileScreens.ProfileActions(this.profile, this.navigator, this.app, this.onDone, this.actionState, this.nameState, this.editState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
