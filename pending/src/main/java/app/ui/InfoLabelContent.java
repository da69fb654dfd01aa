package app.ui;

import android.app.Activity;

import collect.CollectionUtils;
import collect.HexFormatter;

import com.selvatix.app.EssApp;

import core.Unit;

import coroutines.UiScope;

import functions.Callback;
import functions.TwoArgAction;

import app.call.ui.TextKt;
import material.TopBarKt;

import app.data.model.CallHistoryItem;

import runtime.ComposerConstants;
import runtime.ComposerImpl;

/**
 * Field meaning depends on variant. Variant 0 uses a scope, the app and an activity; other
 * variants use two strings and a call history item.
 */
public final class InfoLabelContent implements TwoArgAction {
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public InfoLabelContent(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.a;
                }
                composer.V(-1357510201);
                UiScope coroutineScope = (UiScope) this.first;
                boolean changedScope = composer.h(coroutineScope);
                EssApp ess = (EssApp) this.second;
                // Non-short-circuit | makes composer.h run for all three values on every pass,
                // whatever the earlier results were.
                boolean changedApp = changedScope | composer.h(ess);
                Activity context = (Activity) this.third;
                boolean changedActivity = changedApp | composer.h(context);
                Object remembered = composer.K();
                if (changedActivity || remembered == ComposerConstants.EMPTY) {
                    remembered = new ScopedAction(coroutineScope, ess, context, 0);
                    composer.f0(remembered);
                }
                Callback callback = (Callback) remembered;
                composer.p(false);
                TopBarKt.button(callback, null, false, null, null, null, null, null, null, FetchLambda.scopedButtonContent, composer, 805306368, 510);
                return Unit.a;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.a;
                }
                CallHistoryItem callHistoryItem = (CallHistoryItem) this.third;
                int durationSec = callHistoryItem.durationSec;
                // Only positive durations are shown, so 95 becomes "95с". Zero or a negative value
                // drops the part.
                String duration = durationSec > 0 ? durationSec + "с" : null;
                // Null parts are removed before joining with " · ", so absent fields leave no
                // empty separators.
                TextKt.b(CollectionUtils.joinToString(HexFormatter.filterNotNull(new String[]{(String) this.first, (String) this.second, callHistoryItem.status, duration}), " · ", null, null, null, 62), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.a;
            }
        }
    }
}
