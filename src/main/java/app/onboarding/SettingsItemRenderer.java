/*
 * Adapts one settings row to a Function2 taking a Composer and an int. It forwards the icon, tint,
 * label, click handler, description and enabled flag captured at construction to
 * ComposeUtils.ToggleRow.
 */
package app.onboarding;

import app.ui.compose.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every ToggleRow argument except the Composer, so invoke can repeat the same call from the
 * captured values. The final fields never change after construction.
 */
public final class SettingsItemRenderer implements Function2 {
    public final ImageVector icon;
    public final long tint;
    public final String label;
    public final Function0 onClick;
    public final String description;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed to ToggleRow unchanged as its last argument, while changedFlags is adjusted before it
     * is passed.
     */
    public final int mask;

    public SettingsItemRenderer(ImageVector icon, long tint, String label, Function0 onClick, String description, boolean enabled, int changedFlags, int mask) {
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
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is only null-checked through getClass and is otherwise ignored. The
        // stored changedFlags are used in its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags, so 6 becomes 7 while 7 stays 7.
        ComposeUtils.ToggleRow(this.icon, this.tint, this.label, this.onClick, this.description, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.mask);
        return Unit.INSTANCE;
    }
}
