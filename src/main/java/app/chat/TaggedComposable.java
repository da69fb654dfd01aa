/*
 * Restarts one of two composables with a stored String, a long and the changed flags. Variant 0
 * calls ChatScreen.LinkifiedText and any other value calls AppScreens.VideoPlayer.
 */
package app.chat;

import app.chat.screens.AppScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class TaggedComposable implements Function2 {
    public final int variant;
    public final String $model;
    /**
     * A long value that is passed as the second argument of both calls.
     */
    public final long $onNavigatePerson;
    public final int $$changed;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The stored flags are used, and the changed value handed to invoke is unboxed and
        // ignored.
        int changed = this.$$changed;
        switch (this.variant) {
            case 0:
                // The stored flags get bit 0 set before updateChangedFlags, e.g. 6 becomes 7. Variant 0
                // renders LinkifiedText and any other value VideoPlayer.
                ChatScreen.LinkifiedText(this.$model, this.$onNavigatePerson, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                AppScreens.VideoPlayer(this.$model, this.$onNavigatePerson, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * value comes first here but is passed second at the call, after model.
     */
    public TaggedComposable(long value, String model, int changed, int variant) {
        this.variant = variant;
        this.$model = model;
        this.$onNavigatePerson = value;
        this.$$changed = changed;
    }
}
