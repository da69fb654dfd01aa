/*
 * Supplies the SQL for Room's shared, reusable delete statements. The variant chooses the table
 * and whether one key is bound or the whole table is emptied.
 */
package dao;

import androidx.room.SharedSQLiteStatement;

import com.selvatix.app.data.db.EssDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public DeleteStatement(EssDatabase essDatabase, int i) {
        super(essDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Variants 0, 2, 3 and 5 have one ? placeholder that callers bind at index 1. Variants 1
        // and 4, and any value above 5, take no argument and clear their whole table.
        switch (this.variant) {
            case 0:
                return "DELETE FROM chats WHERE id = ?";
            case 1:
                return "DELETE FROM chats";
            case 2:
                return "DELETE FROM messages WHERE chatId = ?";
            case 3:
                return "DELETE FROM messages WHERE id = ?";
            case 4:
                return "DELETE FROM messages";
            case 5:
                return "DELETE FROM outbox WHERE clientId = ?";
            default:
                return "DELETE FROM outbox";
        }
    }
}
