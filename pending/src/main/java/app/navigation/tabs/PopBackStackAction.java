package app.navigation.tabs;

import app.update.SerializerBlocks;

import core.Unit;

import collections.BoundedDeque;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import navigation.DestinationMatch;
import navigation.NavArgument;
import navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavType;

import checks.Checks;

import functions.Callback;

/**
 * Navigation callbacks bound to one NavController. The index picks the action and never changes.
 */
public final class PopBackStackAction implements Callback {
    public final int index;
    public final NavController controller;

    public PopBackStackAction(NavController navController, int i) {
        this.index = i;
        this.controller = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0 to 3 open the tab routes, each with its own SerializerBlocks argument.
            case 0: {
                SerializerBlocks blocks = new SerializerBlocks(20);
                this.controller.navigate("chats", blocks);
                return Unit.INSTANCE;
            }
            case 1: {
                SerializerBlocks blocks = new SerializerBlocks(22);
                this.controller.navigate("contacts", blocks);
                return Unit.INSTANCE;
            }
            case 2: {
                SerializerBlocks blocks = new SerializerBlocks(21);
                this.controller.navigate("calls", blocks);
                return Unit.INSTANCE;
            }
            case 3: {
                SerializerBlocks blocks = new SerializerBlocks(19);
                this.controller.navigate("settings", blocks);
                return Unit.INSTANCE;
            }
            // Indexes 4 and 5 behave the same: one step up.
            case 4:
                this.controller.navigateUp();
                return Unit.INSTANCE;
            case 5:
                this.controller.navigateUp();
                return Unit.INSTANCE;
            default: {
                // Pops the back stack down to the topmost "chats" entry, keeping that entry.
                NavController navController = this.controller;
                // Throws NullPointerException here if the controller is null, before the back
                // stack is read.
                navController.getClass();
                BoundedDeque backQueue = navController.backQueue;
                boolean popped;
                if (!backQueue.isEmpty()) {
                    ArrayList popOperations = new ArrayList<>();
                    // Starts past the last entry, so previous() walks from the top of the stack
                    // down.
                    ListIterator iterator = backQueue.listIterator(backQueue.getSize());
                    Object found;
                    boolean hasRoute;
                    // The loop ends at the first entry matching "chats". Every entry above it adds
                    // its navigator to popOperations, in top-down order. Running past the bottom
                    // with no match leaves found null.
                    do {
                        if (!iterator.hasPrevious()) {
                            found = null;
                            break;
                        }
                        found = iterator.previous();
                        NavBackStackEntry entry = (NavBackStackEntry) found;
                        NavDestination destination = entry.destination;
                        Bundle arguments = entry.getArguments();
                        destination.getClass();
                        Checks.checkNotNullParameter("route", "chats");
                        // An entry matches either by exact route string, or by a pattern match on
                        // the same destination. In the pattern case, every matched argument must
                        // exist in the entry's arguments with an equal value. Null entry arguments
                        // or null matchingArgs count as no match.
                        if (Checks.areEqual(destination.route, "chats")) {
                            hasRoute = true;
                        } else {
                            DestinationMatch match = destination.matchRoute("chats");
                            if (!destination.equals(match != null ? match.destination : null)) {
                                hasRoute = false;
                            } else if (arguments == null) {
                                match.getClass();
                                hasRoute = false;
                            } else {
                                Bundle matchingArgs = match.matchingArgs;
                                if (matchingArgs == null) {
                                    hasRoute = false;
                                } else {
                                    hasRoute = true;
                                    Set<String> keys = matchingArgs.keySet();
                                    Checks.checkNotNullExpressionValue("matchingArgs.keySet()", keys);
                                    for (String key : keys) {
                                        if (!arguments.containsKey(key)) {
                                            hasRoute = false;
                                            break;
                                        }
                                        NavArgument argument = (NavArgument) match.destination.arguments.get(key);
                                        NavType type = argument != null ? argument.type : null;
                                        Object matchingValue;
                                        Object value;
                                        // A key with no declared NavType is checked only for
                                        // presence, not for value.
                                        if (type != null) {
                                            Checks.checkNotNullExpressionValue("key", key);
                                            matchingValue = type.get(key, matchingArgs);
                                        } else {
                                            matchingValue = null;
                                        }
                                        if (type != null) {
                                            Checks.checkNotNullExpressionValue("key", key);
                                            value = type.get(key, arguments);
                                        } else {
                                            value = null;
                                        }
                                        if (type != null && !type.valueEquals(matchingValue, value)) {
                                            hasRoute = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (!hasRoute) {
                            String navigatorName = entry.destination.navigatorName;
                            popOperations.add(navController.navigatorProvider.getNavigator(navigatorName));
                        }
                    } while (!hasRoute);
                    // Example: the stack [chats, contacts, calls] visits calls, then contacts,
                    // collecting two navigators, and stops at chats. Those two entries are popped.
                    NavBackStackEntry foundEntry = (NavBackStackEntry) found;
                    NavDestination foundDestination = foundEntry != null ? foundEntry.destination : null;
                    if (foundDestination != null) {
                        popped = navController.executePopOperations(popOperations, foundDestination, false, false);
                    } else {
                        // With no "chats" entry, nothing is popped and the collected navigators
                        // are dropped.
                        Log.i("NavController",
                                new StringBuilder("Ignoring popBackStack to route ").append("chats")
                                .append(" as it was not found on the current back stack").toString());
                        popped = false;
                    }
                } else {
                    // An empty back stack is a no-op.
                    popped = false;
                }
                // Listeners hear of a destination change only when entries were actually popped.
                if (popped) {
                    navController.dispatchOnDestinationChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
