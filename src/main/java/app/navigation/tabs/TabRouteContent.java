package app.navigation.tabs;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.calls.ui.CallsScreens;
import app.chat.ChatScreen;
import app.friends.FriendsComposables;
import app.media.ProfileScreens;
import app.ui.DeferredActionLambda;
import app.ui.compose.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the other route destinations, chosen by kind: 0 contacts, 1 calls, 2 chat/{chatId},
 * 3 peer/{chatId}, 4 settings. Kind 4 holds the settings callback, the others the nav controller.
 * Contacts draws the contacts tab, calls the call history, the chat its conversation, peer the
 * chat's profile, settings MoreScreen.
 */
public final class TabRouteContent implements Function4 {
    public final int kind;
    public final Object target;

    public TabRouteContent(int kind, NavController navController) {
        this.kind = kind;
        this.target = navController;
    }

    public TabRouteContent(int kind, Function0 onSettingsClick) {
        this.kind = kind;
        this.target = onSettingsClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composableScope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        switch (this.kind) {
            case 0: {
                NavController navController = (NavController) this.target;
                FriendsComposables.ContactsScreen(new OpenChatAction(navController, 1), composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                // A tap on a call opens its chat.
                NavController navController = (NavController) this.target;
                CallsScreens.CallsScreen(new OpenChatAction(navController, 2), composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                // Back goes one step up; the header opens the chat's profile (peer/{chatId}).
                NavController navController = (NavController) this.target;
                String chatId = entry.getArguments().getString("chatId");
                ChatScreen.ChatContent(chatId, new PopBackStackAction(navController, 4), new DeferredActionLambda(navController, 6, chatId), composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                // Back goes one step up; once the chat is left or deleted, or the peer blocked, back to the chats.
                NavController navController = (NavController) this.target;
                String chatId = entry.getArguments().getString("chatId");
                ProfileScreens.ProfileScreen(chatId, new PopBackStackAction(navController, 4), new PopBackStackAction(navController, 6), composer, 0);
                return Unit.INSTANCE;
            }
            case 4:
                ComposeUtils.MoreScreen((Function0) this.target, composer, 0);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
