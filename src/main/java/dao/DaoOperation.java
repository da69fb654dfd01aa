/*
 * Wraps one of nine Room database operations in a Callable whose result is produced only when
 * call() runs. The owner supplies the EssDatabase and its shared statements, and the argument
 * carries the input. Write variants begin a transaction, run an upsert or delete, mark the
 * transaction successful and end it in a finally block. Read variants run the RoomSQLiteQuery held
 * in argument, map each cursor row into an entity list, and release the query before returning.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvatix.app.data.db.EssDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DaoOperation implements Callable {
    // Selects which DAO operation call() runs on owner with argument
    public final int variant;
    /**
     * Cast by variant to AccountDao (0 to 2), MessageDao (3 to 5) or ClientSettings (6 and above),
     * so a mismatched owner only fails with ClassCastException when call() runs, not at
     * construction.
     */
    public final Object owner;
    /**
     * Depending on variant this is an ArrayList of entities, a single entity, the String key of a
     * delete, or a RoomSQLiteQuery.
     */
    public final Object argument;

    /**
     * Parameter order differs from field order: owner first, then variant, then argument.
     */
    public DaoOperation(Object obj, int i, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // Write variants return Unit.INSTANCE, not null, so the result fits a Kotlin Unit return
        // type.
        switch (this.variant) {
            case 0:
                AccountDao accountDao = (AccountDao) this.owner;
                EssDatabase essDatabase = accountDao.database;
                // The transaction covers the whole batch, so if insertAll throws on the third of
                // five rows, setTransactionSuccessful is skipped and endTransaction rolls back the
                // two rows already written.
                essDatabase.beginTransaction();
                try {
                    ((EntityUpsertAdapter) accountDao.upsertAdapter).insertAll((ArrayList) this.argument);
                    // Must run after the last write and before endTransaction, or endTransaction
                    // discards the changes.
                    essDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    essDatabase.endTransaction();
                }
            case 1:
                AccountDao accountDao2 = (AccountDao) this.owner;
                EssDatabase essDatabase2 = accountDao2.database;
                essDatabase2.beginTransaction();
                try {
                    ((EntityUpsertAdapter) accountDao2.upsertAdapter).insert((AccountUpdate) this.argument);
                    essDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    essDatabase2.endTransaction();
                }
            case 2:
                AccountDao accountDao3 = (AccountDao) this.owner;
                // The delete statement is acquired and bound outside the transaction, and the
                // outer finally returns it to the shared pool even if beginTransaction or the
                // delete throws.
                DeleteStatement deleteStatement = (DeleteStatement) accountDao3.deleteAdapter;
                EssDatabase essDatabase3 = accountDao3.database;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Index 1 fills the single ? placeholder of the DeleteStatement this DAO holds.
                statement.bindString(1, (String) this.argument);
                try {
                    essDatabase3.beginTransaction();
                    try {
                        // The affected-row count is discarded, so deleting a key that has no row
                        // succeeds and simply removes nothing.
                        statement.executeUpdateDelete();
                        essDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        essDatabase3.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            case 3:
                EssDatabase essDatabase4 = (EssDatabase) ((MessageDao) this.owner).database;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                // Read variants run without a transaction, and the null argument means no
                // cancellation signal is passed.
                Cursor query = essDatabase4.query(roomQuery, null);
                try {
                    // Each column lookup throws IllegalArgumentException if the query does not
                    // select that column, so a mismatched query fails before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int chatIdColumn = CursorUtil.getColumnIndexOrThrow(query, "chatId");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int jsonColumn = CursorUtil.getColumnIndexOrThrow(query, "json");
                    // Capacity is set to the row count; an empty result yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // All four columns are read as strings without null checks, createdAt
                        // included.
                        arrayList.add(new MessageRow(query.getString(idColumn), query.getString(chatIdColumn), query.getString(createdAtColumn), query.getString(jsonColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor first and then releasing returns the query to Room's
                    // pool, so the argument query must not be run again after this call.
                    query.close();
                    roomQuery.release();
                }
            case 4:
                MessageDao messageDao = (MessageDao) this.owner;
                EssDatabase essDatabase5 = messageDao.database;
                essDatabase5.beginTransaction();
                try {
                    ((EntityUpsertAdapter) messageDao.upsertAdapter).insertAll((ArrayList) this.argument);
                    essDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    essDatabase5.endTransaction();
                }
            case 5:
                MessageDao messageDao2 = (MessageDao) this.owner;
                EssDatabase essDatabase6 = messageDao2.database;
                essDatabase6.beginTransaction();
                try {
                    ((EntityUpsertAdapter) messageDao2.upsertAdapter).insert((MessageRow) this.argument);
                    essDatabase6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    essDatabase6.endTransaction();
                }
            case 6:
                ClientSettings clientSettings = (ClientSettings) this.owner;
                EssDatabase essDatabase7 = clientSettings.database;
                essDatabase7.beginTransaction();
                try {
                    ((EntityUpsertAdapter) clientSettings.upsertAdapter).insert((PendingOperation) this.argument);
                    essDatabase7.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    essDatabase7.endTransaction();
                }
            case 7:
                ClientSettings clientSettings2 = (ClientSettings) this.owner;
                DeleteStatement deleteStatement2 = (DeleteStatement) clientSettings2.deleteAdapter;
                EssDatabase essDatabase8 = clientSettings2.database;
                SupportSQLiteStatement statement2 = deleteStatement2.acquire();
                // Same acquire, bind, transaction and release order as variant 2, on
                // ClientSettings' delete statement.
                statement2.bindString(1, (String) this.argument);
                try {
                    essDatabase8.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        essDatabase8.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        essDatabase8.endTransaction();
                    }
                } finally {
                    deleteStatement2.release(statement2);
                }
            // Handles 8 and every other value not matched above.
            default:
                EssDatabase essDatabase9 = (EssDatabase) ((ClientSettings) this.owner).database;
                RoomSQLiteQuery roomQuery2 = (RoomSQLiteQuery) this.argument;
                Cursor query2 = essDatabase9.query(roomQuery2, null);
                try {
                    int clientIdColumn = CursorUtil.getColumnIndexOrThrow(query2, "clientId");
                    int chatIdColumn = CursorUtil.getColumnIndexOrThrow(query2, "chatId");
                    int kindColumn = CursorUtil.getColumnIndexOrThrow(query2, "kind");
                    int textColumn = CursorUtil.getColumnIndexOrThrow(query2, "text");
                    int mediaIdColumn = CursorUtil.getColumnIndexOrThrow(query2, "mediaId");
                    int replyToIdColumn = CursorUtil.getColumnIndexOrThrow(query2, "replyToId");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int attemptsColumn = CursorUtil.getColumnIndexOrThrow(query2, "attempts");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // The PendingOperation constructor takes attempts first even though it is
                        // the last column. Only text, mediaId and replyToId are checked with
                        // isNull, mirroring the bindNull calls made when these rows are written.
                        arrayList2.add(new PendingOperation(query2.getInt(attemptsColumn), query2.getString(clientIdColumn), query2.getString(chatIdColumn), query2.getString(kindColumn), query2.isNull(textColumn) ? null : query2.getString(textColumn), query2.isNull(mediaIdColumn) ? null : query2.getString(mediaIdColumn), query2.isNull(replyToIdColumn) ? null : query2.getString(replyToIdColumn), query2.getString(createdAtColumn)));
                    }
                    return arrayList2;
                } finally {
                    // Released after the cursor closes, just as in variant 3.
                    query2.close();
                    roomQuery2.release();
                }
        }
    }
}
