/*
 * Provides the two small composable bodies behind the shared calls constants. Variant 0 draws the
 * localized calls title in semi-bold; any other variant draws the filled call icon with the
 * calls.audio string, tinted with the secondary text color. Both skip when the changed flags show
 * nothing to redraw.
 */
package app.calls.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import app.ui.compose.bridges.Material3Bridge;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.chat.screens.AppScreens;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.theme.ContentColorKt;

public final class CallTextLambda implements Function2 {
    /**
     * Shared instances for the title (0) and the icon (1).
     */
    public static final CallTextLambda INSTANCE = new CallTextLambda(0);
    public static final CallTextLambda AUDIO_INSTANCE = new CallTextLambda(1);
    // 0 renders the screen title, otherwise the audio call icon
    public final int variant;

    /** FontWeight.SemiBold. */
    private static final FontWeight SemiBold = FontWeight.Companion.getSemiBold();

    /**
     * Any value other than 0 selects the icon.
     */
    public CallTextLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs bit 2 set and bit 1 clear under mask 3, plus a skipping composer:
                // flags 2 skip, while flags 0 or 3 redraw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("calls.title", composer), null, 0L, 0L, null, SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Material3Bridge.Icon(callIcon(), AppScreens.stringRes("calls.audio", composer2), null, ContentColorKt.secondaryTextColor(composer2), composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /** Icons.Filled.Call. */
    private static ImageVector callIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }
}
