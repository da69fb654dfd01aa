package app.calls.ui;

import androidx.compose.runtime.Composer;

import app.chat.screens.AppScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart block: re-enters AppScreens.ChatListScreen (tag 0) or CallsScreens.CallsScreen (any
 * other tag) with the stored click action and flags.
 */
public final class ComposableAction implements Function2 {
    public final Function1 content;
    public final int flags;
    public final int tag;

    public ComposableAction(int flags, int tag, Function1 continuation) {
        this.tag = tag;
        this.content = continuation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is cast to Integer only, so a different type throws; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        // Tag 0 shows the chat list; every other tag shows the calls tab.
        switch (this.tag) {
            case 0:
                // Bit 0 is OR-ed into the saved flags before updateChangedFlags passes them on.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreens.ChatListScreen(this.content, composer, i);
                return unit;
            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CallsScreens.CallsScreen(this.content, composer, i2);
                return unit;
        }
    }
}
