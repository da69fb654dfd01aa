/*
 * Draws the content of each navigation tab plus two group-dialog texts, using one shared instance
 * per index. Icon indices draw a filled Material icon through Material3Bridge.Icon, and label
 * indices draw a localized string from AppScreens.stringRes through Material3Bridge.Text. NavTabs
 * wraps every instance in a composable lambda. The composer then calls invoke with itself as the
 * first argument and an int of change flags as the second.
 */
package app.navigation.tabs;

import app.ui.compose.bridges.Material3Bridge;

import app.chat.screens.AppScreens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material.icons.filled.ChatKt;
import androidx.compose.material.icons.filled.ContactsKt;
import androidx.compose.material.icons.filled.SettingsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

public final class TabContentLambda implements Function2 {
    /**
     * Indices 0, 4, 6 and 8 draw icons, and 1, 2, 3, 5, 7 and 9 draw texts. Each tab's icon and
     * label sit on adjacent indices, for example 4 and 5 for contacts, while 1 and 2 belong to the
     * group dialog.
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
     * Selects the branch in invoke. Any value not matched by cases 0 to 8 reaches the default
     * branch, which draws the settings label.
     */
    public final int index;

    public TabContentLambda(int index) {
        this.index = index;
    }

    // Each case skips to the group end when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by the three icon cases. Each case assigns it from its material icon before
        // use.
        ImageVector icon;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when flags & 3 equals 2 and the composer reports skipping. For
                // example, flags 2 give 2 & 3 = 2 and may skip, while flags 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    icon = ChatKt.getChat(Icons.Filled.INSTANCE);
                    // The four icon branches pass the same trailing arguments to
                    // Material3Bridge.Icon, so a change here should be mirrored in the others.
                    Material3Bridge.Icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The key is looked up on every draw rather than stored, so the text shown is
                    // whatever AppScreens.stringRes returns in this composition.
                    Material3Bridge.Text(AppScreens.stringRes("android.newGroup", composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Used by the groupTitleLabel lambda in NavTabs, alongside newGroupLabel for
                    // the group dialog.
                    Material3Bridge.Text(AppScreens.stringRes("android.groupTitle", composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // The chats label pairs with the chat icon at index 0 on the same tab.
                    Material3Bridge.Text(AppScreens.stringRes("tab.chats", composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Assigns the shared icon local before the call, the same pattern as the chat
                    // and settings branches.
                    icon = ContactsKt.getContacts(Icons.Filled.INSTANCE);
                    Material3Bridge.Icon(icon, null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("tab.contacts", composer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // This branch passes the call icon straight in without the local; the drawn
                    // result is the same as assigning it first.
                    Material3Bridge.Icon(CallKt.getCall(Icons.Filled.INSTANCE), null, null, 0L, composer7, 48, 12);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // The calls label pairs with the call icon at index 6.
                    Material3Bridge.Text(AppScreens.stringRes("tab.calls", composer8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // The settings icon pairs with the label drawn by the default branch.
                    icon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                    Material3Bridge.Icon(icon, null, null, 0L, composer9, 48, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) obj;
                // Also reached by any index outside 0 to 8, which then shows the settings label.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    Material3Bridge.Text(AppScreens.stringRes("tab.settings", composer10), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
