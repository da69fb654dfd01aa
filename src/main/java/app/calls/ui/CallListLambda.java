/*
 * Supplies composable content for two places, picked by variant: the body of the calls screen and
 * a profile header item. The three untyped fields and two states mean different things in each
 * form, so the constructor's caller must pass types that match the variant. The body shows a
 * centered empty-state message when the list state is empty; otherwise it shows a LazyColumn whose
 * item builder is remembered from the app, handler, scope and list state. The header lays out an
 * avatar, a title, optional handles and a subtitle based on chat type. Both forms emit their box
 * or row node by hand: start a reusable node, create or reuse it, set measure policy, locals, key
 * hash and modifier, draw the children, then end the node.
 */
package app.calls.ui;

import androidx.compose.ui.text.TextStyle;

import app.data.model.Chat;
import app.data.model.User;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.ui.compose.bridges.Material3Bridge;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.ui.compose.bridges.RuntimeBridge;

import app.calls.ui.RefreshLambda;

import app.ui.compose.ComposeUtils;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui.compose.bridges.GraphicsBridge;

import com.selvatix.app.EssApp;

import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import app.ui.compose.bridges.LayoutBridge;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.text.font.FontWeight;

import app.ui.theme.ContentColorKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.text.StringsKt;

import app.chat.screens.AppScreens;

public final class CallListLambda implements Function3 {
    // 0 renders the call list body, otherwise the profile header item
    public final int variant;
    /**
     * Body form: the EssApp. Header form: the name string given to the avatar.
     */
    public final Object first;
    /**
     * Body form: the click handler Function1. Header form: the title string shown in semi-bold and
     * given to the avatar.
     */
    public final Object second;
    /**
     * Body form: the CoroutineScope. Header form: a nullable Chat that controls the handle and the
     * subtitle.
     */
    public final Object third;
    /**
     * Body form: the list of call rows, whose emptiness picks the layout. Header form: the
     * nullable User that supplies the username and online status.
     */
    public final MutableState firstState;
    /**
     * Body form: the filter string compared with "missed". Header form: a list whose size fills
     * the members or subscribers count.
     */
    public final MutableState secondState;

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * Shared by the empty-state box and the list, each of which pads it with the incoming padding
     * values.
     */
    private static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Alignment CENTER = Alignment.Companion.getCenter();
    private static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();
    private static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();
    /**
     * Node factory and setters, applied in the order used below each time a layout node is emitted
     * by hand.
     */
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    private static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();

    /**
     * Stores the arguments without checks; types that do not match the chosen variant surface as
     * ClassCastException when invoke runs.
     */
    public CallListLambda(Object obj, Object obj2, Object obj3, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String handle;
        String message;
        String subtitle;
        String username;
        switch (this.variant) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // The padding must be non-null; a null value throws before anything is drawn.
                checkNotNullParameter("padding", paddingValues);
                // If the caller left the padding bits (mask 6) unset, the composer sets 4 for
                // changed or 2 for unchanged. Skipping needs bits 2 and 16 set and bit 1 clear
                // under mask 19. So flags 0 with unchanged padding give 2, which is not 18, and
                // the body is drawn.
                if ((((changedFlags & 6) == 0 ? (composer.changed(paddingValues) ? 4 : 2) | changedFlags : changedFlags) & 19) != 18 || !composer.getSkipping()) {
                    State state = this.firstState;
                    // Reading the list state here makes the body recompose when the list changes
                    // between empty and non-empty; each branch has its own keyed group.
                    if (((List) state.getValue()).isEmpty()) {
                        composer.startReplaceGroup(1014472311);
                        Modifier boxModifier = PaddingKt.padding(FILL_MAX_SIZE, paddingValues);
                        // Centers the message inside the padded full-size box without passing
                        // minimum constraints on to it.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(CENTER, false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeNodeFactory = CONSTRUCTOR;
                        // Creates the box node on first insertion and otherwise reuses the
                        // existing one, then applies measure policy, composition locals, key hash
                        // and modifier; the endNode further down must close it.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeBridge.set(composer, boxPolicy, SET_MEASURE_POLICY);
                        RuntimeBridge.set(composer, localMap, SET_LOCAL_MAP);
                        Function2 composeSetter = SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only when inserting or when it differs from the
                        // remembered value, which avoids a node update on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            updateCompositeKeyHash(keyHash, composer, keyHash, composeSetter);
                        }
                        RuntimeBridge.set(composer, materialized, SET_MODIFIER);
                        // Only the exact filter "missed" selects calls.emptyMissed; any other
                        // value, null included, selects calls.empty.
                        if (Intrinsics.areEqual((String) this.secondState.getValue(), "missed")) {
                            message = groupedString(composer, 279411249, "calls.emptyMissed", composer, false);
                        } else {
                            message = groupedString(composer, 279412139, "calls.empty", composer, false);
                        }
                        // The message uses the theme's onSurface color at half alpha.
                        long messageColor = withAlpha(0.5f, Material3Bridge.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())));
                        Material3Bridge.Text(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1014910713);
                        Modifier listModifier = PaddingKt.padding(FILL_MAX_SIZE, paddingValues);
                        composer.startReplaceGroup(1972403741);
                        EssApp essApp = (EssApp) this.first;
                        boolean appChanged = composer.changedInstance(essApp);
                        Function1 onClick = (Function1) this.second;
                        boolean clickChanged = appChanged | composer.changed(onClick);
                        CoroutineScope contextScope = (CoroutineScope) this.third;
                        boolean changed = clickChanged | composer.changedInstance(contextScope);
                        Object remembered = composer.rememberedValue();
                        // The list builder is rebuilt on first composition, when the app or scope
                        // instance changes, or when the handler is unequal; the list state is
                        // captured inside the builder.
                        if (changed || remembered == EMPTY) {
                            remembered = new RefreshLambda(state, essApp, onClick, contextScope, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 content = (Function1) remembered;
                        composer.endReplaceGroup();
                        // Fills the padded area with a lazy column whose items come from the
                        // remembered builder.
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, content, composer, 0, 254);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope stateHolder = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                checkNotNullParameter("$this$item", stateHolder);
                // Only the force bit (1) and the 16 bit are tested: skipping needs exactly 16
                // under mask 17 and a skipping composer, and the item scope itself is not
                // compared.
                if ((changedFlags2 & 17) != 16 || !composer2.getSkipping()) {
                    Modifier.Companion modifier = Modifier.Companion;
                    // A full-width row padded through LayoutBridge with 16 and 20, with children
                    // placed from the start and centered vertically.
                    Modifier rowModifier = LayoutBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16, 20);
                    Alignment.Vertical alignmentVertical = CENTER_VERTICALLY;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ARRANGE_START, alignmentVertical, composer2, 48);
                    int keyHash2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory2 = CONSTRUCTOR;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    RuntimeBridge.set(composer2, rowPolicy, SET_MEASURE_POLICY);
                    RuntimeBridge.set(composer2, localMap2, SET_LOCAL_MAP);
                    Function2 composeSetter2 = SET_COMPOSITE_KEY_HASH;
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        updateCompositeKeyHash(keyHash2, composer2, keyHash2, composeSetter2);
                    }
                    RuntimeBridge.set(composer2, materialized2, SET_MODIFIER);
                    String name = (String) this.first;
                    String title = (String) this.second;
                    // The avatar receives the name and title strings and a size of 96.
                    ComposeUtils.InitialsAvatar(name, title, 96, null, false, composer2, 384, 24);
                    spacer(composer2, LayoutBridge.height(modifier, 12));
                    TextStyle titleStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                    Material3Bridge.Text(title, null, 0L, 0L, null, SEMI_BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608, 0, 65502);
                    State userState = this.firstState;
                    User user = (User) userState.getValue();
                    if (user != null) {
                        username = user.username;
                        // A missing user, a null username or a blank one such as "  " all suppress
                        // the line; otherwise it shows as @username at 55% alpha of onSurface.
                        if (username == null || StringsKt.isBlank(username)) {
                            username = null;
                        }
                    } else {
                        username = null;
                    }
                    // The keyed groups around each optional line keep their slots stable whether
                    // or not the text is emitted.
                    composer2.startReplaceGroup(-186087055);
                    if (username != null) {
                        Material3Bridge.Text("@".concat(username), null, withAlpha(0.55f, Material3Bridge.onSurface((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()))), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    }
                    composer2.endReplaceGroup();
                    Chat chat = (Chat) this.third;
                    // The chat handle appears only for a non-null chat with a non-blank username
                    // whose type is not "dm": a group named team shows @team, and a direct chat
                    // shows nothing.
                    if (chat == null || (handle = chat.username) == null || StringsKt.isBlank(handle) || Intrinsics.areEqual(chat.type, "dm")) {
                        handle = null;
                    }
                    composer2.startReplaceGroup(-186080221);
                    if (handle != null) {
                        Material3Bridge.Text("@".concat(handle), null, ContentColorKt.secondaryTextColor(composer2), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    }
                    composer2.endReplaceGroup();
                    spacer(composer2, LayoutBridge.height(modifier, 4));
                    String chatType = chat != null ? chat.type : null;
                    User peer = (User) userState.getValue();
                    // The list size is read for every chat type but appears only in the channel
                    // and group texts.
                    int size = ((List) this.secondState.getValue()).size();
                    composer2.startReplaceGroup(1082451521);
                    if (chatType != null) {
                        // Dispatches on the string's hash first and confirms with equals, so a
                        // colliding hash still falls through to the empty subtitle; 3209, 98629247
                        // and 738950403 pair with "dm", "group" and "channel".
                        int hashCode = chatType.hashCode();
                        if (hashCode != 3209) {
                            if (hashCode != 98629247) {
                                if (hashCode == 738950403 && chatType.equals("channel")) {
                                    composer2.startReplaceGroup(1073043626);
                                    // A channel with a list size of 3 gets profile.subscribers
                                    // formatted with 3, and a group gets profile.members with the
                                    // same count.
                                    subtitle = AppScreens.formatStringRes("profile.subscribers", new Object[]{Integer.valueOf(size)}, composer2, 6);
                                    composer2.endReplaceGroup();
                                } else {
                                    composer2.startReplaceGroup(-1095332518);
                                    composer2.endReplaceGroup();
                                    subtitle = "";
                                }
                            } else if (chatType.equals("group")) {
                                composer2.startReplaceGroup(1073041830);
                                subtitle = AppScreens.formatStringRes("profile.members", new Object[]{Integer.valueOf(size)}, composer2, 6);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(-1095332518);
                                composer2.endReplaceGroup();
                                subtitle = "";
                            }
                        } else if (chatType.equals("dm")) {
                            composer2.startReplaceGroup(1073038800);
                            boolean online = false;
                            if (peer != null) {
                                if (Intrinsics.areEqual(peer.isOnline, Boolean.TRUE)) {
                                    online = true;
                                }
                            }
                            if (online) {
                                subtitle = groupedString(composer2, 1073039640, "presence.online", composer2, false);
                            } else {
                                subtitle = groupedString(composer2, 1073040474, "presence.recently", composer2, false);
                            }
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1095332518);
                            composer2.endReplaceGroup();
                            subtitle = "";
                        }
                    } else {
                        // An unknown or null type gives an empty subtitle, and every such path
                        // uses the same group key.
                        composer2.startReplaceGroup(-1095332518);
                        composer2.endReplaceGroup();
                        subtitle = "";
                    }
                    composer2.endReplaceGroup();
                    // The subtitle is drawn at 14 sp in the secondary text color and is emitted
                    // even when it is empty.
                    Material3Bridge.Text(subtitle, null, ContentColorKt.secondaryTextColor(composer2), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    // Closes the row node opened above.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    private static void checkNotNullParameter(String name, Object value) {
        // Swaps the arguments into Intrinsics' (value, name) order; a null value throws with the
        // parameter name in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    private static String groupedString(Composer composer, int key, String id, Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // Records the hash so the next comparison above matches, then applies it to the current
        // node through the setter.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** color.copy(alpha = alpha). */
    private static long withAlpha(float alpha, long color) {
        // Returns the packed color with its alpha replaced; the callers here use 0.5 and 0.55.
        return GraphicsBridge.copy(color, alpha);
    }

    /** Spacer(modifier). */
    private static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
