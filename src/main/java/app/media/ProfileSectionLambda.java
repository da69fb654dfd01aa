/*
 * Draws three profile-screen pieces chosen by kind, with first and second holding different values
 * for each kind. Kind 0 is a lazy-list item that shows a section title: "profile.description" for
 * a channel chat or "profile.about" otherwise. The String in second reaches that title as a
 * composable built by ProfileItemRenderer. Kind 1 is a lazy-list item that shows a member or
 * subscriber count, taken as the size of the List held in the MutableState in second. Any other
 * kind is padding-aware content that emits a Column node by hand, holding a ListItem and a
 * full-width button whose remembered callback is a CacheResetAction built from the Context in
 * first and the MutableState in second.
 */
package app.media;

import androidx.compose.ui.text.TextStyle;

import app.data.model.Chat;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.compose.bridges.RuntimeBridge;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import android.content.Context;

import java.util.List;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.bridges.LayoutBridge;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.compose.bridges.GraphicsBridge;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.call.ui2.ChatPanelContent;
import profile.StringComparators;
import app.onboarding.SettingsComposables;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.chat.screens.AppScreens;
import app.onboarding.CacheResetAction;

public final class ProfileSectionLambda implements Function3 {
    public final int kind;
    /**
     * Kinds 0 and 1 read a Chat from here, which may be null; any other kind reads a Context.
     */
    public final Object first;
    /**
     * Holds a String for kind 0, a MutableState of a List for kind 1, and a MutableState for other
     * kinds; the casts throw if a caller mixes these up.
     */
    public final Object second;

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    private static final Arrangement.Vertical ARRANGE_TOP = Arrangement.INSTANCE.getTop();
    /**
     * These are the factory and setters ComposeUiNode exposes for emitting a layout node directly.
     * The default branch uses them in this order: node, measure policy, locals, key hash,
     * modifier.
     */
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    public ProfileSectionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                LazyItemScope stateHolder = (LazyItemScope) arg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                checkNotNullParameter("$this$item", stateHolder);
                // Only bits 0 and 4 are tested: 16 with bit 0 clear lets the item skip when the
                // composer allows it. The scope is checked for null but never compared.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Chat chat = (Chat) first;
                    int groupKey;
                    String label;
                    // A null chat counts as not a channel, so it gets "profile.about".
                    if (Intrinsics.areEqual(chat != null ? chat.type : null, "channel")) {
                        // The two branches use distinct group keys, so switching between a channel
                        // and another chat type replaces the group's content instead of reusing
                        // the other branch's slots.
                        groupKey = 1518362889;
                        label = "profile.description";
                    } else {
                        groupKey = 1518363843;
                        label = "profile.about";
                    }
                    StringComparators.SectionTitle(stringInGroup(composer, groupKey, label, composer, false), composableLambda(161914645, new ProfileItemRenderer((String) second, 1), composer), composer, 48);
                }
                return unit;
            case 1:
                LazyItemScope stateHolder2 = (LazyItemScope) arg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                checkNotNullParameter("$this$item", stateHolder2);
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Chat chat2 = (Chat) first;
                    // As in kind 0, a null chat is treated as not a channel and gets the members
                    // text.
                    boolean isChannel = Intrinsics.areEqual(chat2 != null ? chat2.type : null, "channel");
                    State mutableState2 = (MutableState) second;
                    String label;
                    if (isChannel) {
                        composer2.startReplaceableGroup(-174630606);
                        // A list of 3 gives formatStringRes("profile.subscribers", [3]). The size
                        // is read from the state's current value, so a change to that value
                        // recomposes this text.
                        String formatStringRes = AppScreens.formatStringRes("profile.subscribers", new Object[]{Integer.valueOf(((List) mutableState2.getValue()).size())}, composer2, 6);
                        composer2.endReplaceableGroup();
                        label = formatStringRes;
                    } else {
                        composer2.startReplaceableGroup(-174530538);
                        String formatStringRes2 = AppScreens.formatStringRes("profile.members", new Object[]{Integer.valueOf(((List) mutableState2.getValue()).size())}, composer2, 6);
                        composer2.endReplaceableGroup();
                        label = formatStringRes2;
                    }
                    // The inset comes from LayoutBridge with 20 and 8.
                    Modifier modifier = LayoutBridge.padding(Modifier.Companion, 20, 8);
                    TextStyle style = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    // The text uses bodySmall from the current typography and the theme's
                    // onSurface color copied at alpha 0.55.
                    Material3Bridge.Text(label, modifier, copyWithAlpha(0.55f, Material3Bridge.onSurface((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()))), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, 48, 0, 65528);
                }
                return unit;
            default:
                PaddingValues paddingValues = (PaddingValues) arg;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                checkNotNullParameter("padding", paddingValues);
                // The padding's bits (mask 6) are filled from the composer when unknown; the body
                // skips only when the bits under mask 19 read 18 and skipping is allowed.
                if ((((intValue3 & 6) == 0 ? intValue3 | (composer3.changed(paddingValues) ? 4 : 2) : intValue3) & 19) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The Column fills the size, is inset by the caller's padding, and is then
                    // padded again by LayoutBridge with 16.
                    Modifier contentModifier = LayoutBridge.padding(PaddingKt.padding(FILL_MAX_SIZE, paddingValues), 16);
                    Arrangement.Vertical boxAlignment = ARRANGE_TOP;
                    // Children are spaced by LayoutBridge.spacedBy(12) and centered horizontally;
                    // this measure policy is what makes the emitted node lay out as a column.
                    MeasurePolicy rememberBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(LayoutBridge.spacedBy(12), CENTER_HORIZONTALLY, composer3, 6);
                    // The key hash and locals are read from the enclosing composition before the
                    // node starts, and are written into the node below.
                    int compositeKeyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap currentLayoutInfo = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, contentModifier);
                    // Emit the layout node and apply its measure policy, locals, key hash and modifier
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory = CONSTRUCTOR;
                    // startReusableNode must be closed by endNode after the children. createNode
                    // is used only while inserting; otherwise the existing node is reused.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeNodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeBridge.set(composer3, rememberBoxMeasurePolicy, SET_MEASURE_POLICY);
                    RuntimeBridge.set(composer3, currentLayoutInfo, SET_LOCAL_MAP);
                    Function2 composeSetter = SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged node is left alone.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        updateCompositeKeyHash(compositeKeyHash, composer3, compositeKeyHash, composeSetter);
                    }
                    RuntimeBridge.set(composer3, materialized, SET_MODIFIER);
                    MutableState mutableState;
                    // The MutableState from second is captured here and again by the button
                    // callback below, so both use one state object.
                    Material3Bridge.ListItem((Function2) SettingsComposables.MediaCacheLambda, null, null, null, null, composableLambda(-859572274, new ChatPanelContent(mutableState = (MutableState) second, 7), composer3), null, 0.0f, 0.0f, composer3, 196614, 478);
                    PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
                    ButtonColors buttonColors = Material3Bridge.buttonColors(Material3Bridge.primary((ColorScheme) composer3.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0L, 0L, composer3, 0, 14);
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    composer3.startReplaceableGroup(861221779);
                    Context context = (Context) first;
                    boolean changed = composer3.changedInstance(context);
                    Object rememberedValue = composer3.rememberedValue();
                    Object empty = EMPTY;
                    // Only context is compared, so the callback built on first composition keeps
                    // the MutableState it captured until context changes.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new CacheResetAction(context, mutableState, 0);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback = (Function0) rememberedValue;
                    composer3.endReplaceableGroup();
                    ButtonKt.Button(callback, fillWidth, false, null, buttonColors, null, null, null, null, (Function3) SettingsComposables.ClearCacheLambda, composer3, 805306416, 492);
                    // Closes the node opened by startReusableNode; the ListItem and Button above
                    // are its children.
                    composer3.endNode();
                }
                return unit;
        }
    }

    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    private static String stringInGroup(Composer composer, int key, String id, Composer composer2, boolean unused) {
        composer.startReplaceableGroup(key);
        // At the only call site, composer and composer2 are the same object, so the lookup runs
        // inside the group just opened.
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceableGroup();
        return text;
    }

    @SuppressWarnings("unchecked")
    private static <T> T composableLambda(int key, Object block, Composer composer) {
        // Remembers the block under key, so recompositions get back the same lambda object with
        // its block updated.
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored first, so the comparison in the default branch sees it on the next
        // pass; only then is the setter applied to the current node.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** color.copy(alpha = alpha). */
    private static long copyWithAlpha(float alpha, long color) {
        return GraphicsBridge.copy(color, alpha);
    }
}
