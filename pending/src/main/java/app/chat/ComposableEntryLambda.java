package app.chat;

import app.chat.screens.AppScreens;

import app.data.model.Message;
import app.data.model.SharedLinkItem;
import app.data.model.SharedMediaItem;

import app.session.ThemeMode;

import J.p_2;

import X3.B_2;
import X3.e_2;

import profile.StringComparators;

import theme.ContentColorKt;

/**
 * One wrapper for six composables chosen by variant. $this_ReplyQuote is cast per variant: 0
 * Message, 1 k4.c_2, 2 SharedMediaItem, 3 String, 4 SharedLinkItem, any other ThemeMode. $modifier
 * is cast to R.a_2 for 3 and the default, and to k4.a_2 otherwise.
 */
public final class ComposableEntryLambda implements k4.e_2 {
    public final int variant;
    public final e_2 $modifier;
    public final Object $this_ReplyQuote;
    public final int $$changed;

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Number) changedObj).intValue();
        int changed = J.d_2.Z(this.$$changed | 1);
        Object content = this.$modifier;
        switch (this.variant) {
            case 0:
                ChatScreen.ReplyQuote((Message) this.$this_ReplyQuote, (k4.a_2) content, composer, changed);
                break;
            case 1:
                AppScreens.ChatAndGroupsScreen((k4.c_2) this.$this_ReplyQuote, (k4.a_2) content, composer, changed);
                break;
            case 2:
                StringComparators.SharedMediaList((SharedMediaItem) this.$this_ReplyQuote, (k4.a_2) content, composer, changed);
                break;
            case 3:
                StringComparators.SectionTitle((String) this.$this_ReplyQuote, (R.a_2) content, composer, changed);
                break;
            case 4:
                StringComparators.SharedLinkList((SharedLinkItem) this.$this_ReplyQuote, (k4.a_2) content, composer, changed);
                break;
            default:
                ContentColorKt.ThemeModeRow((ThemeMode) this.$this_ReplyQuote, (R.a_2) content, composer, changed);
                break;
        }
        return B_2.a;
    }

    /**
     * Types are not checked here. A target or modifier that does not match variant throws
     * ClassCastException only when i runs.
     */
    public ComposableEntryLambda(Object target, e_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.$this_ReplyQuote = target;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
