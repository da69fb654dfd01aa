/*
 * Provides zero-argument navigation callbacks chosen by index. Indices 0 to 3 move to the chats,
 * contacts, calls and settings routes, each with its own SerializerBlocks. Indices 4 and 5 go up
 * one level, and any other index pops back to the chats entry.
 */
package app.navigation.tabs;

import app.update.SerializerBlocks;

import kotlin.Unit;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class PopBackStackAction implements Function0 {
    public final int index;
    public final NavController controller;

    public PopBackStackAction(NavController navController, int i) {
        this.index = i;
        this.controller = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // A new SerializerBlocks is made on each call and given to navigate as its second
                // argument, so its code, selected by the number passed, shapes this navigation.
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
            case 4:
                // Cases 4 and 5 behave the same, and both discard navigateUp's result.
                this.controller.navigateUp();
                return Unit.INSTANCE;
            case 5:
                this.controller.navigateUp();
                return Unit.INSTANCE;
            default: {
                // Pops the back stack down to the topmost "chats" entry, keeping that entry.
                NavController navController = this.controller;
                // The third argument, false, means the popped entries' state is not saved for
                // later restoration.
                navController.popBackStack("chats", false, false);
                return Unit.INSTANCE;
            }
        }
    }
}
