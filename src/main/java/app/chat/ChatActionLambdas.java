/*
 * Draws the chat screen's small composable contents: top-bar, call and attachment icons, and the
 * text labels for the forward dialog and the attachment menu. Each invoke casts its arguments to a
 * Composer and a changed-flags int, then either skips the group or emits exactly one Material3
 * Icon or Text. Most icons come from the material icons library, but the send and attach-file
 * vectors are built here on first use from path data and then kept in static fields. Labels and
 * content descriptions are looked up through AppScreens.stringRes by key.
 */
package app.chat;

import app.ui.compose.bridges.GraphicsBridge;
import app.ui.compose.bridges.Material3Bridge;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.VideocamKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import kotlin.Unit;

import app.chat.screens.AppScreens;

import app.ui.theme.ContentColorKt;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Single Function2 implementation shared by eleven chat icons and labels, and variant picks what invoke
 * draws. Each constant below is a singleton, so every variant has exactly one shared instance.
 */
public final class ChatActionLambdas implements Function2 {
    /**
     * Draws the ArrowBack icon with a null content description, so it carries no label of its own.
     */
    public static final ChatActionLambdas DEFAULT_ICON = new ChatActionLambdas(0);
    public static final ChatActionLambdas SEND_ICON = new ChatActionLambdas(1);
    public static final ChatActionLambdas CLOSE_ICON = new ChatActionLambdas(2);
    public static final ChatActionLambdas FORWARD_TITLE = new ChatActionLambdas(3);
    public static final ChatActionLambdas AUDIO_CALL_ICON = new ChatActionLambdas(4);
    public static final ChatActionLambdas VIDEO_CALL_ICON = new ChatActionLambdas(5);
    public static final ChatActionLambdas ATTACH_ICON = new ChatActionLambdas(6);
    public static final ChatActionLambdas PHOTO_LABEL = new ChatActionLambdas(7);
    public static final ChatActionLambdas VIDEO_LABEL = new ChatActionLambdas(8);
    public static final ChatActionLambdas RECORD_VIDEO_LABEL = new ChatActionLambdas(9);
    public static final ChatActionLambdas FILE_LABEL = new ChatActionLambdas(10);
    /**
     * Selects the switch branch in invoke. Values 0 to 9 match the constants above, and 10 or any other
     * value falls to the file label.
     */
    public final int variant;

    /** Shared caches of the two icons built below (the library keeps one per icon the same way). */
    private static ImageVector sendIcon;
    private static ImageVector attachFileIcon;

    /** The path fill type of material icons (VectorKt's DefaultFillType, PathFillType.NonZero). */
    private static final int DefaultFillType = VectorKt.getDefaultFillType();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Draws only when the low two bits of changed are not 2, or when composer.getSkipping()
                // returns false. Otherwise it calls composer.skipToGroupEnd() and draws nothing. For example,
                // changed 6 gives 6 & 3 = 2 and may skip, while 5 gives 1 and always draws. Every
                // branch repeats this test.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the only icon drawn with no content description, and its flags
                    // argument is 48 rather than the 0 used by the others.
                    Material3Bridge.Icon(getDefaultIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Build the send icon once and cache it
                    ImageVector icon = sendIcon;
                    // The cache is the static field sendIcon, so it is shared by every
                    // ChatActionLambdas instance. The path below runs only while that field is
                    // null.
                    if (icon == null) {
                        ImageVector.Builder builder = GraphicsBridge.iconBuilder("AutoMirrored.Filled.Send", true);
                        int fillType = DefaultFillType;
                        // The path is filled opaque black (ARGB 0xFF000000). On screen the colour
                        // comes from the tint passed to Icon below.
                        SolidColor fill = GraphicsBridge.solidColor(ColorKt.Color(0xFF000000L));
                        // The capacity of 32 is only a hint. Seven nodes are added.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(2.01f, 21.0f));
                        arrayList.add(new PathNode.LineTo(23.0f, 12.0f));
                        arrayList.add(new PathNode.LineTo(2.01f, 3.0f));
                        // After this point, (2.0, 10.0), the two relative lines go to (2+15, 10+2)
                        // = (17, 12) and then to (17-15, 12+2) = (2, 14). Close then returns to
                        // the start at (2.01, 21).
                        arrayList.add(new PathNode.LineTo(2.0f, 10.0f));
                        arrayList.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        GraphicsBridge.addPath(builder, arrayList, fill);
                        // The field is assigned only after build() returns, so a build that throws
                        // leaves the cache null and the next call tries again.
                        icon = builder.build();
                        sendIcon = icon;
                    }
                    // Send and close, unlike the call and attach icons, pass
                    // ContentColorKt.tintColor as an explicit tint.
                    Material3Bridge.Icon(icon, AppScreens.stringRes("chat.send", composer), null, ContentColorKt.tintColor(composer), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Icon(getCloseIcon(), AppScreens.stringRes("common.close", composer), null, ContentColorKt.tintColor(composer), composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The forward dialog title, read from "chat.forwardTitle".
                    Material3Bridge.Text(AppScreens.stringRes("chat.forwardTitle", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The audio and video call icons pass 0L for the colour, so they keep the
                    // default tint.
                    Material3Bridge.Icon(getCallIcon(), AppScreens.stringRes("call.audioCall", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Icon(getVideoCallIcon(), AppScreens.stringRes("call.videoCall", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Build the attach-file icon once and cache it
                    ImageVector attachIcon = attachFileIcon;
                    // The attach icon has its own static field, attachFileIcon, with its own null check,
                    // independent of the send icon's cache.
                    if (attachIcon == null) {
                        ImageVector.Builder builder = GraphicsBridge.iconBuilder("Filled.AttachFile", false);
                        // fillType is read but never given to the builder.
                        int fillType = DefaultFillType;
                        SolidColor fill = GraphicsBridge.solidColor(ColorKt.Color(0xFF000000L));
                        PathBuilder path = new PathBuilder();
                        path.moveTo(16.5f, 6.0f);
                        // From (16.5, 6) the pen goes down to (16.5, 17.5). The next curve ends at
                        // (16.5-4, 17.5+4) = (12.5, 21.5).
                        path.verticalLineToRelative(11.5f);
                        path.curveToRelative(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f);
                        path.reflectiveCurveToRelative(-4.0f, -1.79f, -4.0f, -4.0f);
                        path.verticalLineTo(5.0f);
                        path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                        path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f);
                        path.verticalLineToRelative(10.5f);
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineTo(10.0f);
                        path.verticalLineToRelative(9.5f);
                        path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f);
                        path.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f);
                        path.verticalLineTo(5.0f);
                        path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        // This is an absolute reflective curve, so it ends at the fixed point (7,
                        // 5) rather than at an offset.
                        path.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f);
                        path.verticalLineToRelative(12.5f);
                        path.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f);
                        path.reflectiveCurveToRelative(5.5f, -2.46f, 5.5f, -5.5f);
                        path.verticalLineTo(6.0f);
                        path.horizontalLineToRelative(-1.5f);
                        // close() ends the single subpath that began at (16.5, 6), after
                        // horizontalLineToRelative(-1.5) brings the pen to (15, 6).
                        path.close();
                        // Only the nodes collected in path.nodes reach the builder; the PathBuilder object is
                        // not kept.
                        GraphicsBridge.addPath(builder, path.getNodes(), fill);
                        attachIcon = builder.build();
                        attachFileIcon = attachIcon;
                    }
                    // The content description comes from "chat.attachment", and the icon uses the
                    // default tint.
                    Material3Bridge.Icon(attachIcon, AppScreens.stringRes("chat.attachment", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("chat.photo", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("chat.video", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("chat.recordVideo", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("chat.file", composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /** The top bar's navigation icon (Icons.AutoMirrored.Filled.ArrowBack). */
    private static ImageVector getDefaultIcon() {
        // ArrowBack comes from the AutoMirrored set rather than Filled.
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** Icons.Filled.Call. */
    private static ImageVector getCallIcon() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Videocam. */
    private static ImageVector getVideoCallIcon() {
        return VideocamKt.getVideocam(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Close. */
    private static ImageVector getCloseIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /**
     * Any int is accepted. invoke sends values outside 0 to 9 to the file label.
     */
    public ChatActionLambdas(int variant) {
        this.variant = variant;
    }
}
