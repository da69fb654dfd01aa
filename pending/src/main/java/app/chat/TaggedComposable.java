package app.chat;

import app.chat.screens.AppScreens;

import J.p_2;

import X3.B_2;

public final class TaggedComposable implements k4.e_2 {
    public final int variant;
    public final String $model;
    public final long $onNavigatePerson;
    public final int $$changed;

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        // The incoming changed value is only unboxed, so a non-Number argument still throws
        // ClassCastException. The stored $$changed is used instead.
        p_2 composer = (p_2) composerObj;
        ((Number) changedObj).intValue();
        int changed = this.$$changed;
        switch (this.variant) {
            case 0:
                // The stored flags get bit 0 set before J.d_2.Z, e.g. 6 becomes 7. Variant 0
                // renders LinkifiedText and any other value VideoPreview.
                ChatScreen.LinkifiedText(this.$model, this.$onNavigatePerson, composer, J.d_2.Z(changed | 1));
                break;
            default:
                AppScreens.VideoPreview(this.$model, this.$onNavigatePerson, composer, J.d_2.Z(changed | 1));
                break;
        }
        return B_2.a;
    }

    /**
     * Parameter order differs from field order: value goes to $onNavigatePerson and model to
     * $model.
     */
    public TaggedComposable(long value, String model, int changed, int variant) {
        this.variant = variant;
        this.$model = model;
        this.$onNavigatePerson = value;
        this.$$changed = changed;
    }
}
