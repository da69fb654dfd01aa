package app.call.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallEndKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.MicOffKt;
import androidx.compose.material.icons.filled.VideocamKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.Material3Bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.chat.screens.AppScreens;

/**
 * Two shared instances exist: kind 0 draws the minimize arrow, and any other kind draws the
 * hang-up icon. Both are tinted white. The class also holds the call screen's icons: the cached
 * ones it builds itself and getters of the material icons it uses.
 */
public final class CallIcons implements Function2 {
    public static final CallIcons hangupIcon;
    public static final CallIcons minimizeIcon;
    public final int kind;

    /** Caches of the icons built from paths (KeyboardArrowDown here, VolumeUp and VideocamOff in CallScreenKt). */
    public static ImageVector keyboardArrowDown;
    public static ImageVector volumeUp;
    public static ImageVector videocamOff;

    /** Color.Black (the fill of material icon paths) and Color.White (the call screen's tint), packed. */
    static final long Black = ColorKt.Color(0xFF000000L);
    static final long White = ColorKt.Color(0xFFFFFFFFL);

    static {
        minimizeIcon = new CallIcons(0);
        hangupIcon = new CallIcons(1);
    }

    public CallIcons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Built once, then cached
                    ImageVector imageVector = CallIcons.keyboardArrowDown;
                    // The cache is the static CallIcons.keyboardArrowDown, so it outlives this
                    // composable and every instance shares it.
                    if (imageVector == null) {
                        ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.KeyboardArrowDown", false);
                        int fillType = VectorKt.getDefaultFillType();
                        SolidColor solidColor = GraphicsBridge.solidColor(Black);
                        // 32 is only an initial capacity; the path adds eight entries.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(7.41f, 8.59f));
                        arrayList.add(new PathNode.LineTo(12.0f, 13.17f));
                        arrayList.add(new PathNode.RelativeLineTo(4.59f, -4.58f));
                        arrayList.add(new PathNode.LineTo(18.0f, 10.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        GraphicsBridge.addPath(builder, arrayList, solidColor);
                        imageVector = builder.build();
                        CallIcons.keyboardArrowDown = imageVector;
                    }
                    Material3Bridge.Icon(imageVector, AppScreens.stringRes("call.minimize", composer), null, White, composer, 3072, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Unlike kind 0, this icon comes from CallIcons.callEnd() rather than being built
                    // here.
                    ImageVector callEndIcon = CallIcons.callEnd();
                    Material3Bridge.Icon(callEndIcon, AppScreens.stringRes("call.hangup", composer2), null, White, composer2, 3072, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /** Icons.Filled.CallEnd (hang up and reject). */
    public static ImageVector callEnd() {
        return CallEndKt.getCallEnd(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Call (accept). */
    public static ImageVector call() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Mic (not muted). */
    public static ImageVector mic() {
        return MicKt.getMic(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.MicOff (muted). */
    public static ImageVector micOff() {
        return MicOffKt.getMicOff(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Videocam (camera on). */
    public static ImageVector videocam() {
        return VideocamKt.getVideocam(Icons.Filled.INSTANCE);
    }
}
