package app.compose.lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import app.chat.screens.AppScreens;
import app.ui.compose.ComposeUtils;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The calls MultiFunctionLambda's compiled body makes with an explicit composer (composables, the
 * layout policies and the R8 outlines of Updater.set and of a grouped string lookup). Kotlin cannot
 * pass a composer to a composable itself, so its non-composable invoke reaches them through here.
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** ComposeUiNode's constructor and setters (the interface is internal to Kotlin callers). */
    public static final Function0<Object> Constructor = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Integer, Unit> SetCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Modifier, Unit> SetModifier = (Function2) ComposeUiNode.Companion.getSetModifier();

    /** The receiver of a Row's content (the library object is internal to Kotlin callers). */
    public static final RowScope RowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    /** The initials avatar (ComposeUtils.InitialsAvatar). */
    public static void avatar(String imageUrl, String name, int size, Modifier modifier, boolean showOnlineDot, Composer composer, int changed, int defaults) {
        ComposeUtils.InitialsAvatar(imageUrl, name, size, modifier, showOnlineDot, composer, changed, defaults);
    }

    /** Spacer(modifier). */
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** material3 Text(String, ...); Kotlin hands fontSize in boxed: a Long (packed) or a TextUnit. */
    public static void Text(String text, Modifier modifier, long color, Object fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        long size = fontSize instanceof Long ? (Long) fontSize : GraphicsBridge.textUnit(fontSize);
        Material3Bridge.Text(text, modifier, color, size, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /** composer.materializeModifier(modifier): the modifier a layout node takes. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The second half of Updater.set for the composite key hash. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    public static String stringInGroup(Composer composer, int key, String id, Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }
}
