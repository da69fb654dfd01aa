package app.ui;

import com.selvatix.app.EssApp;

import core.Unit;

import functions.Callback;
import functions.TwoArgAction;

import material.TopBarKt;

import runtime.ComposerConstants;
import runtime.ComposerImpl;

/**
 * One class backs three top-bar buttons. Variant picks the AppCallback code (0 gives 4, 1 gives 3,
 * anything else 5) and the button content.
 */
public final class AppBarContent implements TwoArgAction {
    public final int variant;

    public final EssApp app;

    public AppBarContent(EssApp ess, int variant) {
        this.variant = variant;
        this.app = ess;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                // Drawing is skipped when the low two bits of the changed flags equal 2 and
                // composer.B() holds.
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.a;
                }
                composer.V(-1357448653);
                EssApp ess = this.app;
                boolean changed = composer.h(ess);
                // The callback is rebuilt only when the app changed or nothing is stored yet;
                // otherwise the stored instance is reused across recompositions.
                Object remembered = composer.K();
                if (changed || remembered == ComposerConstants.EMPTY) {
                    remembered = new AppCallback(ess, 4);
                    composer.f0(remembered);
                }
                Callback callback = (Callback) remembered;
                composer.p(false);
                TopBarKt.button(callback, null, false, null, null, null, null, null, null, FetchLambda.leadingButtonContent, composer, 805306368, 510);
                return Unit.a;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.a;
                }
                composer.V(-1357499725);
                EssApp ess = this.app;
                boolean changed = composer.h(ess);
                Object remembered = composer.K();
                if (changed || remembered == ComposerConstants.EMPTY) {
                    remembered = new AppCallback(ess, 3);
                    composer.f0(remembered);
                }
                Callback callback = (Callback) remembered;
                composer.p(false);
                TopBarKt.button(callback, null, false, null, null, null, null, null, null, FetchLambda.middleButtonContent, composer, 805306368, 510);
                return Unit.a;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return Unit.a;
                }
                composer.V(-1357463117);
                EssApp ess = this.app;
                boolean changed = composer.h(ess);
                Object remembered = composer.K();
                if (changed || remembered == ComposerConstants.EMPTY) {
                    remembered = new AppCallback(ess, 5);
                    composer.f0(remembered);
                }
                Callback callback = (Callback) remembered;
                composer.p(false);
                TopBarKt.button(callback, null, false, null, null, null, null, null, null, FetchLambda.trailingButtonContent, composer, 805306368, 510);
                return Unit.a;
            }
        }
    }
}
