package app.call.ui;

import util.HashUtil;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState() {
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleState)) {
            return false;
        }
        // The only field is always true, so any two instances are equal.
        return true;
    }

    /**
     * This is derived only from the constant and enabled, so it agrees with equals for every
     * instance.
     */
    @Override
    public final int hashCode() {
        int c = HashUtil.hash(1);
        int i = c * 31;
        return Boolean.hashCode(this.enabled) + i;
    }
}
