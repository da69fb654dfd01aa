package app.chat;

import app.chat.screens.AppScreens;

import app.data.model.Message;
import app.data.model.SharedLinkItem;
import app.data.model.SharedMediaItem;

import app.session.ThemeMode;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.Function;

import profile.StringComparators;
import androidx.compose.runtime.RecomposeScopeImplKt;

import appearance.AppTheme;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One wrapper for six composables chosen by variant. $this_ReplyQuote is cast per variant: 0
 * Message, 1 Function1, 2 SharedMediaItem, 3 String, 4 SharedLinkItem, any other ThemeMode. $modifier
 * is cast to ComposableLambdaImpl for 3 and the default, and to Function0 otherwise.
 */
public final class ComposableEntryLambda implements Function2 {
    public final int variant;
    public final Function $modifier;
    public final Object $this_ReplyQuote;
    public final int $$changed;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Object content = this.$modifier;
        switch (this.variant) {
            case 0:
                ChatScreen.ReplyQuote((Message) this.$this_ReplyQuote, (Function0) content, composer, changed);
                break;
            case 1:
                AppScreens.ChatAndGroupsScreen((Function1) this.$this_ReplyQuote, (Function0) content, composer, changed);
                break;
            case 2:
                StringComparators.SharedMediaList((SharedMediaItem) this.$this_ReplyQuote, (Function0) content, composer, changed);
                break;
            case 3:
                StringComparators.SectionTitle((String) this.$this_ReplyQuote, (ComposableLambdaImpl) content, composer, changed);
                break;
            case 4:
                StringComparators.SharedLinkList((SharedLinkItem) this.$this_ReplyQuote, (Function0) content, composer, changed);
                break;
            default:
                AppTheme.render((ThemeMode) this.$this_ReplyQuote, (Function2) content, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Types are not checked here. A target or modifier that does not match variant throws
     * ClassCastException only when invoke runs.
     */
    public ComposableEntryLambda(Object target, Function modifier, int changed, int variant) {
        this.variant = variant;
        this.$this_ReplyQuote = target;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
}
