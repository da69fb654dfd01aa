/*
 * Supplies two composable bodies, chosen by the constructor that built the instance. Mode 0 shows
 * an icon button for a call-history row whose click is a LaunchLambda, rebuilt whenever the item,
 * scope, app or title changes. Mode 1 shows a text button whose click is a MediaCaptureAction
 * built from the scope, the MutableState, the app and a callback, rebuilt when the scope, app or
 * callback changes. Both keep the click action in the composer's remembered slot inside their own
 * replace group.
 */
package app.calls.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth.ui.MediaCaptureAction;
import app.data.model.CallHistoryItem;
import kotlinx.coroutines.CoroutineScope;
import app.onboarding.SettingsComposables;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;

import com.selvatix.app.EssApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LaunchContentLambda implements Function2 {
    // a MutableState in mode 1, the peer's name (the call's title) in mode 0
    public final Object state;
    public final CoroutineScope scope;
    public final EssApp app;
    /**
     * Holds the CallHistoryItem in mode 0 and a Function0 callback in mode 1.
     */
    public final Object action;
    public final int mode;

    public LaunchContentLambda(CoroutineScope coroutineScope, MutableState coms, EssApp essApp, Function0 action) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.app = essApp;
        this.action = action;
        this.state = coms;
    }

    public LaunchContentLambda(CallHistoryItem item, CoroutineScope coroutineScope, EssApp essApp, String title) {
        this.mode = 0;
        this.action = item;
        this.scope = coroutineScope;
        this.app = essApp;
        this.state = title;
    }

    @Override
    public final Object invoke(Object obj, Object compositionScope) {
        Composer composer = (Composer) obj;
        int i = ((Number) compositionScope).intValue();
        switch (this.mode) {
            case 0:
                // The body runs unless the flags masked with 3 equal 2 and the composer is
                // skipping; skipToGroupEnd then keeps the previous output.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(447417567);
                    CallHistoryItem item = (CallHistoryItem) this.action;
                    // Item and title are compared by equals, scope and app by identity; any
                    // change rebuilds the click action.
                    boolean itemChanged = composer.changed(item);
                    CoroutineScope coroutineScope = this.scope;
                    boolean changed = itemChanged | composer.changedInstance(coroutineScope);
                    EssApp essApp = this.app;
                    boolean changed2 = changed | composer.changedInstance(essApp);
                    String title = (String) this.state;
                    boolean changed3 = changed2 | composer.changed(title);
                    Object rememberedValue = composer.rememberedValue();
                    // A new action is stored when any input changed or nothing has been remembered
                    // yet; otherwise the one from the last composition is reused.
                    if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
                        // The title becomes the LaunchLambda's label, in the item, scope, app,
                        // label argument order of its mode 0 constructor.
                        rememberedValue = new LaunchLambda(item, coroutineScope, essApp, title);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The call-back button (a call icon). Icon content is shared; only the click
                    // action depends on this item.
                    IconButtonKt.IconButton(onClick, null, false, null, null, CallComposables.callAudio, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1389857637);
                    CoroutineScope coroutineScope2 = this.scope;
                    boolean scopeChanged = composer.changedInstance(coroutineScope2);
                    EssApp essApp2 = this.app;
                    boolean changed4 = scopeChanged | composer.changedInstance(essApp2);
                    Function0 onDone = (Function0) this.action;
                    boolean changed5 = changed4 | composer.changed(onDone);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed5 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The action gets the scope, the state, the app and the callback in that
                        // order.
                        rememberedValue2 = new MediaCaptureAction(coroutineScope2, (MutableState) this.state, essApp2, onDone);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onClick2 = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // The button's label is the shared SettingsComposables.LogoutAltLambda block.
                    ButtonKt.TextButton(onClick2, null, false, null, null, null, null, null, null, (Function3) SettingsComposables.LogoutAltLambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
