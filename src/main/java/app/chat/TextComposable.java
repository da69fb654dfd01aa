package app.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.media.ProfileScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both variants pass label, the two callbacks and the flags in the same order. Variant 0 goes to
 * ChatScreen.ChatContent and any other value to ProfileScreens.ProfileScreen.
 */
public final class TextComposable implements Function2 {
    public final int variant;
    public final String $label;
    public final Function0 $onClick;
    public final Function0 $onSecondaryClick;
    public final int $$changed;

    public TextComposable(String label, Function0 onClick, Function0 onSecondaryClick, int changed, int variant) {
        this.variant = variant;
        this.$label = label;
        this.$onClick = onClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The stored flags get bit 0 set before updateChangedFlags; the value handed to invoke is unboxed
                // and ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatScreen.ChatContent(this.$label, this.$onClick, this.$onSecondaryClick, composer, flags);
                break;
            default:
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProfileScreens.ProfileScreen(this.$label, this.$onClick, this.$onSecondaryClick, composer, rowFlags);
                break;
        }
        return unit;
    }
}
