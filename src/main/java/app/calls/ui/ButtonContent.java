/*
 * Provides four composable content blocks chosen by mode, each taking a receiver scope, a Composer
 * and a changed-flags int. Mode 0 draws a label that flips between the calls.missed and calls.all
 * strings from a String state. Mode 1 draws a text button in a top bar whose click is a remembered
 * FilterToggleAction and whose content is mode 0, both over the same state. Mode 2 draws a
 * shared-media header and a tab row over a MediaTab state, and any other mode labels a button as
 * loading or save from a Boolean state.
 */
package app.calls.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.auth.ui.FilterToggleAction;
import app.call.ui2.ChatPanelContent;
import app.chat.screens.AppScreens;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.bridges.LayoutBridge;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.compose.bridges.GraphicsBridge;
import app.media.MediaTab;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorSchemeKt;
import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import app.ui.theme.ContentColorKt;
import app.chat.screens.AppScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContent implements Function3 {
    /**
     * Holds a different value type per mode: a String in modes 0 and 1, a MediaTab in mode 2 and a
     * Boolean otherwise; a state of the wrong type fails with a ClassCastException at the cast.
     */
    public final MutableState state;
    public final int mode;

    public ButtonContent(MutableState coms, int i) {
        mode = i;
        state = coms;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The body runs unless the flags masked with 17 equal 16 and the composer is
                // skipping; in that case skipToGroupEnd keeps what the last run emitted.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    int groupKey;
                    String stringRes;
                    // Example: a state of "all" shows calls.missed; any other value, null
                    // included, shows calls.all.
                    if (Intrinsics.areEqual((String) this.state.getValue(), "all")) {
                        // Each branch has its own group key, so the composer treats the two labels
                        // as different groups when the state flips.
                        groupKey = 1270836779;
                        stringRes = "calls.missed";
                    } else {
                        groupKey = 1270837512;
                        stringRes = "calls.all";
                    }
                    // reads the string resource inside its own replace group
                    Material3Bridge.Text(groupString(composer, groupKey, stringRes, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                composer = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope2, "$this$TopAppBar");
                if ((intValue2 & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(279396208);
                    // The click action is built only on the first composition, while the slot
                    // still holds Empty, and reused afterwards; a new state value does not rebuild
                    // it.
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState coms = this.state;
                    if (rememberedValue == empty) {
                        rememberedValue = new FilterToggleAction(coms, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The content is mode 0 of this class over the same state, wrapped in a
                    // remembered composable lambda, so the label reads the state the click action
                    // was given.
                    ButtonKt.TextButton(callback, null, false, null, null, null, null, null, null, composableLambda(2063323891, new ButtonContent(coms, 0), composer), composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                LazyItemScope itemScope = (LazyItemScope) obj;
                composer = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue3 & 17) != 16 || !composer.getSkipping()) {
                    // A spacer of height 8 comes before the header text.
                    Spacer(composer, LayoutBridge.height(Modifier.Companion, 8));
                    String stringRes2 = AppScreens.stringRes("profile.sharedMedia", composer);
                    Modifier padding = LayoutBridge.padding(Modifier.Companion, 20, 4);
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                    CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                    // The header text uses the onSurface color at alpha 0.55, with the bodyMedium
                    // text style.
                    long textColor = copy(0.55f, Material3Bridge.onSurface((ColorScheme) composer.consume(colorsLocal)));
                    Material3Bridge.Text(stringRes2, padding, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    MutableState coms2 = this.state;
                    // The selected tab index is the ordinal of the current MediaTab; the tabs are
                    // built by ChatPanelContent over the same state.
                    Material3Bridge.TabRow(((MediaTab) coms2.getValue()).ordinal(), null, Material3Bridge.primary((ColorScheme) composer.consume(colorsLocal)), ContentColorKt.contentColor(composer), null, null, composableLambda(1874681625, new ChatPanelContent(coms2, 5), composer), composer, 1572864, 50);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                RowScope rowScope3 = (RowScope) obj;
                composer = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope3, "$this$Button");
                if ((intValue4 & 17) != 16 || !composer.getSkipping()) {
                    int groupKey;
                    String stringRes;
                    // Example: true shows common.loading and false shows common.save; a null value
                    // fails when it is unboxed.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        groupKey = 666447369;
                        stringRes = "common.loading";
                    } else {
                        groupKey = 666448166;
                        stringRes = "common.save";
                    }
                    Material3Bridge.Text(groupString(composer, groupKey, stringRes, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    private static String groupString(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // startReplaceGroup and endReplaceGroup must stay paired around the lookup; the last
        // parameter is never read.
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }

    /**
     * Wraps block in a remembered composable lambda under key with tracking enabled; the result is
     * cast unchecked to whatever type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** color.copy(alpha = alpha). */
    private static long copy(float alpha, long color) {
        // Passes the arguments on in the bridge's color-then-alpha order.
        return GraphicsBridge.copy(color, alpha);
    }
}
