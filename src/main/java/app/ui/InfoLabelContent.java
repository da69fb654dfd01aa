/*
 * Draws one of two small pieces of UI chosen by variant, using three untyped slots whose meaning
 * changes with it. Variant 0 expects a CoroutineScope, an EssApp and an Activity. It keeps a
 * remembered callback that is rebuilt whenever any of the three is a different instance. Every
 * other variant expects two strings and a CallHistoryItem and draws a one-line summary text.
 */
package app.ui;

import android.app.Activity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import com.selvatix.app.EssApp;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.ButtonKt;

import app.data.model.CallHistoryItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class InfoLabelContent implements Function2 {
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Argument order is first, second, third, then variant.
     */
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
                Composer composer = (Composer) rawComposer;
                // When the caller's flags mark nothing changed and the composer may skip, the
                // previous output is kept and nothing below runs.
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A fixed group key frames the remember lookups, so they read the same slot on
                // every pass.
                composer.startReplaceGroup(-1357510201);
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                boolean changedScope = composer.changedInstance(coroutineScope);
                EssApp ess = (EssApp) this.second;
                // Non-short-circuit | makes composer.changedInstance run for all three values on every pass,
                // whatever the earlier results were.
                boolean changedApp = changedScope | composer.changedInstance(ess);
                Activity context = (Activity) this.third;
                boolean changedActivity = changedApp | composer.changedInstance(context);
                Object remembered = composer.rememberedValue();
                if (changedActivity || remembered == Composer.Companion.getEmpty()) {
//PENDING(update):                     remembered = new ScopedAction(coroutineScope, ess, context, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 callback = (Function0) remembered;
                composer.endReplaceGroup();
//PENDING(update):                 ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, FetchLambda.scopedButtonContent, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This branch opens no replace group because it remembers nothing.
                CallHistoryItem callHistoryItem = (CallHistoryItem) this.third;
                int durationSec = callHistoryItem.durationSec;
                // Durations of zero or less are left out; 95 seconds becomes "95с".
                String duration = durationSec > 0 ? durationSec + "с" : null;
                // filterNotNull drops missing parts before the join with " · ". For example, first
                // "Outgoing", second null, status "missed" and 95 seconds give "Outgoing · missed
                // · 95с".
                Material3Bridge.Text(joinToString(ArraysKt.filterNotNull(new String[]{(String) this.first, (String) this.second, callHistoryItem.status, duration}), " · ", null, null, null, 62), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }

    /** joinToString(separator) in the shape of its $default form: prefix, postfix and transform take their defaults (mask 62). */
    private static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        // A limit of -1 joins every item, so the "..." truncation marker is never added.
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
