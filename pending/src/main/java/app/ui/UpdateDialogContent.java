package app.ui;

import appearance.AppTheme;

import banners.ErrorBanner;

import checks.Intrinsics;

import com.selvatix.app.EssApp;
import com.selvatix.app.MainActivity;

import composeutil.ComposeUtilsKt;

import core.Unit;

import flows.ReadOnlyState;

import fonts.FontStyleSpec;

import functions.TwoArgAction;

import lambdas.ComposableLambdaKt;
import lambdas.ProfileCardRenderer;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnScopeValue;
import layout.MeasurePolicyBox;
import layout.Spacers;

import material.LinearProgressKt;
import app.call.ui.TextKt;

import app.data.model.Chat;

import modifiers.Alignments;
import app.flow.ModifierChain;
import app.flow.ModifierMaterializer;
import modifiers.ModifierRoot;

import nodes.ComposeNodeFactory;
import nodes.ComposeNodeKt;
import nodes.NodeSetters;
import nodes.NodeUpdater;

import runtime.ComposeLayoutInfo;
import runtime.ComposerImpl;
import runtime.RuntimeHelpers;

import screens.AppContent;

import services.AppServices;

import app.chat.screens.AppScreens;

import app.session.ConfigHolder;
import app.session.ThemeMode;

import app.update.AvailableUpdate;
import app.update.DownloadProgress;
import app.update.UpdateFailure;

/**
 * The type of value depends on variant: update, progress, failure, banner, chat, config, card
 * renderer, or the main activity.
 */
public final class UpdateDialogContent implements TwoArgAction {
    public final Object value;

    public final int variant;

    public UpdateDialogContent(int variant, Object value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        int variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                // Each case skips drawing when the low two bits of the changed flags equal 2 and
                // composer.B() holds.
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    AvailableUpdate availableUpdate = (AvailableUpdate) value;
                    // The forced flag picks the body key. The arguments are, in order, the fixed
                    // version string, the fixed number, then the update's name and code.
                    TextKt.b(AppScreens.formatStringRes(availableUpdate.force ? "update.bodyForce" : "update.body", new Object[]{"1.0.34", 45, availableUpdate.versionName, availableUpdate.versionCode}, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.a;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The column is stretched to the full width.
                    ModifierChain fillWidth = androidx.compose.foundation.layout.SizeKt.d(modifier, 1.0f);
                    MeasurePolicyBox measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = composer.P;
                    ComposeLayoutInfo locals = composer.m();
                    ModifierChain materialized = ModifierMaterializer.materialize(composer, fillWidth);
                    ComposeNodeKt.companion.getClass();
                    ComposeNodeFactory factory = NodeSetters.factory;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier.
                    RuntimeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    RuntimeHelpers.set(composer, locals, NodeSetters.setLocals);
                    NodeUpdater keyHashSetter = NodeSetters.setKeyHash;
                    // The key hash is written only when composer.O is set or the stored value
                    // differs from keyHash.
                    if (composer.O || !Intrinsics.a(composer.K(), keyHash)) {
                        ComposeUtilsKt.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier);
                    Object[] args = new Object[1];
                    DownloadProgress progress = (DownloadProgress) value;
                    // The same percent feeds both the label and the progress bar below.
                    args[0] = progress.percent;
                    TextKt.b(AppScreens.formatStringRes("update.downloading", args, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.f(modifier, 12));
                    // The percent is scaled to a fraction, so 45 gives 0.45.
                    LinearProgressKt.linearProgress(progress.percent / 100.0f, androidx.compose.foundation.layout.SizeKt.d(modifier, 1.0f), 0L, 0L, 0, composer, 48);
                    composer.p(true);
                }
                return Unit.a;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    TextKt.b(AppScreens.formatStringRes("update.error", new Object[]{((UpdateFailure) value).message}, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.a;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    TextKt.b(((ErrorBanner) value).message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.a;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Chat chat = (Chat) value;
                    String chatType = null;
                    // A null chat, or any type other than group or channel, shows the delete-chat
                    // label.
                    if (chat != null) {
                        chatType = chat.type;
                    }
                    TextKt.b(Intrinsics.a(chatType, "group") ? ComposeUtilsKt.groupString(composer, 1358891915, "profile.leaveGroup", composer, false) : Intrinsics.a(chatType, "channel") ? ComposeUtilsKt.groupString(composer, 1358893869, "profile.leaveChannel", composer, false) : ComposeUtilsKt.groupString(composer, 1358895723, "profile.deleteChat", composer, false), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.a;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The emphasized style is passed as the sixth argument, so both flag values
                    // differ from the plain text calls.
                    TextKt.b(((ConfigHolder) value).label, null, 0L, 0L, null, FontStyleSpec.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                return Unit.a;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Unlike case 1, this column gets no width modifier.
                    MeasurePolicyBox measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    int keyHash = composer.P;
                    ComposeLayoutInfo locals = composer.m();
                    ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
                    ComposeNodeKt.companion.getClass();
                    ComposeNodeFactory factory = NodeSetters.factory;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    RuntimeHelpers.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                    RuntimeHelpers.set(composer, locals, NodeSetters.setLocals);
                    NodeUpdater keyHashSetter = NodeSetters.setKeyHash;
                    if (composer.O || !Intrinsics.a(composer.K(), keyHash)) {
                        ComposeUtilsKt.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    RuntimeHelpers.set(composer, materialized, NodeSetters.setModifier);
                    ColumnScopeValue scope = ColumnScopeValue.INSTANCE;
                    Integer changed = 6;
                    ((ProfileCardRenderer) value).render(scope, composer, changed);
                    composer.p(true);
                }
                return Unit.a;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    EssApp instance = EssApp.instance;
                    EssApp app = AppServices.app();
                    // The theme is read through collectAsState, so a theme change recomposes this
                    // content. value is the main activity here.
                    AppTheme.render((ThemeMode) RuntimeHelpers.collectAsState((ReadOnlyState) app.getThemeStore().theme, composer).getValue(), ComposableLambdaKt.b(2000741049, new AppContent(app, (MainActivity) value, 1), composer), composer, 48);
                }
                return Unit.a;
            }
        }
    }
}
