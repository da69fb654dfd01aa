package app.call.ui2;

import text.TextStyle;

import material.ColoredButtonKt;
import material.IconButtonKt;
import material.LocalTypography;
import app.call.ui.TextKt;
import material.TypographyValues;

import phone.PhoneIcons;

import runtime.ComposeLayoutInfo;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocal;
import runtime.Marker;
import runtime.MutableState;
import runtime.PathBuilder;
import runtime.RecomposeScope;
import runtime.ScopeHolder;
import runtime.State;

import ui.Alignments;
import ui.BiasAlignment;
import app.flow.HorizontalAlignment;
import app.flow.Modifier;
import ui.ModifierCompanion;
import app.flow.ModifierMaterializer;
import ui.VerticalAlignment;

import androidx.compose.foundation.FoundationModifiers;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import graphics.Color;
import graphics.Colors;
import graphics.SolidColor;

import services.AppServices;

import com.selvatix.app.EssApp;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

import java.util.Arrays;

import org.webrtc.EglBase;

import layout.Arrangements;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.HorizontalArrangement;
import layout.InsetsPaddingFactory;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.RowScopeInstance;
import layout.SpacedArrangement;
import layout.SpacerKt;

import measure.MeasurePolicy;

import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import node.UiNode;

import callstate.CallState;
import callstate.CallUiState;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import strings.Strings;

import shape.RoundedShape;
import shape.Shapes;

import lambdas.ComposableLambdas;

import helpers.ComposerHelper;

import theme.AppColors;

import callend.CallEndIcons;

import media.MediaIcons;

import system.SystemUi;

import app.chat.screens.AppScreens;
import app.ui.ActionLambda;
import app.ui.AppActionLambda;
import app.auth.ui.StateUpdater;
import app.coroutines.ContextScope;

/**
 * 通話 UI。Phase に応じて着信/発信/接続中/通話中/終了を描画する。
 */
public abstract class CallScreenKt {
    /**
     * オーバーレイ通話バー。通話が最小化されているときだけ表示する。
     */
    public static final void CallOverlay(int changed, Composer composer) {
        // Group keys are fixed identities. Changing one resets everything remembered inside that
        // group.
        composer.startRestartGroup(437173219);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EssApp instance = EssApp.instance;
            EssApp app = AppServices.current();
            MutableState state = ComposeRuntime.collectAsState(app.getCallManager().state, composer);
            // Every early return still ends the restart group and registers a restart block. This
            // lets the overlay compose again and appear once the call state changes.
            if (((CallUiState) state.getValue()).phase == CallState.Idle || ((CallUiState) state.getValue()).phase == CallState.Ended) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ActionLambda(changed, 4);
                }
                return;
            }
            // The bar is shown only while the call is minimized; the full-screen view handles the
            // other cases.
            if (!((CallUiState) state.getValue()).minimized) {
                RecomposeScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.block = new ActionLambda(changed, 7);
                }
                return;
            }
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The bar uses the same color value as the accept button on the full screen.
            Modifier background = FoundationModifiers.background(SizeKt.fillMaxWidth(companion, 1.0F),
                    Colors.fromArgb(4281648985L), Colors.rectangleShape);
            // Each remembered callback sits in its own replace group. It is rebuilt only when the
            // app instance changes or the slot is new. The order of rememberedValue calls must
            // stay the same between compositions, or stored values land in the wrong slots.
            composer.startReplaceGroup(186567715);
            boolean changed2 = composer.changedInstance(app);
            Object rememberedValue = composer.rememberedValue();
            Marker empty = ComposerCompanion.Empty;
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new AppActionLambda(app, 10);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBarClick = (Function0) rememberedValue;
            composer.end(false);
            Modifier clickable = ModifierMaterializer.composed(
                    FoundationModifiers.clickable(background, false, null, onBarClick, 7), new InsetsPaddingFactory(3, 2));
            float f = 10;
            Modifier padded = PaddingKt.padding(clickable, 14, f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            // The same 10 is used for the gap between row children and for the bar's vertical
            // padding; the horizontal padding is 14.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(f), centerVertically, composer, 54);
            int hash = composer.compoundKeyHash;
            ComposeLayoutInfo localMap = composer.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, padded);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOps.constructor;
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused. Its measure policy, locals, key hash and modifier are then set in this
            // order. The key hash is written only when inserting or when the stored value differs.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNodeValue(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setCompositionLocalMap;
            ComposeRuntime.setNodeValue(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelper.setCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeRuntime.setNodeValue(composer, rowModifier, setModifier);
            // The text column takes the remaining width, so the two icon buttons stay at the end
            // of the row.
            Modifier weighted = RowScopeInstance.weight(RowScopeInstance.INSTANCE, companion);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int hash2 = composer.compoundKeyHash;
            ComposeLayoutInfo localMap2 = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, weighted);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(composer, localMap2, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                ComposerHelper.setCompositeKeyHash(hash2, composer, hash2, setKeyHash);
            }
            ComposeRuntime.setNodeValue(composer, columnModifier, setModifier);
            composer.startReplaceGroup(2127834719);
            String peerName = ((CallUiState) state.getValue()).peerName;
            // A blank peer name falls back to the generic call label.
            String title = Strings.isBlank(peerName) ? AppScreens.stringRes("call.call", composer) : peerName;
            composer.end(false);
            long white = Color.White;
            CompositionLocal localTypography = LocalTypography.local;
            TextKt.Text(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((TypographyValues) composer.consume(localTypography)).titleStyle, composer, 384, 3072, 57338);
            TextKt.Text(callStatusText((CallUiState) state.getValue(), composer), null, Color.withAlpha(0.9F, white), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    ((TypographyValues) composer.consume(localTypography)).captionStyle, composer, 384, 3072, 57338);
            // end(true) closes the column node; the matching end(true) after the buttons closes
            // the row.
            composer.end(true);
            composer.startReplaceGroup(-397612378);
            boolean changed3 = composer.changedInstance(app);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed3 || rememberedValue2 == empty) {
                rememberedValue2 = new AppActionLambda(app, 11);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onPanelClick = (Function0) rememberedValue2;
            composer.end(false);
            IconButtonKt.IconButton(onPanelClick, null, false, null, null,
                    ComposableLambdas.rememberComposableLambda(-1359119004, new ChatPanelContent(state, 0), composer),
                    composer, 196608, 30);
            composer.startReplaceGroup(-397603614);
            boolean changed4 = composer.changedInstance(app);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed4 || rememberedValue3 == empty) {
                rememberedValue3 = new AppActionLambda(app, 12);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 onHangup = (Function0) rememberedValue3;
            composer.end(false);
            IconButtonKt.IconButton(onHangup, null, false, null, null, CallIconLambdas.hangupIconLambda, composer, 196608, 30);
            composer.end(true);
        }
        RecomposeScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.block = new ActionLambda(changed, 8);
        }
    }

    /**
     * Full-screen call view. It draws nothing while idle, and nothing while minimized unless the
     * call is incoming or ended.
     */
    public static final void CallScreen(int changed, Composer composer) {
        composer.startRestartGroup(-2034975497);
        // When the caller reports no change and the composer allows skipping, the whole screen is
        // skipped.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EssApp instance = EssApp.instance;
            EssApp app = AppServices.current();
            MutableState state = ComposeRuntime.collectAsState(app.getCallManager().state, composer);
            Object rememberedValue = composer.rememberedValue();
            Marker empty = ComposerCompanion.Empty;
            // The coroutine scope is remembered first, before any early return, so it keeps the
            // same slot in every composition. Only the accept action uses it.
            ContextScope scope = ((ScopeHolder) (rememberedValue == empty
                    ? ComposerHelper.rememberScope(ComposeRuntime.currentCompositionContext(composer), composer)
                    : rememberedValue)).context;
            // The restart block still lets the screen appear when a call starts.
            if (((CallUiState) state.getValue()).phase == CallState.Idle) {
                RecomposeScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ActionLambda(changed, 9);
                }
                return;
            }
            // Incoming and ended calls stay full-screen even when minimized. A minimized incoming
            // call therefore shows both this screen and the overlay bar.
            if (((CallUiState) state.getValue()).minimized && ((CallUiState) state.getValue()).phase != CallState.Incoming
                    && ((CallUiState) state.getValue()).phase != CallState.Ended) {
                RecomposeScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 != null) {
                    endRestartGroup2.block = new ActionLambda(changed, 6);
                }
                return;
            }
            // The back press is intercepted only when the call can be minimized; the same flag
            // controls the minimize button in the top bar.
            boolean canMinimize = app.getCallManager().canMinimize();
            composer.startReplaceGroup(-1347981307);
            boolean changed2 = composer.changedInstance(app);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new AppActionLambda(app, 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onBack = (Function0) rememberedValue2;
            composer.end(false);
            SystemUi.backHandler(canMinimize, onBack, composer, 0);
            String status = callStatusText((CallUiState) state.getValue(), composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            Modifier background = ModifierMaterializer.composed(
                    FoundationModifiers.background(fillMaxSize, Colors.fromArgb(4279113249L), Colors.rectangleShape),
                    new InsetsPaddingFactory(3, 3));
            BiasAlignment topStart = Alignments.topStart;
            MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int hash = composer.compoundKeyHash;
            ComposeLayoutInfo localMap = composer.currentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, background);
            UiNode.companion.getClass();
            NodeFactory constructor = NodeOps.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeRuntime.setNodeValue(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = NodeOps.setCompositionLocalMap;
            ComposeRuntime.setNodeValue(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeOps.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerHelper.setCompositeKeyHash(hash, composer, hash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            ComposeRuntime.setNodeValue(composer, boxModifier, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(599085905);
            // The video views are added to the outer box before the controls column, so the column
            // is drawn on top of both.
            if (Intrinsics.areEqual(((CallUiState) state.getValue()).kind, "video")) {
                composer.startReplaceGroup(599086339);
                Object rememberedContext = composer.rememberedValue();
                // The EGL context is read only when this slot is first filled, and it may be null.
                // A later change to eglBase is not seen until this group leaves the composition.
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
                composer.end(false);
                composer.startReplaceGroup(599089566);
                // The renderer factories are rebuilt only when the EGL context instance changes;
                // the update lambdas are rebuilt when the state object changes. The remote video
                // fills the whole box.
                boolean changed3 = composer.changedInstance(context);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new VideoRendererFactory(context, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 remoteFactory = (Function1) rememberedValue3;
                composer.end(false);
                composer.startReplaceGroup(599101163);
                boolean changed4 = composer.changed(state);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new StateUpdater(state, 5);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function1 remoteUpdate = (Function1) rememberedValue4;
                composer.end(false);
                AndroidView_androidKt.AndroidView(remoteFactory, fillMaxSize, remoteUpdate, composer, 48);
                composer.startReplaceGroup(599105156);
                boolean changed5 = composer.changedInstance(context);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new VideoRendererFactory(context, 1);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function1 localFactory = (Function1) rememberedValue5;
                composer.end(false);
                // The local preview is 120×160, placed top-right with 56 top and 16 end padding.
                // Mask 9 leaves the start and bottom padding at their defaults. It is added after
                // the remote view, so it is drawn above it.
                Modifier previewModifier = SizeKt.size(PaddingKt.padding$default(boxScope.align(companion,
                        Alignments.topEnd), 0.0F, 56, 16, 0.0F, 9), 120, 160);
                composer.startReplaceGroup(599122026);
                boolean changed6 = composer.changed(state);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed6 || rememberedValue6 == empty) {
                    rememberedValue6 = new StateUpdater(state, 6);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function1 localUpdate = (Function1) rememberedValue6;
                composer.end(false);
                AndroidView_androidKt.AndroidView(localFactory, previewModifier, localUpdate, composer, 0);
            }
            composer.end(false);
            float spacing = 12;
            // Padding is 24 horizontal and 12 vertical. spaceBetween keeps the name block at the
            // top and the buttons at the bottom.
            Modifier columnPadding = PaddingKt.padding(fillMaxSize, 24, spacing);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spaceBetween, centerHorizontally, composer, 54);
            int hash2 = composer.compoundKeyHash;
            State uiState = state;
            ComposeLayoutInfo localMap2 = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, columnPadding);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(composer, columnPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(composer, localMap2, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
                ComposerHelper.setCompositeKeyHash(hash2, composer, hash2, setKeyHash);
            }
            ComposeRuntime.setNodeValue(composer, columnModifier, setModifier);
            ColumnMeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int hash3 = composer.compoundKeyHash;
            ComposeLayoutInfo localMap3 = composer.currentCompositionLocalMap();
            Modifier headerModifier = ModifierMaterializer.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(composer, headerPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(composer, localMap3, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                ComposerHelper.setCompositeKeyHash(hash3, composer, hash3, setKeyHash);
            }
            ComposeRuntime.setNodeValue(composer, headerModifier, setModifier);
            Modifier topBar = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy topBarPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int hash4 = composer.compoundKeyHash;
            ComposeLayoutInfo localMap4 = composer.currentCompositionLocalMap();
            Modifier topBarModifier = ModifierMaterializer.materialize(composer, topBar);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeRuntime.setNodeValue(composer, topBarPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(composer, localMap4, setLocalMap);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                ComposerHelper.setCompositeKeyHash(hash4, composer, hash4, setKeyHash);
            }
            ComposeRuntime.setNodeValue(composer, topBarModifier, setModifier);
            composer.startReplaceGroup(-629228501);
            // The minimize button is aligned to the start of the top bar.
            if (canMinimize) {
                composer.startReplaceGroup(-629226027);
                boolean changed7 = composer.changedInstance(app);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed7 || rememberedValue7 == empty) {
                    rememberedValue7 = new AppActionLambda(app, 8);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function0 onMinimize = (Function0) rememberedValue7;
                composer.end(false);
                IconButtonKt.IconButton(onMinimize, boxScope.align(companion, Alignments.centerStart), false, null, null,
                        CallIconLambdas.minimizeIconLambda, composer, 196608, 28);
            }
            composer.end(false);
            composer.end(true);
            SpacerKt.Spacer(composer, SizeKt.height(companion, spacing));
            String peerName = ((CallUiState) uiState.getValue()).peerName;
            TextStyle headline = ((TypographyValues) composer.consume(LocalTypography.local)).headlineStyle;
            long white = Color.White;
            TextKt.Text(peerName, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline,
                    composer, 384, 0, 65530);
            TextKt.Text(status, null, Color.withAlpha(0.7F, white), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 384, 0, 131066);
            String error = ((CallUiState) uiState.getValue()).error;
            composer.startReplaceGroup(1648095488);
            // The error line appears only when an error is set. In the ended phase the status line
            // above shows the same text.
            if (error != null) {
                TextKt.Text(error, null, AppColors.danger(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131066);
            }
            composer.end(false);
            composer.end(true);
            CallState phase = ((CallUiState) uiState.getValue()).phase;
            // Incoming shows reject and accept. Every other phase, including Ended, gets the
            // in-call controls.
            switch (phase) {
                case Incoming:
                    {
                        composer.startReplaceGroup(-566829050);
                        RowMeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(48), Alignments.top,
                                composer, 6);
                        int hash5 = composer.compoundKeyHash;
                        ComposeLayoutInfo localMap5 = composer.currentCompositionLocalMap();
                        Modifier buttonRowModifier = ModifierMaterializer.materialize(composer, companion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.setNodeValue(composer, buttonRowPolicy, setMeasurePolicy);
                        ComposeRuntime.setNodeValue(composer, localMap5, setLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                            ComposerHelper.setCompositeKeyHash(hash5, composer, hash5, setKeyHash);
                        }
                        ComposeRuntime.setNodeValue(composer, buttonRowModifier, setModifier);
                        composer.startReplaceGroup(1648104668);
                        boolean changedReject = composer.changedInstance(app);
                        Object rememberedReject = composer.rememberedValue();
                        if (changedReject || rememberedReject == empty) {
                            rememberedReject = new AppActionLambda(app, 9);
                            composer.updateRememberedValue(rememberedReject);
                        }
                        Function0 onReject = (Function0) rememberedReject;
                        composer.end(false);
                        // i = 0 makes every argument be compared. i2 = 48 gives the default white
                        // tint and the default 72 size.
                        CallActionButton(onReject, AppColors.danger(composer), CallEndIcons.callEnd(),
                                AppScreens.stringRes("call.reject", composer), 0L, 0.0F, composer, 0, 48);
                        composer.startReplaceGroup(1648114713);
                        // Accept starts work in the remembered scope, so its callback is rebuilt
                        // when either the scope or the app instance changes.
                        boolean changedAccept = composer.changedInstance(scope) | composer.changedInstance(app);
                        Object rememberedAccept = composer.rememberedValue();
                        if (changedAccept || rememberedAccept == empty) {
                            rememberedAccept = new ActionJobStarter(scope, app, 0);
                            composer.updateRememberedValue(rememberedAccept);
                        }
                        Function0 onAccept = (Function0) rememberedAccept;
                        composer.end(false);
                        // i = 48 marks the background color as static.
                        CallActionButton(onAccept, Colors.fromArgb(4281648985L), PhoneIcons.call(),
                                AppScreens.stringRes("call.accept", composer), 0L, 0.0F, composer, 48, 48);
                        composer.end(true);
                        composer.end(false);
                        break;
                    }
                default:
                    {
                        composer.startReplaceGroup(-565938761);
                        RowMeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(18),
                                Alignments.centerVertically, composer, 54);
                        int hash5 = composer.compoundKeyHash;
                        ComposeLayoutInfo localMap5 = composer.currentCompositionLocalMap();
                        Modifier buttonRowModifier = ModifierMaterializer.materialize(composer, companion);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeRuntime.setNodeValue(composer, buttonRowPolicy, setMeasurePolicy);
                        ComposeRuntime.setNodeValue(composer, localMap5, setLocalMap);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                            ComposerHelper.setCompositeKeyHash(hash5, composer, hash5, setKeyHash);
                        }
                        ComposeRuntime.setNodeValue(composer, buttonRowModifier, setModifier);
                        composer.startReplaceGroup(1648135992);
                        boolean changedMute = composer.changedInstance(app);
                        Object rememberedMute = composer.rememberedValue();
                        if (changedMute || rememberedMute == empty) {
                            rememberedMute = new AppActionLambda(app, 13);
                            composer.updateRememberedValue(rememberedMute);
                        }
                        Function0 onMute = (Function0) rememberedMute;
                        composer.end(false);
                        // 64 is shared by the mute, speaker and camera buttons; hangup uses 72.
                        long muteBackground = Color.withAlpha(0.16F, white);
                        ImageVector muteIcon = ((CallUiState) uiState.getValue()).muted ? MediaIcons.micOff() : SystemUi.mic();
                        String muteLabel = AppScreens.stringRes("call.mute", composer);
                        float buttonSize = 64;
                        // 196656 = 0x30 | 0x30000 marks background and size as static. i2 = 16
                        // leaves the tint at its default white.
                        CallActionButton(onMute, muteBackground, muteIcon, muteLabel, 0L, buttonSize, composer, 196656, 16);
                        composer.startReplaceGroup(1648148891);
                        boolean changedSpeaker = composer.changedInstance(app);
                        Object rememberedSpeaker = composer.rememberedValue();
                        if (changedSpeaker || rememberedSpeaker == empty) {
                            rememberedSpeaker = new AppActionLambda(app, 14);
                            composer.updateRememberedValue(rememberedSpeaker);
                        }
                        Function0 onSpeaker = (Function0) rememberedSpeaker;
                        composer.end(false);
                        composer.startReplaceGroup(1648151405);
                        long speakerBackground;
                        // With the speaker on, the background is accent at 35% and the tint is
                        // accent. With it off, the button gets the same 16% white background and
                        // white tint as the other buttons.
                        if (((CallUiState) uiState.getValue()).speakerOn) {
                            speakerBackground = Color.withAlpha(0.35F, AppColors.accent(composer));
                        } else {
                            speakerBackground = Color.withAlpha(0.16F, white);
                        }
                        composer.end(false);
                        // アイコンは初回だけ組み立ててキャッシュする
                        ImageVector volumeUp = AppScreens.volumeUp;
                        // The built vector is stored in a static field and reused by every later
                        // composition.
                        if (volumeUp == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.VolumeUp", true);
                            int fillType = ImageVectorDefaults.fillType;
                            SolidColor fill = new SolidColor(Color.Black);
                            PathBuilder path = new PathBuilder(1);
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
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            volumeUp = AppScreens.volumeUp = builder.build();
                        }
                        String speakerLabel = AppScreens.stringRes("call.speaker", composer);
                        composer.startReplaceGroup(1648159301);
                        long speakerTint = ((CallUiState) uiState.getValue()).speakerOn ? AppColors.accent(composer) : white;
                        composer.end(false);
                        CallActionButton(onSpeaker, speakerBackground, volumeUp, speakerLabel, speakerTint, buttonSize,
                                composer, 196608, 0);
                        composer.startReplaceGroup(1648164207);
                        // The camera toggle exists only for video calls.
                        if (Intrinsics.areEqual(((CallUiState) uiState.getValue()).kind, "video")) {
                            composer.startReplaceGroup(1648167450);
                            boolean changedCamera = composer.changedInstance(app);
                            Object rememberedCamera = composer.rememberedValue();
                            if (changedCamera || rememberedCamera == empty) {
                                rememberedCamera = new AppActionLambda(app, 15);
                                composer.updateRememberedValue(rememberedCamera);
                            }
                            Function0 onCamera = (Function0) rememberedCamera;
                            composer.end(false);
                            long cameraBackground = Color.withAlpha(0.16F, white);
                            ImageVector cameraIcon;
                            // The camera-off icon is built on first use and cached, like volumeUp.
                            if (((CallUiState) uiState.getValue()).cameraOff) {
                                cameraIcon = CallEndIcons.videocamOff;
                                if (cameraIcon == null) {
                                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VideocamOff", false);
                                    int fillType = ImageVectorDefaults.fillType;
                                    SolidColor fill = new SolidColor(Color.Black);
                                    PathBuilder path = new PathBuilder(1);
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
                                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                                    cameraIcon = builder.build();
                                    CallEndIcons.videocamOff = cameraIcon;
                                }
                            } else {
                                cameraIcon = MediaIcons.videocam();
                            }
                            CallActionButton(onCamera, cameraBackground, cameraIcon, AppScreens.stringRes("call.camera", composer),
                                    0L, buttonSize, composer, 196656, 16);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1648182388);
                        boolean changedHangup = composer.changedInstance(app);
                        Object rememberedHangup = composer.rememberedValue();
                        if (changedHangup || rememberedHangup == empty) {
                            rememberedHangup = new AppActionLambda(app, 6);
                            composer.updateRememberedValue(rememberedHangup);
                        }
                        Function0 onHangup = (Function0) rememberedHangup;
                        composer.end(false);
                        // Hangup passes its size explicitly as 72, larger than the 64 of the other
                        // controls.
                        CallActionButton(onHangup, AppColors.danger(composer), CallEndIcons.callEnd(),
                                AppScreens.stringRes("call.hangup", composer), 0L, 72, composer, 196608, 16);
                        composer.end(true);
                        composer.end(false);
                        break;
                    }
            }
            // A 16 spacer stays below the button row. The two ends that follow close the column
            // and the outer box.
            SpacerKt.Spacer(composer, SizeKt.height(companion, 16));
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 != null) {
            endRestartGroup3.block = new ActionLambda(changed, 5);
        }
    }

    /**
     * 丸いアクションボタン。tint と size は defaults のビットが立っていれば既定値になる。
     */
    public static final void CallActionButton(Function0 function0, long j, ImageVector imageVector, String str, long j2, float f, Composer composer, int i, int i2) {
        composer.startRestartGroup(1260697194);
        int i3;
        // If the caller did not already report the click lambda's state in bits 1–2 of i, it is
        // compared here: 4 if it changed, 2 if not. The other parameters follow the same rule in
        // their own slots.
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
        // Bit 0x10 of i2 means tint was not passed, and bit 0x20 means size was not passed. A
        // defaulted parameter is marked static so it never forces recomposition, and it gets White
        // or 72 below. For example, the reject button passes i2 = 48, so both tint and size take
        // their defaults.
        int tintDefault = i2 & 0x10;
        if (tintDefault != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= composer.changed(j2) ? 16384 : 8192;
        }
        int sizeDefault = i2 & 0x20;
        if (sizeDefault != 0) {
            i3 |= 0x30000;
        } else if ((0x30000 & i) == 0) {
            i3 |= composer.changed(f) ? 131072 : 65536;
        }
        // Each parameter owns a 3-bit slot in i3, where 2 means "same as last composition" and 4
        // means "changed". The body is skipped only when all six slots read as unchanged and bit 0
        // is clear: 2|16|128|1024|8192|65536 = 74898. A defaulted slot set to 0x6000 or 0x30000
        // also passes this test.
        if ((0x12493 & i3) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (tintDefault != 0) {
                j2 = Color.White;
            }
            if (sizeDefault != 0) {
                f = 72;
            }
            RoundedShape circle = Shapes.circle;
            ColoredButtonKt.ColoredButton(function0, SizeKt.size(ModifierCompanion.INSTANCE, f), circle, j, j2, null, null,
                    ComposableLambdas.rememberComposableLambda(562145448, new PlaceholderIconContent(imageVector, str, f, j2), composer),
                    composer, i3 & 0xe | 0xc00000 | i3 << 6 & 0x1c00 | i3 & 0xe000);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original i and i2, so a restart repeats the same default
            // handling for tint and size.
            endRestartGroup.block = new CallControlsContent(function0, j, imageVector, str, j2, f, i, i2);
        }
    }

    /**
     * Builds the status line for the current phase. It must run during composition because it
     * reads string resources and opens groups.
     */
    public static final String callStatusText(CallUiState callUiState, Composer composer) {
        String stringResource;
        composer.startReplaceGroup(-1621194010);
        // The text is chosen by the enum's ordinal, so reordering the CallState constants changes
        // which message each phase shows. Ordinals 1 to 5 are handled; any other ordinal returns
        // an empty string.
        int ordinal = callUiState.phase.ordinal();
        if (ordinal == 1) {
            stringResource = ComposerHelper.stringResource(composer, 1070562797, "call.outgoingRinging", composer, false);
        } else if (ordinal == 2) {
            stringResource = ComposerHelper.stringResource(composer, 1070564459, "calls.incomingCall", composer, false);
        } else if (ordinal == 3) {
            stringResource = ComposerHelper.stringResource(composer, 1070566120, "call.connecting", composer, false);
        } else if (ordinal == 4) {
            composer.startReplaceGroup(-1172133683);
            if (callUiState.reconnecting) {
                stringResource = AppScreens.stringRes("call.reconnecting", composer);
            } else {
                // Negative elapsed time is clamped to zero. Hours appear only from the first full
                // hour: 125 s gives "2:05" and 3725 s gives "1:02:05". In the short form the
                // minutes are not zero-padded, so 605 s gives "10:05".
                int i = callUiState.connectedElapsedSec;
                if (i < 0) {
                    i = 0;
                }
                int i2 = i / 3600;
                int i3 = i % 3600 / 60;
                int i4 = i % 60;
                if (i2 > 0) {
                    stringResource = String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4)}, 3));
                } else {
                    stringResource = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3), Integer.valueOf(i4)}, 2));
                }
            }
            composer.end(false);
        } else if (ordinal != 5) {
            // An empty group is opened and closed so this branch still leaves one group, like the
            // other branches that use the composer.
            composer.startReplaceGroup(-1171973942);
            composer.end(false);
            stringResource = "";
        } else {
            composer.startReplaceGroup(-1172015728);
            // When an error message is set, it replaces the generic ended text.
            stringResource = callUiState.error;
            if (stringResource == null) {
                stringResource = AppScreens.stringRes("call.ended", composer);
            }
            composer.end(false);
        }
        composer.end(false);
        return stringResource;
    }
}
