package app.chat;

import app.data.model.Chat;

/**
 * No-argument click wrapper. Kind 0 passes the whole Chat to onClick; any other kind passes only
 * chat.id, so onClick must accept the matching type.
 */
public final class ItemClickAction implements k4.a_2 {
    public final int kind;
    public final k4.c_2 onClick;
    public final Chat item;

    public ItemClickAction(k4.c_2 onClick, Chat item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item);
                return X3.B_2.a;
            default:
                String id = this.item.id;
                this.onClick.invoke(id);
                return X3.B_2.a;
        }
    }
}
