package app.onboarding;

import app.ui.compose.ComposeUtils;

import X3.B_2;

/**
 * Holds the arguments of one ToggleRow call, so the call can be issued again with identical
 * values.
 */
public final class SettingsItemRenderer implements k4.e_2 {
    public final i0.e_2 icon;
    public final long tint;
    public final String label;
    public final k4.a_2 onClick;
    public final String description;
    public final boolean enabled;
    public final int changedFlags;
    public final int mask;

    public SettingsItemRenderer(i0.e_2 icon, long tint, String label, k4.a_2 onClick, String description, boolean enabled, int changedFlags, int mask) {
        this.icon = icon;
        this.tint = tint;
        this.label = label;
        this.onClick = onClick;
        this.description = description;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // The second argument must be an Integer; null or another type throws before ToggleRow
        // runs. Its value is not used.
        J.p_2 composer = (J.p_2) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 sets the lowest bit before J.d_2.Z, so 6 becomes 7 while 7 stays 7.
        ComposeUtils.ToggleRow(this.icon, this.tint, this.label, this.onClick, this.description, this.enabled, composer, J.d_2.Z(this.changedFlags | 1), this.mask);
        return B_2.a;
    }
}
