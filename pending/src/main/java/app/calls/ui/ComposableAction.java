package app.calls.ui;

import androidx.compose.runtime.Composer;

import app.chat.screens.AppScreens;
import app.compose.ComposerHelpers;
import app.network.RequestHelper;
import app.util.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    public final Continuation content;
    public final int flags;
    public final int tag;

    public ComposableAction(int flags, int tag, Continuation continuation) {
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
        // Tag 0 shows the chat list; every other tag shows the request view.
        switch (this.tag) {
            case 0:
                // Bit 0 is OR-ed into the saved flags before updateChangedFlags passes them on.
                int i = ComposerHelpers.updateChangedFlags(this.flags | 1);
                AppScreens.ChatListScreen(this.content, composer, i);
                return unit;
            default:
                int i2 = ComposerHelpers.updateChangedFlags(this.flags | 1);
                RequestHelper.showRequest(this.content, composer, i2);
                return unit;
        }
    }
}
