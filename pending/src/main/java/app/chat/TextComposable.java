package app.chat;

import J.p_2;

import X3.B_2;

import profile.StringComparators;

/**
 * Both variants pass label, the two callbacks and the flags in the same order. Variant 0 goes to
 * ChatScreen.ChatContent and any other value to StringComparators.ActionRow.
 */
public final class TextComposable implements k4.e_2 {
    public final int variant;
    public final String $label;
    public final k4.a_2 $onClick;
    public final k4.a_2 $onSecondaryClick;
    public final int $$changed;

    public TextComposable(String label, k4.a_2 onClick, k4.a_2 onSecondaryClick, int changed, int variant) {
        this.variant = variant;
        this.$label = label;
        this.$onClick = onClick;
        this.$onSecondaryClick = onSecondaryClick;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Number) changedObj).intValue();
        B_2 unit = B_2.a;
        switch (this.variant) {
            case 0:
                // The stored flags get bit 0 set before J.d_2.Z; the value handed to i is unboxed
                // and ignored.
                int flags = J.d_2.Z(this.$$changed | 1);
                ChatScreen.ChatContent(this.$label, this.$onClick, this.$onSecondaryClick, composer, flags);
                break;
            default:
                int rowFlags = J.d_2.Z(this.$$changed | 1);
                StringComparators.ActionRow(this.$label, this.$onClick, this.$onSecondaryClick, composer, rowFlags);
                break;
        }
        return unit;
    }
}
