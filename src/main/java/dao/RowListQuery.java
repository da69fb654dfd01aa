/*
 * Runs a query against the DAO's EssDatabase and turns each row of id, json and updatedAt into an
 * AccountUpdate list. The two variants differ only in when the RoomSQLiteQuery is released.
 * Variant 0 keeps it across calls and releases it in finalize(), so the same instance can be
 * called repeatedly. Any other variant releases it at the end of call(), so that instance serves a
 * single call.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.selvatix.app.data.db.EssDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RowListQuery implements Callable {
    public final int variant;
    public final AccountDao dao;
    public final RoomSQLiteQuery statement;

    /**
     * Parameter order differs from field order: the DAO first, then the query, then variant.
     */
    public RowListQuery(AccountDao accountDao, RoomSQLiteQuery roomQuery, int i) {
        this.variant = i;
        this.dao = accountDao;
        this.statement = roomQuery;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                // The query is reused on every call and released in finalize()
                Cursor query = ((EssDatabase) this.dao.database).query(this.statement, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int jsonColumn = CursorUtil.getColumnIndexOrThrow(query, "json");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    // An empty result yields an empty list with capacity 0, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // updatedAt is read with getLong, matching the bindLong used when these
                        // rows are written.
                        arrayList.add(new AccountUpdate(query.getString(idColumn), query.getString(jsonColumn), query.getLong(updatedAtColumn)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays live for the next call.
                    query.close();
                }
            default:
                EssDatabase essDatabase = (EssDatabase) this.dao.database;
                RoomSQLiteQuery roomQuery = this.statement;
                Cursor query2 = essDatabase.query(roomQuery, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int jsonColumn = CursorUtil.getColumnIndexOrThrow(query2, "json");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new AccountUpdate(query2.getString(idColumn), query2.getString(jsonColumn), query2.getLong(updatedAtColumn)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    // Releasing hands the query back to Room's pool right after its single use.
                    roomQuery.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
