/*
 * Renders the chat list route by building or reusing two callbacks and passing them to
 * AppScreens.ChatAndGroupsScreen. The chat-opening callback is an OpenChatAction with index 0
 * bound to controller. The second is a FilterToggleAction built over sidebarVisible$delegate. Both
 * are held in the composer's remembered slots, so a recomposition hands the screen the same
 * instances unless their inputs change.
 */
package app.navigation.tabs;

import app.auth.ui.FilterToggleAction;

import app.chat.screens.AppScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ChatRouteContent implements Function4 {
    public final NavController controller;
    public final MutableState sidebarVisible$delegate;

    public ChatRouteContent(NavController navController, MutableState mutableState) {
        this.controller = navController;
        this.sidebarVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composableScope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        // The Kotlin intrinsic throws if the scope or the back stack entry is null, even though
        // neither is read later.
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(entry, "it");
        composer.startReplaceableGroup(24524304);
        NavController navController = this.controller;
        // The callback is rebuilt when a different NavController arrives, or when the slot still
        // holds the composer's empty marker on first composition. This keeps it from navigating
        // with a stale controller.
        boolean changed = composer.changed(navController);
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = new OpenChatAction(navController, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 openChat = (Function1) rememberedValue;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(24526670);
        // This group checks only for the empty marker. The FilterToggleAction is therefore made
        // once for this slot and kept, even if a later ChatRouteContent carries a different
        // MutableState.
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new FilterToggleAction(this.sidebarVisible$delegate, 10);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Each startReplaceableGroup must be closed by its endReplaceableGroup before the screen
        // call, or the composer's group structure goes out of step.
        composer.endReplaceableGroup();
        AppScreens.ChatAndGroupsScreen(openChat, (Function0) rememberedValue2, composer, 48);
        return Unit.INSTANCE;
    }
}
