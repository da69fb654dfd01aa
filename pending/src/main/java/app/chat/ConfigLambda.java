package app.chat;

import app.chat.ui.MessageStatusUi;

import J.p_2;

import V.q_2;

import X3.B_2;

/**
 * Variant 0 renders ChatScreen.TextAction and any other value MessageStatusUi.DeliveryStatus.
 * $onRetry is kept as Object and cast at render time, to k4.a_2 for variant 0 and to q_2
 * otherwise. A mismatched argument therefore fails only when i runs.
 */
public final class ConfigLambda implements k4.e_2 {
    public final int variant;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;
    public final String $onClick;
    public final Object $onRetry;

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Number) changedObj).intValue();
        int changed = J.d_2.Z(this.$$changed | 1);
        B_2 unit = B_2.a;
        int defaults = this.$$default;
        Object onRetry = this.$onRetry;
        switch (this.variant) {
            case 0:
                ChatScreen.TextAction(this.$onClick, this.$enabled, (k4.a_2) onRetry, composer, changed, defaults);
                break;
            default:
                MessageStatusUi.DeliveryStatus(this.$onClick, this.$enabled, (q_2) onRetry, composer, changed, defaults);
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
