/*
 * Restarts the MessageBubble composable: it keeps one message, an enabled flag, seven callbacks
 * and the original changed flags, and on each invoke calls ChatScreen.MessageBubble again with
 * them and the new composer.
 */
package app.chat;

import app.data.model.Message;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
    /**
     * These are the changed flags from the first call. They are reused on every restart rather
     * than the flags passed to invoke.
     */
    public final int $$changed;
    public final Function0 $onBack;
    public final Function0 $onNavigateFriendRequests;
    public final Function1 $onNavigatePerson;
    public final boolean $enabled;
    public final Function0 $onNewGroup;
    public final Function1 $onNewStory;
    public final Function0 $onOpenProfile;
    public final Function0 $onOpenSettings;
    /**
     * The message is passed to MessageBubble as its first argument.
     */
    public final Message $state;

    /**
     * Arguments reach MessageBubble in exactly this order, with the composer inserted before the
     * flags. Reordering either side can swap same-typed Function0 callbacks with no compile error.
     */
    public ChatScreenLambda(Message message, boolean enabled, Function0 onNewGroup, Function1 onNavigatePerson, Function0 onBack, Function0 onOpenSettings, Function0 onNavigateFriendRequests, Function0 onOpenProfile, Function1 onNewStory, int changed) {
        this.$state = message;
        this.$enabled = enabled;
        this.$onNewGroup = onNewGroup;
        this.$onNavigatePerson = onNavigatePerson;
        this.$onBack = onBack;
        this.$onOpenSettings = onOpenSettings;
        this.$onNavigateFriendRequests = onNavigateFriendRequests;
        this.$onOpenProfile = onOpenProfile;
        this.$onNewStory = onNewStory;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is forced on before updateChangedFlags. The changed value passed to invoke is unboxed and then
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Unit unit = Unit.INSTANCE;
        // These locals only alias fields. Each one still reaches MessageBubble in the order the
        // constructor comment requires.
        Function0 callback = this.$onNavigateFriendRequests;
        Function0 callback2 = this.$onOpenProfile;
        Function1 onNewStory = this.$onNewStory;
        // The result of MessageBubble is discarded, and Unit is returned.
        ChatScreen.MessageBubble(this.$state, this.$enabled, this.$onNewGroup, this.$onNavigatePerson, this.$onBack, this.$onOpenSettings, callback, callback2, onNewStory, composer, changed);
        return unit;
    }
}
