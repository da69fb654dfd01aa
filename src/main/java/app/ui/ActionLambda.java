/*
 * Serves as a single Compose restart lambda for several composables. variant picks which one
 * invoke calls, and changedFlags are the flags the call is replayed with. The composer is passed
 * straight through, and the changed value from the runtime is unboxed but plays no part in the
 * choice.
 */
package app.ui;

import app.call.ui2.CallScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.ComposeUtils;

public final class ActionLambda implements Function2 {
    public final int variant;

    public final int changedFlags;

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Variants 0 and 1 draw mainContent, 2 and 3 draw secondaryContent, and 4, 7 and 8 draw
        // CallOverlay. Variants 5 and 6, and every other value, draw CallScreen.
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        switch (variant) {
            case 0:
                // Each branch sets the lowest bit of the stored flags and passes the result
                // through updateChangedFlags before the call, so a given changedFlags always
                // yields the same adjusted flags.
                mainContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                mainContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 2:
                secondaryContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 3:
                secondaryContent(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 4:
                CallScreenKt.CallOverlay(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 5:
                CallScreenKt.CallScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 6:
                CallScreenKt.CallScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 7:
                CallScreenKt.CallOverlay(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 8:
                CallScreenKt.CallOverlay(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            default:
                CallScreenKt.CallScreen(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Note the argument order: changed flags first, then variant. Both stay fixed for the life of
     * the object.
     */
    public ActionLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    /** ComposeUtils.AppUpdateContent() (the update dialogs) in the (changed, composer) order of the call screen's composables. */
    private static void mainContent(int changed, Composer composer) {
        ComposeUtils.AppUpdateContent(composer, changed);
    }

    /** ComposeUtils.UpdateBanner() in the same order. */
    private static void secondaryContent(int changed, Composer composer) {
        ComposeUtils.UpdateBanner(composer, changed);
    }
}
