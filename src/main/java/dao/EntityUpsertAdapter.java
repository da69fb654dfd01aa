/*
 * Keeps one reusable INSERT OR REPLACE statement per table and binds entity fields into it, so
 * writing an existing key replaces that row instead of failing on a conflict. createQuery supplies
 * the SQL, bind maps an entity onto its placeholders in the same column order, and insert and
 * insertAll acquire the shared statement, bind, execute and release it. No transaction is opened
 * here; callers such as DaoOperation wrap these calls in one.
 */
package dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvatix.app.data.db.EssDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntityUpsertAdapter extends SharedSQLiteStatement {
    // 0 = chats, 1 = messages, anything else = outbox
    public final int variant;

    public EntityUpsertAdapter(EssDatabase essDatabase, int i) {
        super(essDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Column order in each query must match the 1-based indexes used in bind;
                // reordering one without the other stores values in the wrong columns.
                return "INSERT OR REPLACE INTO `chats` (`id`,`json`,`updatedAt`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `messages` (`id`,`chatId`,`createdAt`,`json`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `outbox` (`clientId`,`chatId`,`kind`,`text`,`mediaId`,`replyToId`,`createdAt`,`attempts`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * obj must be the entity type for this variant, or the cast throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.variant) {
            case 0:
                AccountUpdate chatRow = (AccountUpdate) obj;
                sqlStatement.bindString(1, chatRow.id);
                sqlStatement.bindString(2, chatRow.json);
                // updatedAt is bound as an integer value, unlike the string-bound createdAt of
                // messages and outbox.
                sqlStatement.bindLong(3, chatRow.updatedAt);
                return;
            case 1:
                MessageRow messageRow = (MessageRow) obj;
                sqlStatement.bindString(1, messageRow.id);
                sqlStatement.bindString(2, messageRow.chatId);
                sqlStatement.bindString(3, messageRow.createdAt);
                sqlStatement.bindString(4, messageRow.json);
                return;
            default:
                PendingOperation entity = (PendingOperation) obj;
                sqlStatement.bindString(1, entity.clientId);
                sqlStatement.bindString(2, entity.chatId);
                sqlStatement.bindString(3, entity.kind);
                // Nullable columns get an explicit bindNull so SQL NULL is stored. The other
                // string fields are bound directly.
                if (entity.text == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, entity.text);
                }
                if (entity.mediaId == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, entity.mediaId);
                }
                if (entity.replyToId == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, entity.replyToId);
                }
                sqlStatement.bindString(7, entity.createdAt);
                sqlStatement.bindLong(8, entity.attempts);
                return;
        }
    }

    /**
     * Acquire and release are paired in try/finally, so the shared statement returns to the pool
     * even when the insert throws.
     */
    public final void insert(Object obj) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, obj);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /**
     * One statement serves the whole list. Each bind overwrites every index, and for outbox rows
     * this includes bindNull, so no value leaks from one row into the next.
     */
    public final void insertAll(ArrayList arrayList) {
        SupportSQLiteStatement statement = acquire();
        try {
            Iterator it = arrayList.iterator();
            // An empty list executes nothing. If an element throws, the rows before it stay
            // written unless the caller's transaction rolls back.
            while (it.hasNext()) {
                bind(statement, it.next());
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
