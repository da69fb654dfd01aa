package app.ui;

import app.call.ui2.CallScreenKt;

import core.Unit;

import functions.TwoArgAction;

import runtime.ComposerImpl;
import runtime.RuntimeHelpers;

import widgets.ComposeUtils;

/**
 * Each variant re-enters one composable with the stored flags. rawChanged is unboxed and ignored,
 * so a null there throws NullPointerException.
 */
public final class ActionLambda implements TwoArgAction {
    public final int variant;

    public final int changedFlags;

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int variant = this.variant;
        ComposerImpl composer = (ComposerImpl) rawComposer;
        ((Integer) rawChanged).intValue();
        // The lowest bit is always set on the stored flags. Variants 0 and 1 share a target, as do
        // 2 and 3; 4, 7 and 8; and 5, 6 and any unlisted value.
        switch (variant) {
            case 0:
                ComposeUtils.mainContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 1:
                ComposeUtils.mainContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 2:
                ComposeUtils.secondaryContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 3:
                ComposeUtils.secondaryContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 4:
                CallScreenKt.content(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 5:
                CallScreenKt.alternateContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 6:
                CallScreenKt.alternateContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 7:
                CallScreenKt.content(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            case 8:
                CallScreenKt.content(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
            default:
                CallScreenKt.alternateContent(RuntimeHelpers.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.a;
        }
    }

    /**
     * Flags come first, then variant.
     */
    public ActionLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }
}
