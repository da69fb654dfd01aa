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
import app.compose.ComposableLambdas;
import app.compose.layout.Paddings;
import app.compose.layout.Sizes;
import app.compose.layout.Spacers;
import app.graphics.Colors;
import app.model.MediaTab;
import app.ui.material.Buttons;
import app.ui.material.ColorSchemeLocal;
import app.ui.material.Tabs;
import app.ui.material.Texts;
import app.ui.material.ThemeColors;
import app.ui.material.TypeScale;
import app.ui.material.TypographyLocal;
import app.ui.theme.AppThemeKt;
import app.util.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonContent implements Function3 {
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
        // Mode picks the content: 0 filter label, 1 top bar action, 2 shared media header, others
        // the save label.
        switch (this.mode) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                // The body runs unless the flags report nothing changed and the composer is
                // skipping; then skipToGroupEnd keeps the earlier output.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    int groupKey;
                    String stringRes;
                    // The label names the other filter: "all" shows calls.missed, any other value
                    // shows calls.all.
                    if (Intrinsics.areEqual((String) this.state.getValue(), "all")) {
                        // Each branch has its own group key, so switching labels swaps groups
                        // instead of reusing slots.
                        groupKey = 1270836779;
                        stringRes = "calls.missed";
                    } else {
                        groupKey = 1270837512;
                        stringRes = "calls.all";
                    }
                    // reads the string resource inside its own replace group
                    Texts.Text(ComposeUtilsKt.groupString(composer, groupKey, stringRes, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState coms = this.state;
                    // Built only when the slot is empty, so the stored action keeps the state it
                    // first captured.
                    if (rememberedValue == empty) {
                        rememberedValue = new FilterToggleAction(coms, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The button's label is this same class in mode 0, reading the same state.
                    Buttons.TextButton(callback, null, false, null, null, null, null, null, null, ComposableLambdas.composableLambda(2063323891, new ButtonContent(coms, 0), composer), composer, 805306374, 510);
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
                    // 8 dp gap above the shared media heading.
                    Spacers.Spacer(composer, Sizes.height(Modifier.Companion, 8));
                    String stringRes2 = AppScreens.stringRes("profile.sharedMedia", composer);
                    Modifier padding = Paddings.padding(Modifier.Companion, 20, 4);
                    TextStyle textStyle = ((TypeScale) composer.consume(TypographyLocal.LocalTypography)).bodyMedium;
                    CompositionLocal colorsLocal = ColorSchemeLocal.LocalColorScheme;
                    // Text color is derived from onSurface with 0.55f.
                    long textColor = Colors.copy(0.55f, ((ThemeColors) composer.consume(colorsLocal)).onSurface);
                    Texts.Text(stringRes2, padding, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    MutableState coms2 = this.state;
                    // The selected tab index is the ordinal of the current MediaTab, so tab order
                    // must follow the enum order.
                    Tabs.TabRow(((MediaTab) coms2.getValue()).ordinal(), null, ((ThemeColors) composer.consume(colorsLocal)).primary, AppThemeKt.contentColor(composer), null, null, ComposableLambdas.composableLambda(1874681625, new ChatPanelContent(coms2, 5), composer), composer, 1572864);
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
                    // State must hold a Boolean here: true shows the loading label, false the save
                    // label.
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        groupKey = 666447369;
                        stringRes = "common.loading";
                    } else {
                        groupKey = 666448166;
                        stringRes = "common.save";
                    }
                    Texts.Text(ComposeUtilsKt.groupString(composer, groupKey, stringRes, composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
