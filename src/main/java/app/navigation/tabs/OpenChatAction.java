/*
 * Navigates to one chat by appending the argument to "chat/" and passing the result to
 * NavController.navigate; for example, an id of 42 becomes the route "chat/42".
 */
package app.navigation.tabs;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class OpenChatAction implements Function1 {
    public final int index;
    public final NavController controller;

    public OpenChatAction(NavController navController, int i) {
        this.index = i;
        this.controller = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches navigate identically and differ only in the parameter name reported
        // when the argument is null. ChatRouteContent creates index 0.
        switch (this.index) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.controller.navigate("chat/".concat(str));
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                this.controller.navigate("chat/".concat(str2));
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "id");
                this.controller.navigate("chat/".concat(str3));
                return Unit.INSTANCE;
        }
    }
}
