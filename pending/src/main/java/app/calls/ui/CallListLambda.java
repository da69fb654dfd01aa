package app.calls.ui;

import text.TextStyle;

import app.data.model.Chat;
import app.data.model.User;

import material.ThemeColors;
import material.ThemeColorsLocal;
import app.call.ui.TextKt;
import material.Typography;
import material.TypographyLocal;

import runtime.State;
import runtime.MutableState;
import runtime.ComposerEmpty;
import runtime.ComposeLayoutInfo;
import runtime.Composer;
import runtime.ComposerKt;

import callui.RefreshLambda;

import avatar.ComposeUtils;

import app.flow.Alignment;
import ui.AlignmentVertical;
import app.flow.Modifier;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;

import base.Unit;

import graphics.Color;

import com.selvatix.app.EssApp;

import java.util.List;

import layout.Arrangement;
import layout.BoxKt;
import layout.MeasurePolicyBox;
import layout.PaddingValues;
import layout.RowKt;
import layout.SpacerKt;

import measure.MeasurePolicy;

import node.ComposeNodeFactory;
import node.ComposeSetter;
import node.ComposeUiNode;
import node.NodeSetters;

import functions.Continuation;
import functions.ThreeArgAction;

import app.coroutines.ContextScope;

import lang.Intrinsics;

import lazy.StateHolder;

import composeutil.ComposeUtilsKt;

import font.FontStyleSpec;

import theme.ContentColorKt;

import units.UnitConversionKt;

import strings.TextUtils;

import lists.CheckScreenKt;

import app.chat.screens.AppScreens;

/**
 * Slot lambda with two roles chosen by variant. For variant 0, first, second and third hold the
 * app, the click continuation and the coroutine scope; firstState holds the call list and
 * secondState the filter string. For the other variant they hold the avatar name, the title and a
 * nullable Chat; firstState holds a nullable User and secondState the list whose size feeds the
 * member counts.
 */
public final class CallListLambda implements ThreeArgAction {
    // 0 renders the call list body, otherwise the profile header item
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState firstState;
    public final MutableState secondState;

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
                Intrinsics.checkNotNullParameter("padding", paddingValues);
                // Same changed-flag scheme. Padding is compared only when the caller left bits 2
                // and 4 clear. The body is skipped only when bits 2 and 16 are set, bit 1 is clear
                // and the composer allows skipping.
                if ((((changedFlags & 6) == 0 ? (composer.changed(paddingValues) ? 4 : 2) | changedFlags : changedFlags) & 19) != 18 || !composer.getSkipping()) {
                    State state = this.firstState;
                    // An empty list shows a centered message instead of the column. The two
                    // branches use distinct group keys, so switching between them replaces the
                    // content.
                    if (((List) state.getValue()).isEmpty()) {
                        composer.startReplaceGroup(1014472311);
                        ModifierChain boxModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, paddingValues);
                        MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.center, false);
                        int keyHash = composer.compoundKeyHash;
                        ComposeLayoutInfo localMap = composer.currentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, boxModifier);
                        ComposeUiNode.companion.getClass();
                        ComposeNodeFactory composeNodeFactory = NodeSetters.constructor;
                        composer.startReusableNode();
                        // A node is created only while inserting. On recomposition the existing
                        // node is reused and only its properties are reapplied.
                        if (composer.inserting) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.set(composer, boxPolicy, NodeSetters.setMeasurePolicy);
                        ComposerKt.set(composer, localMap, NodeSetters.setLocalMap);
                        ComposeSetter composeSetter = NodeSetters.setCompositeKeyHash;
                        // The key hash is written on insert or when the remembered one differs,
                        // which avoids a redundant write on every pass.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            ComposeUtilsKt.updateCompositeKeyHash(keyHash, composer, keyHash, composeSetter);
                        }
                        ComposerKt.set(composer, materialized, NodeSetters.setModifier);
                        // The "missed" filter gets its own empty text; any other filter value,
                        // null included, uses the general one.
                        if (Intrinsics.areEqual((String) this.secondState.getValue(), "missed")) {
                            message = ComposeUtilsKt.groupedString(composer, 279411249, "calls.emptyMissed", composer, false);
                        } else {
                            message = ComposeUtilsKt.groupedString(composer, 279412139, "calls.empty", composer, false);
                        }
                        long messageColor = Color.withAlpha(0.5f, ((ThemeColors) composer.consume(ThemeColorsLocal.current)).onSurface);
                        TextKt.text(message, null, messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        // end(true) closes the box node opened by startReusableNode, then
                        // end(false) closes the replace group.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1014910713);
                        ModifierChain listModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b, paddingValues);
                        composer.startReplaceGroup(1972403741);
                        EssApp essApp = (EssApp) this.first;
                        boolean appChanged = composer.changedInstance(essApp);
                        Continuation onClick = (Continuation) this.second;
                        boolean clickChanged = appChanged | composer.changed(onClick);
                        ContextScope contextScope = (ContextScope) this.third;
                        boolean changed = clickChanged | composer.changedInstance(contextScope);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            // Receives the State holder rather than its current list, and the
                            // holder is not one of the keys. A new list alone therefore does not
                            // rebuild this lambda.
                            remembered = new RefreshLambda(state, essApp, onClick, contextScope, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Continuation content = (Continuation) remembered;
                        composer.end(false);
                        CheckScreenKt.lazyColumn(listModifier, null, null, false, null, null, null, false, content, composer, 0, 254);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                StateHolder stateHolder = (StateHolder) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", stateHolder);
                // Skipped only when bit 16 is set, bit 1 is clear and the composer allows
                // skipping.
                if ((changedFlags2 & 17) != 16 || !composer2.getSkipping()) {
                    Modifier modifier = Modifier.INSTANCE;
                    ModifierChain rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 16, 20);
                    AlignmentVertical alignmentVertical = Alignment.centerVertically;
                    MeasurePolicyBox rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, alignmentVertical, composer2, 48);
                    int keyHash2 = composer2.compoundKeyHash;
                    ComposeLayoutInfo localMap2 = composer2.currentCompositionLocalMap();
                    ModifierChain materialized2 = ModifierMaterializer.materialize(composer2, rowModifier);
                    ComposeUiNode.companion.getClass();
                    ComposeNodeFactory composeNodeFactory2 = NodeSetters.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeNodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    ComposerKt.set(composer2, rowPolicy, NodeSetters.setMeasurePolicy);
                    ComposerKt.set(composer2, localMap2, NodeSetters.setLocalMap);
                    ComposeSetter composeSetter2 = NodeSetters.setCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposeUtilsKt.updateCompositeKeyHash(keyHash2, composer2, keyHash2, composeSetter2);
                    }
                    ComposerKt.set(composer2, materialized2, NodeSetters.setModifier);
                    String name = (String) this.first;
                    String title = (String) this.second;
                    ComposeUtils.avatar(name, title, 96, null, false, composer2, 384, 24);
                    SpacerKt.spacer(composer2, androidx.compose.foundation.layout.c_2.f(modifier, 12));
                    TextStyle titleStyle = ((Typography) composer2.consume(TypographyLocal.current)).titleStyle;
                    TextKt.text(title, null, 0L, 0L, null, FontStyleSpec.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 196608, 0, 65502);
                    State userState = this.firstState;
                    User user = (User) userState.getValue();
                    // A missing user or a null or blank username hides the @username line.
                    if (user != null) {
                        username = user.username;
                        if (username == null || TextUtils.isBlank(username)) {
                            username = null;
                        }
                    } else {
                        username = null;
                    }
                    // Each optional line sits in its own replace group, so showing or hiding it
                    // does not shift the groups after it.
                    composer2.startReplaceGroup(-186087055);
                    if (username != null) {
                        TextKt.text("@".concat(username), null, Color.withAlpha(0.55f, ((ThemeColors) composer2.consume(ThemeColorsLocal.current)).onSurface), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    }
                    composer2.end(false);
                    Chat chat = (Chat) this.third;
                    // The chat handle appears only for a non-null chat with a non-blank username
                    // whose type is not "dm". Direct chats show only the user's handle above.
                    if (chat == null || (handle = chat.username) == null || TextUtils.isBlank(handle) || Intrinsics.areEqual(chat.type, "dm")) {
                        handle = null;
                    }
                    composer2.startReplaceGroup(-186080221);
                    if (handle != null) {
                        TextKt.text("@".concat(handle), null, ContentColorKt.secondaryTextColor(composer2), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                    }
                    composer2.end(false);
                    SpacerKt.spacer(composer2, androidx.compose.foundation.layout.c_2.f(modifier, 4));
                    String chatType = chat != null ? chat.type : null;
                    User peer = (User) userState.getValue();
                    // Counts come from the list size, so an empty list reads as 0 members or
                    // subscribers.
                    int size = ((List) this.secondState.getValue()).size();
                    composer2.startReplaceGroup(1082451521);
                    // String switch in hash form: each hash check is followed by equals, so only
                    // an exact "dm", "group" or "channel" gets a subtitle. Null and any other type
                    // get an empty string, and every fallback uses the same group key.
                    if (chatType != null) {
                        int hashCode = chatType.hashCode();
                        if (hashCode != 3209) {
                            if (hashCode != 98629247) {
                                if (hashCode == 738950403 && chatType.equals("channel")) {
                                    composer2.startReplaceGroup(1073043626);
                                    subtitle = AppScreens.formatStringRes("profile.subscribers", new Object[]{Integer.valueOf(size)}, composer2, 6);
                                    composer2.end(false);
                                } else {
                                    composer2.startReplaceGroup(-1095332518);
                                    composer2.end(false);
                                    subtitle = "";
                                }
                            } else if (chatType.equals("group")) {
                                composer2.startReplaceGroup(1073041830);
                                subtitle = AppScreens.formatStringRes("profile.members", new Object[]{Integer.valueOf(size)}, composer2, 6);
                                composer2.end(false);
                            } else {
                                composer2.startReplaceGroup(-1095332518);
                                composer2.end(false);
                                subtitle = "";
                            }
                        } else if (chatType.equals("dm")) {
                            composer2.startReplaceGroup(1073038800);
                            // Online only when the peer's isOnline is TRUE. A missing peer or a
                            // null or FALSE flag shows the recently text.
                            boolean online = false;
                            if (peer != null) {
                                if (Intrinsics.areEqual(peer.isOnline, Boolean.TRUE)) {
                                    online = true;
                                }
                            }
                            if (online) {
                                subtitle = ComposeUtilsKt.groupedString(composer2, 1073039640, "presence.online", composer2, false);
                            } else {
                                subtitle = ComposeUtilsKt.groupedString(composer2, 1073040474, "presence.recently", composer2, false);
                            }
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-1095332518);
                            composer2.end(false);
                            subtitle = "";
                        }
                    } else {
                        composer2.startReplaceGroup(-1095332518);
                        composer2.end(false);
                        subtitle = "";
                    }
                    composer2.end(false);
                    // The subtitle is drawn even when it is empty.
                    TextKt.text(subtitle, null, ContentColorKt.secondaryTextColor(composer2), UnitConversionKt.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131058);
                    // Closes the row node opened by startReusableNode.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
