package app.chat;

import app.chat.ui.MessageStatusUiKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 renders ChatScreen.TextAction and any other value MessageStatusUiKt.StatusIcon.
 * $onRetry is kept as Object and cast at render time, to Function0 for variant 0 and to Modifier
 * otherwise. A mismatched argument therefore fails only when invoke runs.
 */
public final class ConfigLambda implements Function2 {
    public final int variant;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final String $onClick;
    public final Object $onRetry;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Unit unit = Unit.INSTANCE;
        int defaults = this.$$default;
        Object onRetry = this.$onRetry;
        switch (this.variant) {
            case 0:
                ChatScreen.TextAction(this.$onClick, this.$enabled, (Function0) onRetry, composer, changed, defaults);
                break;
            default:
                MessageStatusUiKt.StatusIcon(this.$onClick, this.$enabled, (Modifier) onRetry, composer, changed, defaults);
                break;
        }
        return unit;
    }

    /**
     * text is stored in $onClick and reaches both targets as their first argument.
     */
    public ConfigLambda(String text, boolean enabled, Object onRetry, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$onClick = text;
        this.$enabled = enabled;
        this.$onRetry = onRetry;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
