package app.navigation.tabs;

import app.auth.ui.FilterToggleAction;

import app.chat.screens.AppScreens;

import helpers.ComposeUtilsKt;

import runtime.ComposerCompanion;
import runtime.Composer;
import runtime.EmptyMarker;
import runtime.MutableState;

import core.Unit;

import navigation.NavBackStackEntry;
import navigation.NavController;

import scopes.ComposableScope;

import checks.Checks;

import functions.Callback;
import functions.OneArgAction;
import functions.FourArgAction;

/**
 * Body of the chat route destination. It renders the chat and groups screen with two remembered
 * callbacks.
 */
public final class ChatRouteContent implements FourArgAction {
    public final NavController controller;
    public final MutableState sidebarVisible$delegate;

    public ChatRouteContent(NavController navController, MutableState mutableState) {
        this.controller = navController;
        this.sidebarVisible$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposableScope composableScope = (ComposableScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Checks.checkNotNullParameter("$this$composable", composableScope);
        Checks.checkNotNullParameter("it", entry);
        // Remembered slots between here and end(false) are matched by position, so they must be
        // read in the same order on every composition.
        composer.startReplaceableGroup(24524304);
        NavController navController = this.controller;
        boolean changed = composer.changed(navController);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        // The open-chat callback is rebuilt on first composition and whenever a different
        // controller is passed.
        if (changed || rememberedValue == empty) {
            rememberedValue = new OpenChatAction(navController, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        OneArgAction openChat = (OneArgAction) rememberedValue;
        Object rememberedValue2 = ComposeUtilsKt.remember(composer, false, 24526670);
        // The sidebar toggle is created only when its slot is empty. It is not keyed on any input.
        if (rememberedValue2 == empty) {
            rememberedValue2 = new FilterToggleAction(this.sidebarVisible$delegate, 10);
            composer.updateRememberedValue(rememberedValue2);
        }
        // Closes the group started above before the screen is composed.
        composer.end(false);
        AppScreens.ChatAndGroupsScreen(openChat, (Callback) rememberedValue2, composer, 48);
        return Unit.INSTANCE;
    }
}
