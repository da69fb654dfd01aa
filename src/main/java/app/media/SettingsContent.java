/*
 * Supplies two Compose content lambdas for a settings screen, chosen by classId. Variant 0 draws a
 * lazy list item holding one row of call, video and sound buttons for a Chat. Variant 1 draws the
 * rows of a settings group: profile, notifications, privacy, data, appearance and language. The
 * two constructors store differently typed objects in the same Object fields, and invoke casts
 * them back according to classId. Click actions are kept in the composer's remembered slots so the
 * same action objects survive recomposition, and several vector icons are built on first use and
 * cached in static fields.
 */
package app.media;

import app.auth.ui.FilterToggleAction;
import app.chat.screens.AppScreens;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;
import app.data.model.Chat;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import app.ui.compose.bridges.GraphicsBridge;
import app.navigation.tabs.SoundToggleAction;
import app.onboarding.FlagSetter;
import app.session.ConfigHolder;
import app.session.ThemeMode;
import app.ui.compose.ComposeUtils;

import app.ui.compose.bridges.LayoutBridge;
import androidx.compose.foundation.layout.SizeKt;

import app.ui.theme.ContentColorKt;

import app.ui.compose.bridges.RuntimeBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import profile.StringComparators;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.selvatix.app.EssApp;

/**
 * Acts as a Function3 whose three arguments are the receiver scope, the Composer and an int of
 * flags, matching a composable lambda with a scope receiver; invoke always returns Unit.INSTANCE.
 */
public final class SettingsContent implements Function3 {
    /**
     * Chooses the body in invoke: 0 runs the chat action row and any other value runs the settings
     * group. The constructor that ran fixes it.
     */
    public final int classId;
    /**
     * The Object fields hold a different type per classId (see the constructors), so every read in
     * invoke casts. If classId and the stored types disagree, the cast throws ClassCastException.
     */
    public final Object app;
    public final Object nameState;
    public final Object onClick;
    public final Object owner;
    /**
     * Variant 0 hands this to SoundToggleAction, and variant 1 hands it to the notifications row
     * action.
     */
    public final MutableState pageState;
    public final Object session;
    public final Object themeState;
    /**
     * Variant 0 hands this to both LaunchCoroutineAction instances, and variant 1 hands it to the
     * profile row action.
     */
    public final MutableState uiState;

    /** Library statics that the compiled code read as fields (Java reaches them through getters). */
    private static final Object EMPTY = Composer.Companion.getEmpty();
    /**
     * Vertical alignment for the children of the variant 0 Row.
     */
    private static final Alignment.Vertical ALIGN_TOP = Alignment.Companion.getTop();
    private static final Arrangement.Horizontal ARRANGE_START = Arrangement.INSTANCE.getStart();
    /**
     * Factory passed to composer.createNode when the Row node is inserted for the first time.
     */
    private static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    /**
     * These setters are applied to the Row node in this order: measure policy, composition locals,
     * key hash, then modifier.
     */
    private static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SET_LOCAL_MAP = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SET_COMPOSITE_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /** The path fill type and default fill of material icons. */
    private static final int DefaultFillType = VectorKt.getDefaultFillType();
    /**
     * Every icon path built in this class is filled with this colour.
     */
    private static final long BLACK = ColorKt.Color(0xFF000000L);

    /** Material icons built here once and kept (Filled.NotificationsOff, DarkMode and Language). */
    private static ImageVector notificationsOffIcon;
    private static ImageVector darkModeIcon;
    private static ImageVector languageIcon;

    /**
     * Builds the classId 1 variant, the settings group. Parameters are stored in a different order
     * from the fields: the third to eighth go to owner, app, themeState, nameState, session and
     * onClick. invoke later reads them as the privacy target, the data target, the ThemeMode
     * state, the appearance target, the ConfigHolder state and the language target.
     */
    public SettingsContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.classId = 1;
        this.uiState = mutableState;
        this.pageState = mutableState2;
        this.owner = mutableState3;
        this.app = mutableState4;
        this.themeState = mutableState5;
        this.nameState = mutableState6;
        this.session = mutableState7;
        this.onClick = mutableState8;
    }

    /**
     * Builds the classId 0 variant, the call, video and sound row. Here owner is the CoroutineScope,
     * app the EssApp, themeState and nameState plain strings, session the Chat and onClick the
     * Function0.
     */
    public SettingsContent(CoroutineScope contextScope, EssApp essApp, String str, String str2, Chat chat, Function0 callback, MutableState mutableState, MutableState mutableState2) {
        // Only uiState and pageState stay MutableState here; the other six fields take the plain
        // arguments.
        this.classId = 0;
        this.owner = contextScope;
        this.app = essApp;
        this.themeState = str;
        this.nameState = str2;
        this.session = chat;
        this.onClick = callback;
        this.uiState = mutableState;
        this.pageState = mutableState2;
    }

    /**
     * Runs the body chosen by classId. Each branch first rejects a null receiver. It then returns
     * early through skipToGroupEnd when the flag test holds and the composer reports that it may
     * skip, so the previous output stays on screen.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                LazyItemScope stateHolder = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Fails at once if the LazyItemScope receiver is null; the name is given for the
                // error message.
                checkNotNullParameter("$this$item", stateHolder);
                // The skip is taken only when both the flag test and composer.getSkipping() are
                // true; otherwise the whole row is emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Modifier.Companion is the empty modifier. It is the base for the Row's modifier,
                // each weighted child and the spacer below.
                Modifier modifier = Modifier.Companion;
                // fillMaxWidth comes before the LayoutBridge padding, so the padding is applied
                // inside the full-width box.
                Modifier paddedModifier = LayoutBridge.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 16, 0.0f, 2);
                Arrangement.Horizontal horizontalArrangement = ARRANGE_START;
                // Measure policy for a Row whose children are spaced by LayoutBridge.spacedBy(10)
                // and aligned to the top.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(10), ALIGN_TOP, composer, 6);
                // The compound key hash is read before the node starts so it can be compared with
                // the hash remembered in the node's slot.
                int i = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                // Resolves any composed modifiers against this composer before the modifier is set
                // on the node.
                Modifier materialize = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 composeNodeFactory = CONSTRUCTOR;
                // startNode has to come before createNode or useNode, and it is paired with the
                // endNode after the three buttons. Everything emitted in between becomes a child
                // of the Row.
                composer.startNode();
                // Inserting is true on first composition, when a new node is built with the
                // factory; on recomposition the existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(composeNodeFactory);
                } else {
                    composer.useNode();
                }
                RuntimeBridge.set(composer, rowMeasurePolicy, SET_MEASURE_POLICY);
                RuntimeBridge.set(composer, currentCompositionLocalMap, SET_LOCAL_MAP);
                Function2 composeSetter = SET_COMPOSITE_KEY_HASH;
                // The key hash is written only when the node is new or the remembered hash
                // differs. For example, a remembered 42 against a current 43 stores 43 and applies
                // it to the node.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                    updateNodeIndex(i, composer, i, composeSetter);
                }
                RuntimeBridge.set(composer, materialize, SET_MODIFIER);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                // Call button: the icon comes from the material library and the label from
                // AppScreens.stringRes.
                ImageVector callIcon = getCallIcon();
                String callLabel = AppScreens.stringRes("profile.call", composer);
                // All three buttons get weight 1, so they split the row's free width equally, a
                // third each.
                Modifier callModifier = weight(rowScopeInstance, modifier);
                // This group key keeps the call action's remembered slot apart from the video and
                // sound slots.
                composer.startReplaceableGroup(-186050133);
                Chat chat = (Chat) this.session;
                // Uses | rather than || so all six comparisons run even after one of them reports
                // a change.
                boolean changed = composer.changedInstance((CoroutineScope) this.owner) | composer.changedInstance((EssApp) this.app) | composer.changed((String) this.themeState) | composer.changed((String) this.nameState) | composer.changedInstance(chat) | composer.changed((Function0) this.onClick);
                Object rememberedValue = composer.rememberedValue();
                // A new action is made when any of the six inputs changed or the slot still holds
                // EMPTY, as on first composition. Otherwise the stored action is passed again, so
                // SettingsItem keeps getting the same Function0 instance.
                if (changed || rememberedValue == EMPTY) {
                    // The last argument is 0 here and 1 for the video action below; all other
                    // arguments are the same.
                    rememberedValue = new LaunchCoroutineAction((CoroutineScope) this.owner, (Function0) this.onClick, (EssApp) this.app, (String) this.themeState, (String) this.nameState, chat, this.uiState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceableGroup();
                StringComparators.SettingsItem(callIcon, callLabel, callModifier, (Function0) rememberedValue, composer, 0);
                // The video icon comes from StringComparators, not the material library.
                ImageVector videoIcon = StringComparators.getVideoIcon();
                String videoLabel = AppScreens.stringRes("profile.video", composer);
                Modifier videoModifier = weight(rowScopeInstance, modifier);
                // Separate group key, so the video action is remembered in its own slot.
                composer.startReplaceableGroup(-186024149);
                Chat chat2 = (Chat) this.session;
                boolean changed2 = composer.changedInstance((CoroutineScope) this.owner) | composer.changedInstance((EssApp) this.app) | composer.changed((String) this.themeState) | composer.changed((String) this.nameState) | composer.changedInstance(chat2) | composer.changed((Function0) this.onClick);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == EMPTY) {
                    rememberedValue2 = new LaunchCoroutineAction((CoroutineScope) this.owner, (Function0) this.onClick, (EssApp) this.app, (String) this.themeState, (String) this.nameState, chat2, this.uiState, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                composer.endReplaceableGroup();
                StringComparators.SettingsItem(videoIcon, videoLabel, videoModifier, (Function0) rememberedValue2, composer, 0);
                ImageVector notificationsIcon;
                // Comparing with Boolean.TRUE treats a null muted like false, so only an explicit
                // true shows the crossed-out icon.
                if (Intrinsics.areEqual(((Chat) this.session).muted, Boolean.TRUE)) {
                    // Read from the static cache, which stays null until the first muted chat is
                    // drawn.
                    notificationsIcon = notificationsOffIcon;
                    // Build the icon once and cache it
                    if (notificationsIcon == null) {
                        ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.NotificationsOff", false);
                        int fillType = DefaultFillType;
                        SolidColor fill = GraphicsBridge.solidColor(BLACK);
                        // Three subpaths, each ended by close(), are filled together with the
                        // black fill.
                        PathBuilder path = new PathBuilder();
                        path.moveTo(20.0f, 18.69f);
                        path.lineTo(7.84f, 6.14f);
                        path.lineTo(5.27f, 3.49f);
                        path.lineTo(4.0f, 4.76f);
                        path.lineToRelative(2.8f, 2.8f);
                        path.verticalLineToRelative(0.01f);
                        path.curveToRelative(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f);
                        path.verticalLineToRelative(5.0f);
                        path.lineToRelative(-2.0f, 2.0f);
                        path.verticalLineToRelative(1.0f);
                        path.horizontalLineToRelative(13.73f);
                        path.lineToRelative(2.0f, 2.0f);
                        path.lineTo(21.0f, 19.72f);
                        path.lineToRelative(-1.0f, -1.03f);
                        path.close();
                        path.moveTo(12.0f, 22.0f);
                        path.curveToRelative(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(18.0f, 14.68f);
                        path.lineTo(18.0f, 11.0f);
                        path.curveToRelative(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f);
                        path.lineTo(13.5f, 4.0f);
                        path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f);
                        path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f);
                        path.verticalLineToRelative(0.68f);
                        path.curveToRelative(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f);
                        path.curveToRelative(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f);
                        path.horizontalLineToRelative(-0.01f);
                        path.curveToRelative(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f);
                        path.curveToRelative(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f);
                        path.curveToRelative(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f);
                        path.lineTo(18.0f, 14.68f);
                        path.close();
                        // The path goes into the builder, and the built vector is stored in the
                        // static field so later compositions skip this block.
                        GraphicsBridge.addPath(builder, path.getNodes(), fill);
                        notificationsIcon = builder.build();
                        notificationsOffIcon = notificationsIcon;
                    }
                } else {
                    // Unmuted chats use the library's Notifications icon, which this class does
                    // not cache.
                    notificationsIcon = getNotificationsIcon();
                }
                String soundLabel = AppScreens.stringRes("profile.sound", composer);
                Modifier soundModifier = weight(rowScopeInstance, modifier);
                composer.startReplaceableGroup(-185996353);
                Chat chat3 = (Chat) this.session;
                // Only four inputs are compared: nameState and onClick are left out because
                // SoundToggleAction does not receive them.
                boolean changed3 = composer.changedInstance((CoroutineScope) this.owner) | composer.changedInstance((EssApp) this.app) | composer.changed((String) this.themeState) | composer.changedInstance(chat3);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == EMPTY) {
                    // pageState goes to the sound action, while uiState went to the call and video
                    // actions.
                    rememberedValue3 = new SoundToggleAction((CoroutineScope) this.owner, (EssApp) this.app, (String) this.themeState, chat3, this.pageState);
                    composer.updateRememberedValue(rememberedValue3);
                }
                composer.endReplaceableGroup();
                StringComparators.SettingsItem(notificationsIcon, soundLabel, soundModifier, (Function0) rememberedValue3, composer, 0);
                // Closes the Row node opened by startNode; the three SettingsItem calls above
                // became its children.
                composer.endNode();
                // The spacer is emitted after endNode, so it sits next to the Row inside the item
                // rather than inside the Row. Its height is LayoutBridge.height with 16.
                Spacer(composer, LayoutBridge.height(modifier, 16));
                return Unit.INSTANCE;
            // Any classId other than 0 draws the settings group rows on the ColumnScope receiver
            // of SettingsGroup.
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Fails at once if the ColumnScope receiver is null.
                checkNotNullParameter("$this$SettingsGroup", columnScope);
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The person icon is cached in a static field of AppScreens, so any code that
                // reads AppScreens.personIcon sees the same vector.
                ImageVector personIcon = AppScreens.personIcon;
                // Build the icon once and cache it
                if (personIcon == null) {
                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.Person", false);
                    int fillType = DefaultFillType;
                    SolidColor fill = GraphicsBridge.solidColor(BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(12.0f, 12.0f);
                    path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                    path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                    path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                    path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                    path.close();
                    path.moveTo(12.0f, 14.0f);
                    path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                    path.close();
                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                    // The chained assignment stores the new icon in AppScreens and in the local in
                    // one step.
                    personIcon = AppScreens.personIcon = builder.build();
                }
                // Each row gets an icon colour built from a literal colour value; the profile and
                // notifications rows use the same one.
                long Color = ColorKt.Color(4293212469L);
                String stringRes = AppScreens.stringRes("settings.myProfile", composer2);
                // Every action in this branch is created only when its slot holds EMPTY. It is
                // therefore built on first composition and reused afterwards, and a later change
                // in the captured state object does not rebuild it.
                composer2.startReplaceableGroup(1181191124);
                MutableState mutableState = this.uiState;
                Object rememberedValue4 = composer2.rememberedValue();
                if (rememberedValue4 == EMPTY) {
                    // FilterToggleAction gets the profile state with selector 28; the
                    // notifications row uses the same class with 29.
                    rememberedValue4 = new FilterToggleAction(mutableState, 28);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                composer2.endReplaceableGroup();
                // The fifth argument is null here and for the next three rows. The appearance and
                // language rows pass their current value text instead.
                ComposeUtils.ToggleRow(personIcon, Color, stringRes, (Function0) rememberedValue4, null, false, composer2, 3120, 48);
                // Library icon, read fresh on each composition as in the unmuted sound button.
                ImageVector notificationsIcon2 = getNotificationsIcon();
                long Color2 = ColorKt.Color(4293212469L);
                String stringRes2 = AppScreens.stringRes("settings.notifications", composer2);
                composer2.startReplaceableGroup(1181199610);
                MutableState mutableState2 = this.pageState;
                Object rememberedValue5 = composer2.rememberedValue();
                if (rememberedValue5 == EMPTY) {
                    rememberedValue5 = new FilterToggleAction(mutableState2, 29);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                composer2.endReplaceableGroup();
                ComposeUtils.ToggleRow(notificationsIcon2, Color2, stringRes2, (Function0) rememberedValue5, null, false, composer2, 3120, 48);
                // The lock icon is cached in AppScreens like the person icon and is built only
                // when that field is null.
                ImageVector lockIcon = AppScreens.lockIcon;
                if (lockIcon == null) {
                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.Lock", false);
                    int fillType = DefaultFillType;
                    SolidColor fill = GraphicsBridge.solidColor(BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(18.0f, 8.0f);
                    path.horizontalLineToRelative(-1.0f);
                    path.lineTo(17.0f, 6.0f);
                    path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                    path.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f);
                    path.verticalLineToRelative(2.0f);
                    path.lineTo(6.0f, 8.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(10.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(12.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.lineTo(20.0f, 10.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    path.moveTo(12.0f, 17.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                    path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
                    path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                    path.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
                    path.close();
                    path.moveTo(15.1f, 8.0f);
                    path.lineTo(8.9f, 8.0f);
                    path.lineTo(8.9f, 6.0f);
                    path.curveToRelative(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                    path.curveToRelative(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                    path.verticalLineToRelative(2.0f);
                    path.close();
                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                    lockIcon = AppScreens.lockIcon = builder.build();
                }
                long Color3 = ColorKt.Color(4285887861L);
                String stringRes3 = AppScreens.stringRes("settings.privacy", composer2);
                composer2.startReplaceableGroup(1181207796);
                // In this variant owner holds a MutableState, the privacy row's target. FlagSetter
                // selectors run from 0 to 3 across the privacy, data, appearance and language
                // rows.
                MutableState mutableState3 = (MutableState) this.owner;
                Object rememberedValue6 = composer2.rememberedValue();
                if (rememberedValue6 == EMPTY) {
                    rememberedValue6 = new FlagSetter(mutableState3, 0);
                    composer2.updateRememberedValue(rememberedValue6);
                }
                composer2.endReplaceableGroup();
                ComposeUtils.ToggleRow(lockIcon, Color3, stringRes3, (Function0) rememberedValue6, null, false, composer2, 3120, 48);
                // The folder icon is cached in AppScreens as well.
                ImageVector folderIcon = AppScreens.folderIcon;
                if (folderIcon == null) {
                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.Folder", false);
                    int fillType = DefaultFillType;
                    SolidColor fill = GraphicsBridge.solidColor(BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(10.0f, 4.0f);
                    path.horizontalLineTo(4.0f);
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    path.lineTo(2.0f, 18.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.verticalLineTo(8.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.horizontalLineToRelative(-8.0f);
                    path.lineToRelative(-2.0f, -2.0f);
                    path.close();
                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                    folderIcon = builder.build();
                    AppScreens.folderIcon = folderIcon;
                }
                long Color4 = ColorKt.Color(4282622023L);
                String stringRes4 = AppScreens.stringRes("settings.data", composer2);
                composer2.startReplaceableGroup(1181215761);
                // In this variant app holds a MutableState, passed to the data row's FlagSetter.
                MutableState mutableState4 = (MutableState) this.app;
                Object rememberedValue7 = composer2.rememberedValue();
                if (rememberedValue7 == EMPTY) {
                    rememberedValue7 = new FlagSetter(mutableState4, 1);
                    composer2.updateRememberedValue(rememberedValue7);
                }
                composer2.endReplaceableGroup();
                ComposeUtils.ToggleRow(folderIcon, Color4, stringRes4, (Function0) rememberedValue7, null, false, composer2, 3120, 48);
                // The dark mode and language icons are cached in this class's own statics, unlike
                // the person, lock and folder icons kept in AppScreens.
                ImageVector darkModeIcon = SettingsContent.darkModeIcon;
                if (darkModeIcon == null) {
                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.DarkMode", false);
                    int fillType = DefaultFillType;
                    SolidColor fill = GraphicsBridge.solidColor(BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(12.0f, 3.0f);
                    path.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                    path.reflectiveCurveToRelative(4.03f, 9.0f, 9.0f, 9.0f);
                    path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f);
                    path.curveToRelative(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f);
                    path.curveToRelative(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f);
                    path.curveToRelative(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f);
                    path.curveToRelative(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f);
                    path.curveTo(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f);
                    path.lineTo(12.0f, 3.0f);
                    path.close();
                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                    darkModeIcon = builder.build();
                    SettingsContent.darkModeIcon = darkModeIcon;
                }
                // The appearance row is tinted with the content colour from ContentColorKt instead
                // of a literal colour.
                long contentColor = ContentColorKt.contentColor(composer2);
                String stringRes5 = AppScreens.stringRes("settings.appearance", composer2);
                // themeState holds a ThemeMode here. Reading the MutableState value during
                // composition makes a theme change recompose this group.
                ThemeMode themeMode = (ThemeMode) ((MutableState) this.themeState).getValue();
                // Opens the group that wraps the label choice. It is closed inside
                // endAndRemembered below, not by a matching call here.
                composer2.startReplaceableGroup(-26252521);
                // Ordinals 0, 1 and 2 map to the light, dark and pink label keys. For example, a
                // ThemeMode with ordinal 1 yields AppScreens.stringRes of appearance.dark inside
                // group 1442727441.
                int ordinal = themeMode.ordinal();
                String str;
                if (ordinal == 0) {
                    str = stringResourceKeyed(composer2, 1442726066, "appearance.light", composer2, false);
                } else if (ordinal == 1) {
                    str = stringResourceKeyed(composer2, 1442727441, "appearance.dark", composer2, false);
                } else {
                    // Any other ordinal opens and immediately closes an empty group, then throws
                    // NoWhenBranchMatchedException.
                    if (ordinal != 2) {
                        composer2.startReplaceableGroup(1442725005);
                        composer2.endReplaceableGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    str = stringResourceKeyed(composer2, 1442728785, "appearance.pink", composer2, false);
                }
                // Closes the theme group and opens the next one
                Object rememberedValue8 = endAndRemembered(composer2, false, 1181225138);
                // As in the earlier rows, the FlagSetter is made only when the slot is EMPTY. The
                // endReplaceableGroup that follows closes the group opened inside
                // endAndRemembered.
                if (rememberedValue8 == EMPTY) {
                    rememberedValue8 = new FlagSetter((MutableState) this.nameState, 2);
                    composer2.updateRememberedValue(rememberedValue8);
                }
                composer2.endReplaceableGroup();
                // The resolved theme label is the fifth argument, so the row shows the current
                // mode next to its title.
                ComposeUtils.ToggleRow(darkModeIcon, contentColor, stringRes5, (Function0) rememberedValue8, str, false, composer2, 3072, 32);
                // Built on first use and then read from the static field.
                ImageVector languageIcon = SettingsContent.languageIcon;
                if (languageIcon == null) {
                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.Language", false);
                    int fillType = DefaultFillType;
                    SolidColor fill = GraphicsBridge.solidColor(BLACK);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(11.99f, 2.0f);
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    path.close();
                    path.moveTo(18.92f, 8.0f);
                    path.horizontalLineToRelative(-2.95f);
                    path.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                    path.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                    path.close();
                    path.moveTo(12.0f, 4.04f);
                    path.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                    path.horizontalLineToRelative(-3.82f);
                    path.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                    path.close();
                    path.moveTo(4.26f, 14.0f);
                    path.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                    path.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f);
                    path.horizontalLineToRelative(3.38f);
                    path.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                    path.curveToRelative(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f);
                    path.lineTo(4.26f, 14.0f);
                    path.close();
                    path.moveTo(5.08f, 16.0f);
                    path.horizontalLineToRelative(2.95f);
                    path.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                    path.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                    path.close();
                    path.moveTo(8.03f, 8.0f);
                    path.lineTo(5.08f, 8.0f);
                    path.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                    path.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                    path.close();
                    path.moveTo(12.0f, 19.96f);
                    path.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                    path.horizontalLineToRelative(3.82f);
                    path.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                    path.close();
                    path.moveTo(14.34f, 14.0f);
                    path.lineTo(9.66f, 14.0f);
                    path.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                    path.curveToRelative(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f);
                    path.horizontalLineToRelative(4.68f);
                    path.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                    path.curveToRelative(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f);
                    path.close();
                    path.moveTo(14.59f, 19.56f);
                    path.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                    path.horizontalLineToRelative(2.95f);
                    path.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                    path.close();
                    path.moveTo(16.36f, 14.0f);
                    path.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                    path.curveToRelative(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f);
                    path.horizontalLineToRelative(3.38f);
                    path.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                    path.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f);
                    path.horizontalLineToRelative(-3.38f);
                    path.close();
                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                    languageIcon = builder.build();
                    SettingsContent.languageIcon = languageIcon;
                }
                // Literal colour for the language row's icon.
                long Color5 = ColorKt.Color(4287505578L);
                String stringRes6 = AppScreens.stringRes("settings.language", composer2);
                // In this variant session holds a ConfigHolder state, and its language field
                // becomes the row's value text.
                String str2 = ((ConfigHolder) ((MutableState) this.session).getValue()).language;
                composer2.startReplaceableGroup(1181234677);
                // In this variant onClick holds a MutableState, which becomes the target of
                // FlagSetter selector 3.
                MutableState mutableState5 = (MutableState) this.onClick;
                Object rememberedValue9 = composer2.rememberedValue();
                if (rememberedValue9 == EMPTY) {
                    rememberedValue9 = new FlagSetter(mutableState5, 3);
                    composer2.updateRememberedValue(rememberedValue9);
                }
                composer2.endReplaceableGroup();
                // The language row passes the config language where the appearance row passes its
                // theme label, and its trailing ints differ from those of the other rows.
                ComposeUtils.ToggleRow(languageIcon, Color5, stringRes6, (Function0) rememberedValue9, str2, false, composer2, 199728, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the name first as the call sites do, then hands the pair to Intrinsics, which takes the
     * value first.
     */
    private static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void updateNodeIndex(int hash, Composer composer, int hash2, Function2 setter) {
        // Remembers hash first, so the comparison at the call site sees it on the next
        // composition, then applies hash2 to the node through the setter. The only caller passes
        // the same value for both.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** The project string for id, looked up inside a replaceable group with the given key. */
    private static String stringResourceKeyed(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // Wraps the lookup in its own group under key, so each theme branch occupies a distinct
        // group. At each call site both Composer arguments are the same object.
        composer.startReplaceableGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceableGroup();
        return text;
    }

    /** Ends the current replaceable group, starts the next one with key and returns its remembered slot. */
    private static Object endAndRemembered(Composer composer, boolean unused, int key) {
        // Must be called with a group open, here the theme group. The caller has to close the
        // group opened here after using the returned slot.
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(key);
        return composer.rememberedValue();
    }

    /** Modifier.weight(1f) in a Row. */
    private static Modifier weight(RowScopeInstance scope, Modifier modifier) {
        // The true argument is the fill flag, so the child takes its whole weighted share of the
        // row.
        return scope.weight(modifier, 1.0F, true);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        // Used once, for the gap below the variant 0 row.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Icons.Filled.Call and Icons.Filled.Notifications. */
    private static ImageVector getCallIcon() {
        // Read from the material library on each call; this class keeps no copy.
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /**
     * Used for the unmuted sound button and for the notifications settings row.
     */
    private static ImageVector getNotificationsIcon() {
        return NotificationsKt.getNotifications(Icons.Filled.INSTANCE);
    }
}
