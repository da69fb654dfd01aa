package app.chat;

import app.data.model.Message;

import J.p_2;

import X3.B_2;

public final class ChatScreenLambda implements k4.e_2 {
    public final int $$changed;
    public final k4.a_2 $onBack;
    public final k4.a_2 $onNavigateFriendRequests;
    public final k4.c_2 $onNavigatePerson;
    public final boolean $enabled;
    public final k4.a_2 $onNewGroup;
    public final k4.c_2 $onNewStory;
    public final k4.a_2 $onOpenProfile;
    public final k4.a_2 $onOpenSettings;
    public final Message $state;

    /**
     * Arguments reach MessageBubble in exactly this order, with the composer inserted before the
     * flags. Reordering either side can swap same-typed k4.a_2 callbacks with no compile error.
     */
    public ChatScreenLambda(Message message, boolean enabled, k4.a_2 onNewGroup, k4.c_2 onNavigatePerson, k4.a_2 onBack, k4.a_2 onOpenSettings, k4.a_2 onNavigateFriendRequests, k4.a_2 onOpenProfile, k4.c_2 onNewStory, int changed) {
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
    public final Object i(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is forced on before J.d_2.Z. The changed value passed to i is unboxed and then
        // ignored.
        int changed = J.d_2.Z(this.$$changed | 1);
        B_2 unit = B_2.a;
        k4.a_2 callback = this.$onNavigateFriendRequests;
        k4.a_2 callback2 = this.$onOpenProfile;
        k4.c_2 onNewStory = this.$onNewStory;
        ChatScreen.MessageBubble(this.$state, this.$enabled, this.$onNewGroup, this.$onNavigatePerson, this.$onBack, this.$onOpenSettings, callback, callback2, onNewStory, composer, changed);
        return unit;
    }
}
