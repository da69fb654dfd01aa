/*
 * Draws the call UI in Jetpack Compose from the call manager's state flow. CallScreen fills the
 * window while a call is active, and CallOverlay draws a slim clickable bar while the call is
 * minimized. Both read app.getCallManager().state through collectAsState, so each emission
 * recomposes them. Both end their restart group early, drawing nothing, when the phase or the
 * minimized flag rules them out. Every Row, Column and Box is emitted by hand: it opens a reusable
 * node, sets the measure policy, composition locals, key hash and modifier, and is closed by
 * endNode in nesting order. Button callbacks are remembered per app instance, and callStatusText
 * supplies the status line for both views.
 */
package app.call.ui2;

import androidx.compose.ui.text.TextStyle;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.core.AppServices;

import com.selvatix.app.EssApp;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import java.util.Arrays;

import org.webrtc.EglBase;

import app.call.CallStatus;
import app.call.CallUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.compose.bridges.FoundationBridge;
import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.LayoutBridge;
import app.ui.compose.bridges.Material3Bridge;
import app.ui.compose.bridges.RuntimeBridge;

import app.ui.theme.ContentColorKt;

import app.chat.screens.AppScreens;
import app.ui.ActionLambda;
import app.ui.AppActionLambda;
import app.auth.ui.StateUpdater;

/**
 * 通話 UI。Phase に応じて着信/発信/接続中/通話中/終了を描画する。
 */
public abstract class CallScreenKt {
    /**
     * オーバーレイ通話バー。通話が最小化されているときだけ表示する。
     */
    public static final void CallOverlay(int changed, Composer composer) {
        // The restart group key identifies this function's slots. Every exit path below ends the
        // group and hands a block to updateScope, so Compose can rerun this function alone when
        // state it read changes.
        composer.startRestartGroup(437173219);
        // The function has no parameters of its own, so skipping needs only that the caller forced
        // nothing (changed is 0) and that the composer allows skipping.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EssApp instance = EssApp.instance;
            EssApp app = AppServices.app();
            // Each getValue() read below subscribes this scope, so a new CallUiState from the
            // manager reruns the overlay.
            MutableState state = collectAsState(app.getCallManager().state, composer);
            // Idle and Ended draw no bar. The group is closed here and a recompose block is
            // registered before returning, so later state changes can still bring the bar back.
            if (((CallUiState) state.getValue()).phase == CallStatus.Idle || ((CallUiState) state.getValue()).phase == CallStatus.Ended) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new ActionLambda(changed, 4));
                }
                return;
            }
            // The bar appears only while the call is minimized. Otherwise CallScreen, which draws
            // whenever the phase is not Idle and the call is not minimized, shows the full view.
            if (!((CallUiState) state.getValue()).minimized) {
                ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.updateScope(new ActionLambda(changed, 7));
                }
                return;
            }
            Modifier.Companion companion = Modifier.Companion;
            // The bar spans the full width with a fixed background colour and a rectangle shape.
            Modifier background = FoundationBridge.background(SizeKt.fillMaxWidth(companion, 1.0F),
                    ColorKt.Color(4281648985L), RectangleShape);
            // The click handler is remembered in its own replace group. It is rebuilt only when
            // app is a different instance from the last composition or the slot is still empty, so
            // later recompositions pass the same lambda object.
            composer.startReplaceGroup(186567715);
            boolean changed2 = composer.changedInstance(app);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Empty;
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new AppActionLambda(app, 10);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBarClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The modifiers are chained in this order: background, then clickable, then status-bar
            // padding. As a result, the coloured, clickable area reaches under the status bar
            // while the row's content is pushed below it.
            Modifier clickable = composed(
                    clickable(background, false, null, onBarClick, 7), new InsetsPaddingFactory(3, 2));
            // 10 dp serves both as the second padding value and as the gap between the row's
            // children.
            float f = 10;
            Modifier padded = LayoutBridge.padding(clickable, 14, f);
            Alignment.Vertical centerVertically = CenterVertically;
            Arrangement.Horizontal start = ArrangementStart;
            // The row centres its children vertically and puts the shared 10 dp gap between the
            // text column and the two icon buttons.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(f), centerVertically, composer, 54);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = Constructor;
            // This is node emission. On the first composition, createNode builds a layout node
            // with Constructor. On later passes, useNode reuses the existing one, and the setters
            // below update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = SetMeasurePolicy;
            RuntimeBridge.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = SetResolvedCompositionLocals;
            RuntimeBridge.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = SetCompositeKeyHash;
            // The key hash is only reapplied when inserting or when the stored hash differs.
            // setCompositeKeyHash writes the new hash into the slot this check reads.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                setCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            Function2 setModifier = SetModifier;
            RuntimeBridge.set(composer, rowModifier, setModifier);
            // The weight is 1 with fill set, so the text column takes all the width the two icon
            // buttons leave over.
            Modifier weighted = weight(RowScopeInstance.INSTANCE, companion);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementTop, AlignmentStart, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            // The column node uses the same emission steps as the row above. The same Constructor
            // and setters are passed again.
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeBridge.set(composer, columnPolicy, setMeasurePolicy);
            RuntimeBridge.set(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                setCompositeKeyHash(hash2, composer, hash2, setKeyHash);
            }
            RuntimeBridge.set(composer, columnModifier, setModifier);
            composer.startReplaceGroup(2127834719);
            String peerName = ((CallUiState) state.getValue()).peerName;
            // A blank peer name (empty or whitespace only) falls back to the "call.call" string,
            // so a name of "  " shows that label instead.
            String title = StringsKt.isBlank(peerName) ? AppScreens.stringRes("call.call", composer) : peerName;
            composer.endReplaceGroup();
            long white = White;
            CompositionLocal localTypography = LocalTypography;
            // The title uses white with the titleMedium style read from LocalTypography through
            // composer.consume.
            Material3Bridge.Text(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((Typography) composer.consume(localTypography)).getTitleMedium(), composer, 384, 3072, 57338);
            // The status line comes from callStatusText. It is drawn at 90% alpha of white in the
            // bodySmall style.
            Material3Bridge.Text(callStatusText((CallUiState) state.getValue(), composer), null, withAlpha(0.9F, white), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((Typography) composer.consume(localTypography)).getBodySmall(), composer, 384, 3072, 57338);
            // This closes the text column, so the two icon buttons below become children of the
            // row.
            composer.endNode();
            composer.startReplaceGroup(-397612378);
            boolean changed3 = composer.changedInstance(app);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new AppActionLambda(app, 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onPanelClick = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // The icon content is a composable lambda remembered under a fixed key. It receives
            // the state object, so the icon can follow the latest CallUiState without rebuilding
            // the lambda.
            IconButtonKt.IconButton(onPanelClick, null, false, null, null,
                    rememberComposableLambda(-1359119004, new ChatPanelContent(state, 0), composer),
                    composer, 196608, 30);
            composer.startReplaceGroup(-397603614);
            boolean changed4 = composer.changedInstance(app);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new AppActionLambda(app, 12);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 onHangup = (Function0) rememberedValue3;
            composer.endReplaceGroup();
            // The hangup icon content is a shared lambda from CallIconLambdas, so it needs no
            // remember here.
            IconButtonKt.IconButton(onHangup, null, false, null, null, CallIconLambdas.hangupIconLambda, composer, 196608, 30);
            // This closes the row node opened for the bar.
            composer.endNode();
        }
        // The normal exit path also registers a recompose block with the same changed value.
        ScopeUpdateScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new ActionLambda(changed, 8));
        }
    }

    public static final void CallScreen(int changed, Composer composer) {
        // The restart group key identifies CallScreen's slots. The two early returns below end the
        // group themselves before leaving.
        composer.startRestartGroup(-2034975497);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EssApp instance = EssApp.instance;
            EssApp app = AppServices.app();
            MutableState state = collectAsState(app.getCallManager().state, composer);
            // The slot is read once. If it is empty, a composition-scoped coroutine scope is built
            // and its canceller is stored in that same slot. Otherwise the stored canceller is
            // reused, so the scope stays the same across recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Empty;
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) (rememberedValue == empty
                    ? rememberScope(currentCompositionContext(composer), composer)
                    : rememberedValue)).getCoroutineScope();
            // Idle draws nothing. The scope slot above is read before this check, so it exists in
            // every phase.
            if (((CallUiState) state.getValue()).phase == CallStatus.Idle) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new ActionLambda(changed, 9));
                }
                return;
            }
            // A minimized call hides the full view, except in the Incoming and Ended phases, which
            // stay full screen even while minimized.
            if (((CallUiState) state.getValue()).minimized && ((CallUiState) state.getValue()).phase != CallStatus.Incoming
                    && ((CallUiState) state.getValue()).phase != CallStatus.Ended) {
                ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.updateScope(new ActionLambda(changed, 6));
                }
                return;
            }
            // canMinimize is read on every composition. It decides both whether back is
            // intercepted and whether the minimize button is shown.
            boolean canMinimize = app.getCallManager().canMinimize();
            composer.startReplaceGroup(-1347981307);
            boolean changed2 = composer.changedInstance(app);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new AppActionLambda(app, 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onBack = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            // When canMinimize is false, the back handler is disabled and back presses go to the
            // next handler in the chain.
            backHandler(canMinimize, onBack, composer, 0);
            // The status text is computed once, before layout, and used by the status Text in the
            // header below.
            String status = callStatusText((CallUiState) state.getValue(), composer);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMaxSize = FillWholeMaxSize;
            // The dark background covers the whole window. After it, system-bars padding (kind 3)
            // keeps every child clear of the status and navigation bars.
            Modifier background = composed(
                    FoundationBridge.background(fillMaxSize, ColorKt.Color(4279113249L), RectangleShape),
                    new InsetsPaddingFactory(3, 3));
            Alignment topStart = TopStart;
            // The Box is aligned at TopStart and stacks its children. The video views are emitted
            // first, so the control column draws over them.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = SetMeasurePolicy;
            RuntimeBridge.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = SetResolvedCompositionLocals;
            RuntimeBridge.set(composer, localMap, setLocalMap);
            Function2 setKeyHash = SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                setCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            Function2 setModifier = SetModifier;
            RuntimeBridge.set(composer, boxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(599085905);
            // Video surfaces appear only when kind equals "video" exactly; areEqual is a
            // case-sensitive string comparison.
            if (Intrinsics.areEqual(((CallUiState) state.getValue()).kind, "video")) {
                composer.startReplaceGroup(599086339);
                Object rememberedContext = composer.rememberedValue();
                // The EGL context is read only while this slot is empty and kept afterwards. null
                // is stored when the manager has no EglBase, and that null then reaches both
                // renderer factories.
                if (rememberedContext == empty) {
                    EglBase eglBase = app.getCallManager().eglBase;
                    if (eglBase != null) {
                        rememberedContext = eglBase.getEglBaseContext();
                    } else {
                        rememberedContext = null;
                    }
                    composer.updateRememberedValue(rememberedContext);
                }
                EglBase.Context context = (EglBase.Context) rememberedContext;
                composer.endReplaceGroup();
                composer.startReplaceGroup(599089566);
                // The remote-view factory (tag 0) is rebuilt only when the context instance
                // changes. The local preview uses tag 1 below.
                boolean changed3 = composer.changedInstance(context);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new VideoRendererFactory(context, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 remoteFactory = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(599101163);
                // The update callback is keyed on the State object itself, not its value. It is
                // reused across emissions and reads the current value when AndroidView runs it.
                boolean changed4 = composer.changed(state);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new StateUpdater(state, 5);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 remoteUpdate = (Function1) rememberedValue4;
                composer.endReplaceGroup();
                // This is the full-size remote view. AndroidView calls the factory once when the
                // view is created, then runs update after it and again whenever state read inside
                // update changes.
                AndroidView(remoteFactory, fillMaxSize, remoteUpdate, composer, 48);
                composer.startReplaceGroup(599105156);
                boolean changed5 = composer.changedInstance(context);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new VideoRendererFactory(context, 1);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function1 localFactory = (Function1) rememberedValue5;
                composer.endReplaceGroup();
                // The preview is placed at the top end of the Box. Mask 9 is 1 + 8, so start and
                // bottom are zeroed, leaving 56 dp on top and 16 dp at the end. The view is then
                // sized 120 wide by 160 tall.
                Modifier previewModifier = size(padding$default(boxScope.align(companion,
                        TopEnd), 0.0F, 56, 16, 0.0F, 9), 120, 160);
                composer.startReplaceGroup(599122026);
                boolean changed6 = composer.changed(state);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == empty) {
                    rememberedValue6 = new StateUpdater(state, 6);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function1 localUpdate = (Function1) rememberedValue6;
                composer.endReplaceGroup();
                // The local preview is emitted after the remote view, so it sits on top of it in
                // the Box.
                AndroidView(localFactory, previewModifier, localUpdate, composer, 0);
            }
            composer.endReplaceGroup();
            float spacing = 12;
            // The control column fills the Box with padding values 24 and 12. The 12 is also
            // reused for the spacer under the top bar.
            Modifier columnPadding = LayoutBridge.padding(fillMaxSize, 24, spacing);
            Alignment.Horizontal centerHorizontally = CenterHorizontally;
            // SpaceBetween pins the header to the top and the 16 dp spacer to the bottom, and
            // places the button row between them.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpaceBetween, centerHorizontally, composer, 54);
            int hash2 = composer.getCompoundKeyHash();
            State uiState = state;
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeBridge.set(composer, columnPolicy, setMeasurePolicy);
            RuntimeBridge.set(composer, localMap2, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                setCompositeKeyHash(hash2, composer, hash2, setKeyHash);
            }
            RuntimeBridge.set(composer, columnModifier, setModifier);
            // The header column has no modifier and centres its children horizontally.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(ArrangementTop, centerHorizontally, composer, 48);
            int hash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeBridge.set(composer, headerPolicy, setMeasurePolicy);
            RuntimeBridge.set(composer, localMap3, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                setCompositeKeyHash(hash3, composer, hash3, setKeyHash);
            }
            RuntimeBridge.set(composer, headerModifier, setModifier);
            // The top bar takes the full width, so the minimize button can align to CenterStart
            // inside it.
            Modifier topBar = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy topBarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hash4 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier topBarModifier = ComposedModifierKt.materializeModifier(composer, topBar);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeBridge.set(composer, topBarPolicy, setMeasurePolicy);
            RuntimeBridge.set(composer, localMap4, setLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                setCompositeKeyHash(hash4, composer, hash4, setKeyHash);
            }
            RuntimeBridge.set(composer, topBarModifier, setModifier);
            composer.startReplaceGroup(-629228501);
            // The minimize button appears only when canMinimize is true, the same flag that
            // enables the back handler.
            if (canMinimize) {
                composer.startReplaceGroup(-629226027);
                boolean changed7 = composer.changedInstance(app);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == empty) {
                    rememberedValue7 = new AppActionLambda(app, 8);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 onMinimize = (Function0) rememberedValue7;
                composer.endReplaceGroup();
                IconButtonKt.IconButton(onMinimize, boxScope.align(companion, CenterStart), false, null, null,
                        CallIconLambdas.minimizeIconLambda, composer, 196608, 28);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // This adds 12 dp between the top bar and the peer name.
            Spacer(composer, LayoutBridge.height(companion, spacing));
            String peerName = ((CallUiState) uiState.getValue()).peerName;
            TextStyle headline = ((Typography) composer.consume(LocalTypography)).getHeadlineSmall();
            long white = White;
            // The peer name is drawn as is, in the headlineSmall style. Unlike the overlay, there
            // is no fallback for a blank name.
            Material3Bridge.Text(peerName, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline,
                    composer, 384, 0, 65530);
            // The status text is drawn at 70% alpha of white.
            Material3Bridge.Text(status, null, withAlpha(0.7F, white), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 384, 0, 131066);
            String error = ((CallUiState) uiState.getValue()).error;
            composer.startReplaceGroup(1648095488);
            // The error line appears only when error is non-null, in the theme's danger colour.
            if (error != null) {
                Material3Bridge.Text(error, null, ContentColorKt.dangerColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131066);
            }
            composer.endReplaceGroup();
            composer.endNode();
            CallStatus phase = ((CallUiState) uiState.getValue()).phase;
            // Incoming shows reject and accept buttons. Every other phase that reaches this point
            // gets the in-call controls; Idle never gets here because of the early return.
            switch (phase) {
                case Incoming:
                    {
                        // Each branch has its own replace group key, so switching between Incoming
                        // and the other phases replaces the whole button row rather than reusing
                        // its slots.
                        composer.startReplaceGroup(-566829050);
                        // The reject and accept buttons are 48 dp apart and aligned to the top.
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(48), Top,
                                composer, 6);
                        int hash5 = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        RuntimeBridge.set(composer, buttonRowPolicy, setMeasurePolicy);
                        RuntimeBridge.set(composer, localMap5, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                            setCompositeKeyHash(hash5, composer, hash5, setKeyHash);
                        }
                        RuntimeBridge.set(composer, buttonRowModifier, setModifier);
                        composer.startReplaceGroup(1648104668);
                        boolean changedReject = composer.changedInstance(app);
                        Object rememberedReject = composer.rememberedValue();
                        if (changedReject || rememberedReject == empty) {
                            // The reject callback is rebuilt only when app changes or the slot is
                            // empty.
                            rememberedReject = new AppActionLambda(app, 9);
                            composer.updateRememberedValue(rememberedReject);
                        }
                        Function0 onReject = (Function0) rememberedReject;
                        composer.endReplaceGroup();
                        // Defaults mask 48 is 0x10 plus 0x20, so CallActionButton falls back to a
                        // White tint and a 72 dp size.
                        CallActionButton(onReject, ContentColorKt.dangerColor(composer), CallIcons.callEnd(),
                                AppScreens.stringRes("call.reject", composer), 0L, 0.0F, composer, 0, 48);
                        composer.startReplaceGroup(1648114713);
                        // The non-short-circuit | makes sure both changedInstance calls run on
                        // every pass. Each call consumes a slot, so skipping the second would
                        // shift the slot layout. The callback is rebuilt when either scope or app
                        // changes.
                        boolean changedAccept = composer.changedInstance(scope) | composer.changedInstance(app);
                        Object rememberedAccept = composer.rememberedValue();
                        if (changedAccept || rememberedAccept == empty) {
                            rememberedAccept = new ActionJobStarter(scope, app, 0);
                            composer.updateRememberedValue(rememberedAccept);
                        }
                        Function0 onAccept = (Function0) rememberedAccept;
                        composer.endReplaceGroup();
                        // The accept button passes changed bits 48 for its colour argument, and
                        // defaults mask 48 again gives a White tint and a 72 dp size.
                        CallActionButton(onAccept, ColorKt.Color(4281648985L), CallIcons.call(),
                                AppScreens.stringRes("call.accept", composer), 0L, 0.0F, composer, 48, 48);
                        composer.endNode();
                        composer.endReplaceGroup();
                        break;
                    }
                default:
                    {
                        composer.startReplaceGroup(-565938761);
                        // The in-call controls are 18 dp apart and vertically centred.
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(LayoutBridge.spacedBy(18),
                                CenterVertically, composer, 54);
                        int hash5 = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        RuntimeBridge.set(composer, buttonRowPolicy, setMeasurePolicy);
                        RuntimeBridge.set(composer, localMap5, setLocalMap);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                            setCompositeKeyHash(hash5, composer, hash5, setKeyHash);
                        }
                        RuntimeBridge.set(composer, buttonRowModifier, setModifier);
                        composer.startReplaceGroup(1648135992);
                        boolean changedMute = composer.changedInstance(app);
                        Object rememberedMute = composer.rememberedValue();
                        if (changedMute || rememberedMute == empty) {
                            rememberedMute = new AppActionLambda(app, 13);
                            composer.updateRememberedValue(rememberedMute);
                        }
                        Function0 onMute = (Function0) rememberedMute;
                        composer.endReplaceGroup();
                        long muteBackground = withAlpha(0.16F, white);
                        // Only the icon follows the muted flag; the label stays the same
                        // "call.mute" string in both states.
                        ImageVector muteIcon = ((CallUiState) uiState.getValue()).muted ? CallIcons.micOff() : CallIcons.mic();
                        String muteLabel = AppScreens.stringRes("call.mute", composer);
                        float buttonSize = 64;
                        // Defaults mask 16 leaves the tint at White, while size 64 is passed
                        // explicitly. Changed value 196656 is 0x30000 plus 0x30, which sets both
                        // bits of the size and colour slots, so those two arguments are not
                        // compared.
                        CallActionButton(onMute, muteBackground, muteIcon, muteLabel, 0L, buttonSize, composer, 196656, 16);
                        composer.startReplaceGroup(1648148891);
                        boolean changedSpeaker = composer.changedInstance(app);
                        Object rememberedSpeaker = composer.rememberedValue();
                        if (changedSpeaker || rememberedSpeaker == empty) {
                            rememberedSpeaker = new AppActionLambda(app, 14);
                            composer.updateRememberedValue(rememberedSpeaker);
                        }
                        Function0 onSpeaker = (Function0) rememberedSpeaker;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1648151405);
                        long speakerBackground;
                        // With the speaker on, the background is the accent colour at 35% alpha
                        // and the tint is the accent colour. With it off, the background is white
                        // at 16% and the tint is white.
                        if (((CallUiState) uiState.getValue()).speaker) {
                            speakerBackground = withAlpha(0.35F, ContentColorKt.accentColor(composer));
                        } else {
                            speakerBackground = withAlpha(0.16F, white);
                        }
                        composer.endReplaceGroup();
                        // アイコンは初回だけ組み立ててキャッシュする
                        ImageVector volumeUp = CallIcons.volumeUp;
                        // The vector is built the first time this branch runs, then stored in
                        // CallIcons.volumeUp, so later compositions skip the path building
                        // entirely.
                        if (volumeUp == null) {
                            ImageVector.Builder builder = GraphicsBridge.iconBuilder("AutoMirrored.Filled.VolumeUp", true);
                            int fillType = DefaultFillType;
                            SolidColor fill = GraphicsBridge.solidColor(Black);
                            PathBuilder path = new PathBuilder();
                            path.moveTo(3.0F, 9.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.lineToRelative(5.0F, 5.0F);
                            path.lineTo(12.0F, 4.0F);
                            path.lineTo(7.0F, 9.0F);
                            path.lineTo(3.0F, 9.0F);
                            path.close();
                            path.moveTo(16.5F, 12.0F);
                            path.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                            path.verticalLineToRelative(8.05F);
                            path.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                            path.close();
                            path.moveTo(14.0F, 3.23F);
                            path.verticalLineToRelative(2.06F);
                            path.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                            path.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
                            path.verticalLineToRelative(2.06F);
                            path.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                            path.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
                            path.close();
                            GraphicsBridge.addPath(builder, path.getNodes(), fill);
                            // The chained assignment fills both the shared cache field and the
                            // local used for this button.
                            volumeUp = CallIcons.volumeUp = builder.build();
                        }
                        String speakerLabel = AppScreens.stringRes("call.speaker", composer);
                        composer.startReplaceGroup(1648159301);
                        long speakerTint = ((CallUiState) uiState.getValue()).speaker ? ContentColorKt.accentColor(composer) : white;
                        composer.endReplaceGroup();
                        // Defaults mask 0 means both the tint and the 64 dp size are taken as
                        // passed.
                        CallActionButton(onSpeaker, speakerBackground, volumeUp, speakerLabel, speakerTint, buttonSize,
                                composer, 196608, 0);
                        composer.startReplaceGroup(1648164207);
                        // The camera toggle appears only for video calls, using the same kind
                        // check as the video surfaces.
                        if (Intrinsics.areEqual(((CallUiState) uiState.getValue()).kind, "video")) {
                            composer.startReplaceGroup(1648167450);
                            boolean changedCamera = composer.changedInstance(app);
                            Object rememberedCamera = composer.rememberedValue();
                            if (changedCamera || rememberedCamera == empty) {
                                rememberedCamera = new AppActionLambda(app, 15);
                                composer.updateRememberedValue(rememberedCamera);
                            }
                            Function0 onCamera = (Function0) rememberedCamera;
                            composer.endReplaceGroup();
                            long cameraBackground = withAlpha(0.16F, white);
                            ImageVector cameraIcon;
                            if (((CallUiState) uiState.getValue()).cameraOff) {
                                cameraIcon = CallIcons.videocamOff;
                                // The camera-off vector is cached like volumeUp. It is built on
                                // the first composition that shows the off state and then kept in
                                // CallIcons.videocamOff.
                                if (cameraIcon == null) {
                                    ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.VideocamOff", false);
                                    int fillType = DefaultFillType;
                                    SolidColor fill = GraphicsBridge.solidColor(Black);
                                    PathBuilder path = new PathBuilder();
                                    path.moveTo(21.0F, 6.5F);
                                    path.lineToRelative(-4.0F, 4.0F);
                                    path.verticalLineTo(7.0F);
                                    path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                                    path.horizontalLineTo(9.82F);
                                    path.lineTo(21.0F, 17.18F);
                                    path.verticalLineTo(6.5F);
                                    path.close();
                                    path.moveTo(3.27F, 2.0F);
                                    path.lineTo(2.0F, 3.27F);
                                    path.lineTo(4.73F, 6.0F);
                                    path.horizontalLineTo(4.0F);
                                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                                    path.verticalLineToRelative(10.0F);
                                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                                    path.horizontalLineToRelative(12.0F);
                                    path.curveToRelative(0.21F, 0.0F, 0.39F, -0.08F, 0.54F, -0.18F);
                                    path.lineTo(19.73F, 21.0F);
                                    path.lineTo(21.0F, 19.73F);
                                    path.lineTo(3.27F, 2.0F);
                                    path.close();
                                    GraphicsBridge.addPath(builder, path.getNodes(), fill);
                                    cameraIcon = builder.build();
                                    CallIcons.videocamOff = cameraIcon;
                                }
                            } else {
                                cameraIcon = CallIcons.videocam();
                            }
                            // Like mute, this button takes the default White tint (mask 16) and an
                            // explicit 64 dp size.
                            CallActionButton(onCamera, cameraBackground, cameraIcon, AppScreens.stringRes("call.camera", composer),
                                    0L, buttonSize, composer, 196656, 16);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1648182388);
                        boolean changedHangup = composer.changedInstance(app);
                        Object rememberedHangup = composer.rememberedValue();
                        if (changedHangup || rememberedHangup == empty) {
                            rememberedHangup = new AppActionLambda(app, 6);
                            composer.updateRememberedValue(rememberedHangup);
                        }
                        Function0 onHangup = (Function0) rememberedHangup;
                        composer.endReplaceGroup();
                        // Hangup passes 72 dp explicitly and uses the default White tint (mask 16)
                        // over the danger-colour background.
                        CallActionButton(onHangup, ContentColorKt.dangerColor(composer), CallIcons.callEnd(),
                                AppScreens.stringRes("call.hangup", composer), 0L, 72, composer, 196608, 16);
                        composer.endNode();
                        composer.endReplaceGroup();
                        break;
                    }
            }
            // This 16 dp spacer is the column's last child; SpaceBetween pushes it to the bottom
            // edge.
            Spacer(composer, LayoutBridge.height(companion, 16));
            // This closes the outer control column first; the next endNode closes the Box.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new ActionLambda(changed, 5));
        }
    }

    /**
     * 丸いアクションボタン。tint と size は defaults のビットが立っていれば既定値になる。
     */
    public static final void CallActionButton(Function0 function0, long j, ImageVector imageVector, String str, long j2, float f, Composer composer, int i, int i2) {
        // The restart group key identifies this button's slots, so the button can be rerun with
        // its own arguments.
        composer.startRestartGroup(1260697194);
        int i3;
        // Each parameter has a slot in the changed bits. When the caller left a slot at zero, the
        // argument is compared here: 4 marks the first argument as different and 2 as the same,
        // and each later slot uses the same pattern shifted up.
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.changed(j) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.changed(imageVector) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i3 |= composer.changed(str) ? 2048 : 1024;
        }
        // Bit 0x10 of the defaults mask means the tint was not supplied. Its slot is marked with
        // both bits set, so no comparison is made for it.
        int tintDefault = i2 & 0x10;
        if (tintDefault != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composer.changed(j2) ? 16384 : 8192;
        }
        // Bit 0x20 does the same for size: when it is set, f is not compared and 72 dp is used.
        int sizeDefault = i2 & 0x20;
        if (sizeDefault != 0) {
            i3 |= 0x30000;
        } else if ((0x30000 & i) == 0) {
            i3 |= composer.changed(f) ? 131072 : 65536;
        }
        // Skipping needs every slot's "same" bit set and bit 0 clear. With all six arguments
        // unchanged the bits are 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898, which matches.
        if ((0x12493 & i3) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are filled in only when the body runs. For example, reject passes mask 48
            // and so gets White and 72.
            if (tintDefault != 0) {
                j2 = White;
            }
            if (sizeDefault != 0) {
                f = 72;
            }
            // The circle shape together with the square size makes a round button of diameter f.
            Shape circle = CircleShape;
            // The button is sized f by f, with j as the container colour and j2 as the content
            // colour. The flags keep onClick's bits, move the colour's bits up six places, keep
            // the tint's bits and add a fixed value for the content lambda.
            Material3Bridge.FloatingActionButton(function0, size(Modifier.Companion, f), circle, j, j2, null, null,
                    rememberComposableLambda(562145448, new PlaceholderIconContent(imageVector, str, f, j2), composer),
                    composer, i3 & 0xe | 0xc00000 | i3 << 6 & 0x1c00 | i3 & 0xe000);
        }
        // The recompose block reruns the button with the original arguments and the original i and
        // i2. Because the defaults mask is kept, the defaults are resolved again on each rerun.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CallControlsContent(function0, j, imageVector, str, j2, f, i, i2));
        }
    }

    public static final String callStatusText(CallUiState callUiState, Composer composer) {
        String stringResource;
        // An outer replace group wraps every branch, and each branch opens its own inner group, so
        // the slots for one ordinal never collide with another's.
        composer.startReplaceGroup(-1621194010);
        // The text is chosen by the enum's ordinal, so reordering the CallStatus constants changes
        // which message each phase shows. Ordinals 1 to 5 are handled; any other ordinal returns
        // an empty string.
        int ordinal = callUiState.phase.ordinal();
        if (ordinal == 1) {
            stringResource = stringResource(composer, 1070562797, "call.outgoingRinging", composer, false);
        } else if (ordinal == 2) {
            stringResource = stringResource(composer, 1070564459, "calls.incomingCall", composer, false);
        } else if (ordinal == 3) {
            stringResource = stringResource(composer, 1070566120, "call.connecting", composer, false);
        } else if (ordinal == 4) {
            composer.startReplaceGroup(-1172133683);
            // While reconnecting, the "call.reconnecting" text replaces the timer.
            if (callUiState.reconnecting) {
                stringResource = AppScreens.stringRes("call.reconnecting", composer);
            } else {
                int i = callUiState.connectedElapsedSec;
                // A negative elapsed value is clamped to 0, so it shows as "0:00".
                if (i < 0) {
                    i = 0;
                }
                // The elapsed seconds are split into hours, minutes and seconds. For example, 3725
                // gives 1, 2 and 5 and shows "1:02:05", while 125 gives 0, 2 and 5 and shows
                // "2:05".
                int i2 = i / 3600;
                int i3 = i % 3600 / 60;
                int i4 = i % 60;
                // The hours field is dropped when it is zero. In both forms the leading field is
                // not zero-padded.
                if (i2 > 0) {
                    stringResource = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, 3));
                } else {
                    stringResource = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i4)}, 2));
                }
            }
            composer.endReplaceGroup();
        } else if (ordinal != 5) {
            // An empty group keeps the slot structure the same as the other branches before "" is
            // returned.
            composer.startReplaceGroup(-1171973942);
            composer.endReplaceGroup();
            stringResource = "";
        } else {
            composer.startReplaceGroup(-1172015728);
            // The error text, when present, takes the place of the "call.ended" string.
            stringResource = callUiState.error;
            if (stringResource == null) {
                stringResource = AppScreens.stringRes("call.ended", composer);
            }
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
        return stringResource;
    }

    /** Composer.Empty, ComposeUiNode's constructor and setters, and the layout and colour constants used above. */
    private static final Object Empty = Composer.Companion.getEmpty();
    /**
     * This constructor is passed to every createNode call in this file.
     */
    private static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    /**
     * These four setters are handed to RuntimeBridge.set or setCompositeKeyHash, in the same order
     * for every node.
     */
    private static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    private static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    private static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    private static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    private static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    private static final Alignment.Vertical Top = Alignment.Companion.getTop();
    private static final Alignment.Horizontal AlignmentStart = Alignment.Companion.getStart();
    private static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    private static final Alignment TopStart = Alignment.Companion.getTopStart();
    private static final Alignment TopEnd = Alignment.Companion.getTopEnd();
    private static final Alignment CenterStart = Alignment.Companion.getCenterStart();
    private static final Arrangement.Horizontal ArrangementStart = Arrangement.INSTANCE.getStart();
    private static final Arrangement.Vertical ArrangementTop = Arrangement.INSTANCE.getTop();
    private static final Arrangement.HorizontalOrVertical SpaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    /**
     * This one modifier instance is shared by the window background, the remote video view and the
     * control column's padding base.
     */
    private static final Modifier FillWholeMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
    private static final Shape RectangleShape = RectangleShapeKt.getRectangleShape();
    private static final Shape CircleShape = RoundedCornerShapeKt.getCircleShape();
    private static final CompositionLocal LocalTypography = TypographyKt.getLocalTypography();
    private static final int DefaultFillType = VectorKt.getDefaultFillType();
    /**
     * White and Black come from CallIcons. They feed the text colours, the alpha copies and the
     * icon path fills.
     */
    private static final long White = CallIcons.White;
    private static final long Black = CallIcons.Black;

    /** flow.collectAsState(): the State it returns is produceState's remembered MutableState. */
    private static MutableState collectAsState(StateFlow flow, Composer composer) {
        // The returned State is read repeatedly by both views. Each read inside a composition
        // subscribes the reading scope to later emissions.
        return (MutableState) SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** rememberCoroutineScope's remembered part: the canceller is stored in the current slot. */
    private static CompositionScopedCoroutineScopeCanceller rememberScope(CoroutineScope scope, Composer composer) {
        // This is called only when CallScreen found the slot empty. Storing the holder in that
        // slot is what makes the next rememberedValue read return it.
        CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(holder);
        return holder;
    }

    private static CoroutineScope currentCompositionContext(Composer composer) {
        // The scope is built from the composer's composition context, with no extra context
        // elements.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** The second half of Updater.set for the composite key hash. */
    private static void setCompositeKeyHash(int hash, Composer composer, int hash2, Function2 setter) {
        // The hash is stored first so the areEqual check on the next pass can skip reapplying it.
        // apply then runs the setter on the node currently being built.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), setter);
    }

    /** The project string for id, looked up inside a replace group with the given key. */
    private static String stringResource(Composer composer, int key, String id, Composer composer2, boolean unused) {
        // Each status passes its own key, so each string lookup sits in its own replace group.
        composer.startReplaceGroup(key);
        String text = AppScreens.stringRes(id, composer2);
        composer.endReplaceGroup();
        return text;
    }

    /** rememberComposableLambda(key, tracked = true, block) with the changed flags of its inline form. */
    private static Function2 rememberComposableLambda(int key, Object block, Composer composer) {
        // The key keeps the lambda's identity stable across recompositions, and tracked set to
        // true lets the lambda recompose when state it reads changes.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 takes enabled's default (true), bit 2 the label's (null). */
    private static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Function0 onClick, int mask) {
        // Mask 7 sets bits 1 and 2, so enabled becomes true and the label becomes null, whatever
        // the caller passed. The overlay bar relies on this.
        return FoundationBridge.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /**
     * The window-insets padding the call views take (the library's composed insets modifiers):
     * kind 2 keeps the minimized bar under the status bar, kind 3 keeps the full screen inside
     * the system bars.
     */
    private static final class InsetsPaddingFactory {
        final int kind;

        InsetsPaddingFactory(int arity, int kind) {
            this.kind = kind;
        }
    }

    /** modifier.then(the insets padding the factory names). */
    private static Modifier composed(Modifier modifier, InsetsPaddingFactory factory) {
        // Kind 2 gives status-bar padding, and any other kind gives system-bars padding.
        return factory.kind == 2 ? WindowInsetsPadding_androidKt.statusBarsPadding(modifier) : WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }

    /** Modifier.weight(1f) in a Row. */
    private static Modifier weight(RowScopeInstance scope, Modifier modifier) {
        // With fill set to true, the child is forced to take its whole weighted share rather than
        // only what it needs.
        return scope.weight(modifier, 1.0F, true);
    }

    /** color.copy(alpha = alpha). */
    private static long withAlpha(float alpha, long color) {
        // For example, withAlpha(0.16F, White) gives the translucent background behind the mute,
        // speaker and camera buttons.
        return GraphicsBridge.copy(color, alpha);
    }

    /** BackHandler(enabled, onBack). */
    private static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        // The trailing 0 passes no defaults, so both enabled and onBack are used exactly as given.
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }

    /** AndroidView(factory, modifier, update). */
    private static void AndroidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        // The view is created once by factory. update runs after creation and again on later
        // recompositions when state it read has changed.
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, 0);
    }

    /** Modifier.padding(start, top, end, bottom) in the shape of its $default form: mask bits 1, 2, 4 and 8 leave start, top, end and bottom at 0. */
    private static Modifier padding$default(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        // Each set mask bit zeroes one side. For example, mask 9 is 1 + 8, which zeroes start and
        // bottom and keeps top and end.
        return LayoutBridge.padding(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top, (mask & 4) != 0 ? 0.0F : end, (mask & 8) != 0 ? 0.0F : bottom);
    }

    /** Modifier.size(size). */
    private static Modifier size(Modifier modifier, float size) {
        // The same value is used for both width and height, so the result is square.
        return LayoutBridge.size(modifier, size);
    }

    /** Modifier.size(width, height). */
    private static Modifier size(Modifier modifier, float width, float height) {
        // The width is applied before the height, and each is a fixed size rather than a bound.
        return LayoutBridge.height(LayoutBridge.width(modifier, width), height);
    }

    /** Spacer(modifier). */
    private static void Spacer(Composer composer, Modifier modifier) {
        // The spacer has no content; its size comes only from the modifier, here a fixed height.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
