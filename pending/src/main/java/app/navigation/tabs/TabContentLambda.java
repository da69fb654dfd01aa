package app.navigation.tabs;

import app.call.ui.IconKt;
import app.call.ui.TextKt;

import app.chat.screens.AppScreens;

import units.UnitConversionKt;

import runtime.Composer;
import runtime.PathBuilder;

import icons.ComposeUtils;

import core.Unit;

import graphics.ColorValues;
import graphics.SolidColor;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

import functions.TwoArgAction;

import comparators.StringComparators;

/**
 * One composable body for each tab icon or label, chosen by index. The shared instances below are
 * the only ones created in this file, and NavTabs wraps each of them once.
 */
public final class TabContentLambda implements TwoArgAction {
    /**
     * Indexes 0 to 9 map one to one onto the switch cases. Index 9 falls to the default branch, so
     * any index outside 0 to 8 also renders the settings label.
     */
    public static final TabContentLambda chatIcon = new TabContentLambda(0);
    public static final TabContentLambda newGroupLabel = new TabContentLambda(1);
    public static final TabContentLambda groupTitleLabel = new TabContentLambda(2);
    public static final TabContentLambda chatsTabLabel = new TabContentLambda(3);
    public static final TabContentLambda contactsIcon = new TabContentLambda(4);
    public static final TabContentLambda contactsTabLabel = new TabContentLambda(5);
    public static final TabContentLambda callsIcon = new TabContentLambda(6);
    public static final TabContentLambda callsTabLabel = new TabContentLambda(7);
    public static final TabContentLambda settingsIcon = new TabContentLambda(8);
    public static final TabContentLambda settingsTabLabel = new TabContentLambda(9);
    /**
     * Set once at construction, so an instance always renders the same content.
     */
    public final int index;

    public TabContentLambda(int index) {
        this.index = index;
    }

    // Each case skips to the group end when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by the three icon cases. Each case assigns it from its own static cache before
        // use.
        ImageVector icon;
        // obj is the Composer and obj2 carries the changed flags boxed as a Number.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is drawn unless the low two bits of the flags equal exactly 2 and the
                // composer is skipping. Flags 2 may skip, while 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is built by the first composition that finds the static field null,
                    // then stored there. Later compositions reuse that instance instead of
                    // rebuilding the path.
                    icon = ComposeUtils.chatIcon;
                    if (icon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Chat", false);
                        int defaultAlpha = VectorConstants.defaultAlpha;
                        SolidColor brush = new SolidColor(ColorValues.black);
                        PathBuilder pathBuilder = new PathBuilder(1);
                        pathBuilder.moveTo(20.0f, 2.0f);
                        pathBuilder.lineTo(4.0f, 2.0f);
                        // Relative commands are measured from the previous end point, so
                        // reordering or dropping one shifts every later segment. For example, from
                        // (4, 2) this curve ends at (2.01, 4).
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.lineTo(2.0f, 22.0f);
                        pathBuilder.lineToRelative(4.0f, -4.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 4.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        // Each close() ends one subpath, and the absolute moveTo after it starts
                        // the next shape.
                        pathBuilder.close();
                        pathBuilder.moveTo(6.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.lineTo(6.0f, 11.0f);
                        pathBuilder.lineTo(6.0f, 9.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.0f, 14.0f);
                        pathBuilder.lineTo(6.0f, 14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(18.0f, 8.0f);
                        pathBuilder.lineTo(6.0f, 8.0f);
                        pathBuilder.lineTo(6.0f, 6.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // All subpaths go into one path with one black brush, so the whole icon is
                        // a single fill.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, brush);
                        icon = imageVectorBuilder.build();
                        ComposeUtils.chatIcon = icon;
                    }
                    IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns Unit whether the content was drawn or skipped.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The label is looked up by key through AppScreens.stringRes on every
                    // composition that is not skipped.
                    TextKt.Text(AppScreens.stringRes("android.newGroup", composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    TextKt.Text(AppScreens.stringRes("android.groupTitle", composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    TextKt.Text(AppScreens.stringRes("tab.chats", composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Same lazy caching as the chat icon, but this case reads and writes
                    // StringComparators.contactsIcon. The read and the write must use the same
                    // field, or the icon is rebuilt on every composition.
                    icon = StringComparators.contactsIcon;
                    if (icon == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.Contacts", false);
                        int defaultAlpha2 = VectorConstants.defaultAlpha;
                        SolidColor brush2 = new SolidColor(ColorValues.black);
                        PathBuilder pathBuilder2 = new PathBuilder(1);
                        pathBuilder2.moveTo(20.0f, 0.0f);
                        pathBuilder2.lineTo(4.0f, 0.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(16.0f);
                        pathBuilder2.lineTo(20.0f, 0.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(4.0f, 24.0f);
                        pathBuilder2.horizontalLineToRelative(16.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(4.0f, 22.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(20.0f, 4.0f);
                        pathBuilder2.lineTo(4.0f, 4.0f);
                        pathBuilder2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.verticalLineToRelative(12.0f);
                        pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.horizontalLineToRelative(16.0f);
                        pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.lineTo(22.0f, 6.0f);
                        pathBuilder2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(12.0f, 6.75f);
                        pathBuilder2.curveToRelative(1.24f, 0.0f, 2.25f, 1.01f, 2.25f, 2.25f);
                        // From (12, 6.75) the first curve reaches (14.25, 9). The reflective
                        // curves continue to (12, 11.25), then (9.75, 9), and back to (12, 6.75),
                        // closing a ring of four arcs.
                        pathBuilder2.reflectiveCurveToRelative(-1.01f, 2.25f, -2.25f, 2.25f);
                        pathBuilder2.reflectiveCurveTo(9.75f, 10.24f, 9.75f, 9.0f);
                        pathBuilder2.reflectiveCurveTo(10.76f, 6.75f, 12.0f, 6.75f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(17.0f, 17.0f);
                        pathBuilder2.lineTo(7.0f, 17.0f);
                        pathBuilder2.verticalLineToRelative(-1.5f);
                        pathBuilder2.curveToRelative(0.0f, -1.67f, 3.33f, -2.5f, 5.0f, -2.5f);
                        pathBuilder2.reflectiveCurveToRelative(5.0f, 0.83f, 5.0f, 2.5f);
                        pathBuilder2.lineTo(17.0f, 17.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, brush2);
                        icon = imageVectorBuilder2.build();
                        StringComparators.contactsIcon = icon;
                    }
                    IconKt.Icon(icon, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    TextKt.Text(AppScreens.stringRes("tab.contacts", composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // The calls icon comes from UnitConversionKt.getIcon() rather than from a
                    // cache in this file.
                    IconKt.Icon(UnitConversionKt.getIcon(), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    TextKt.Text(AppScreens.stringRes("tab.calls", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // This case caches in AppScreens.closeIcon. It is the field read here and
                    // written after the "Filled.Settings" path below is built.
                    icon = AppScreens.closeIcon;
                    if (icon == null) {
                        ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Filled.Settings", false);
                        int defaultAlpha3 = VectorConstants.defaultAlpha;
                        SolidColor brush3 = new SolidColor(ColorValues.black);
                        PathBuilder pathBuilder3 = new PathBuilder(1);
                        pathBuilder3.moveTo(19.14f, 12.94f);
                        pathBuilder3.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        pathBuilder3.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        pathBuilder3.lineToRelative(2.03f, -1.58f);
                        pathBuilder3.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        pathBuilder3.lineToRelative(-1.92f, -3.32f);
                        pathBuilder3.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        pathBuilder3.lineToRelative(-2.39f, 0.96f);
                        pathBuilder3.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        pathBuilder3.lineTo(14.4f, 2.81f);
                        pathBuilder3.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        pathBuilder3.horizontalLineToRelative(-3.84f);
                        pathBuilder3.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        pathBuilder3.lineTo(9.25f, 5.35f);
                        pathBuilder3.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        pathBuilder3.lineTo(5.24f, 5.33f);
                        pathBuilder3.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        pathBuilder3.lineTo(2.74f, 8.87f);
                        pathBuilder3.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        pathBuilder3.lineToRelative(2.03f, 1.58f);
                        pathBuilder3.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        pathBuilder3.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        pathBuilder3.lineToRelative(-2.03f, 1.58f);
                        pathBuilder3.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        pathBuilder3.lineToRelative(1.92f, 3.32f);
                        pathBuilder3.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        pathBuilder3.lineToRelative(2.39f, -0.96f);
                        pathBuilder3.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        pathBuilder3.lineToRelative(0.36f, 2.54f);
                        pathBuilder3.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        pathBuilder3.horizontalLineToRelative(3.84f);
                        pathBuilder3.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        pathBuilder3.lineToRelative(0.36f, -2.54f);
                        pathBuilder3.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        pathBuilder3.lineToRelative(2.39f, 0.96f);
                        pathBuilder3.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        pathBuilder3.lineToRelative(1.92f, -3.32f);
                        pathBuilder3.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        pathBuilder3.lineTo(19.14f, 12.94f);
                        pathBuilder3.close();
                        // Inner circle of radius 3.6 centred at (12, 12). It runs from (12, 15.6)
                        // through (8.4, 12), (12, 8.4) and (15.6, 12) back to the start.
                        pathBuilder3.moveTo(12.0f, 15.6f);
                        pathBuilder3.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        pathBuilder3.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        pathBuilder3.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        pathBuilder3.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder3, pathBuilder3.nodes, brush3);
                        icon = imageVectorBuilder3.build();
                        AppScreens.closeIcon = icon;
                    }
                    IconKt.Icon(icon, null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for index 9 and any other value not listed above.
            default:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    TextKt.Text(AppScreens.stringRes("tab.settings", composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
