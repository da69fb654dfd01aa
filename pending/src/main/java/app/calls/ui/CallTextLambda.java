package app.calls.ui;

import material.IconKt;
import app.call.ui.TextKt;

import runtime.Composer;

import base.Unit;

import functions.TwoArgAction;

import app.chat.screens.AppScreens;

import font.FontStyleSpec;

import theme.ContentColorKt;

import units.UnitConversionKt;

/**
 * Stateless slot content. The two shared instances let callers pass the same object on every
 * composition.
 */
public final class CallTextLambda implements TwoArgAction {
    public static final CallTextLambda INSTANCE = new CallTextLambda(0);
    public static final CallTextLambda AUDIO_INSTANCE = new CallTextLambda(1);
    // 0 renders the screen title, otherwise the audio call icon
    public final int variant;

    public CallTextLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Bits masked by 3: the body is skipped only when bit 2 is set, bit 1 is clear and
                // the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.text(AppScreens.stringRes("calls.title", composer), null, 0L, 0L, null, FontStyleSpec.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The localized audio label doubles as the icon's content description.
                    IconKt.icon(UnitConversionKt.callIcon(), AppScreens.stringRes("calls.audio", composer2), null, ContentColorKt.secondaryTextColor(composer2), composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
