package app.navigation.tabs;

import core.Unit;

import checks.Checks;

import functions.OneArgAction;

import navigation.NavController;

/**
 * All three indexes do the same thing: open the chat route for the given id, appended as given.
 * For example, "42" becomes "chat/42".
 */
public final class OpenChatAction implements OneArgAction {
    public final int index;
    public final NavController controller;

    public OpenChatAction(NavController navController, int i) {
        this.index = i;
        this.controller = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                String str = (String) obj;
                // A null id fails this check before any navigation happens.
                Checks.checkNotNullParameter("it", str);
                NavController.navigate$default(this.controller, "chat/".concat(str), null, 6);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Checks.checkNotNullParameter("it", str2);
                NavController.navigate$default(this.controller, "chat/".concat(str2), null, 6);
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                Checks.checkNotNullParameter("id", str3);
                NavController.navigate$default(this.controller, "chat/".concat(str3), null, 6);
                return Unit.INSTANCE;
        }
    }
}
