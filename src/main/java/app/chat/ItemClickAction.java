/*
 * A no-argument callback that forwards to onClick: kind 0 passes the Chat itself, and any other
 * kind passes only the chat's id.
 */
package app.chat;

import app.data.model.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind must match what onClick accepts; AttachmentList builds this with kind 0.
 */
public final class ItemClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Chat item;

    public ItemClickAction(Function1 onClick, Chat item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                String id = this.item.id;
                this.onClick.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
