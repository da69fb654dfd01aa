package app.actions;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import app.chat.ChatScreen;
import app.data.model.Message;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An item of the message actions sheet (MessageActionsSheet): it hides the sheet, then kind 2
 * reacts with the emoji b (a is the Function1 that takes it) and kind 3 copies the text of the
 * Message b to the ClipboardManager a.
 */
public final class SheetAction implements Function0 {
    public final Object a;
    public final Object b;
    public final MutableState sheetState;
    public final int kind;

    public SheetAction(Object a, Object b, MutableState sheetState, int kind) {
        this.a = a;
        this.b = b;
        this.sheetState = sheetState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChatScreen.setVisible(this.sheetState, false);
        switch (this.kind) {
            case 2:
                ((Function1) this.a).invoke((String) this.b);
                return Unit.INSTANCE;
            default:
                String text = ((Message) this.b).text;
                ((ClipboardManager) this.a).setText(new AnnotatedString(text == null ? "" : text, Collections.emptyList(), Collections.emptyList()));
                return Unit.INSTANCE;
        }
    }
}
