package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.selvatix.app.data.db.EssDatabase;
import com.selvatix.app.data.db.OutboxDao;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The outbox DAO in the shape Room generates; DaoOperation (6, 7 and the default variant) and
 * DeleteCall do the work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientSettings implements OutboxDao {
    public final EssDatabase database;
    public final EntityUpsertAdapter upsertAdapter;
    public final DeleteStatement deleteAdapter;
    public final DeleteStatement clearAdapter;

    public ClientSettings(EssDatabase essDatabase) {
        this.database = essDatabase;
        this.upsertAdapter = new EntityUpsertAdapter(essDatabase, 2);
        this.deleteAdapter = new DeleteStatement(essDatabase, 5);
        this.clearAdapter = new DeleteStatement(essDatabase, 6);
    }

    @Override
    public final Object getPending(Continuation<? super List<PendingOperation>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM outbox ORDER BY createdAt", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DaoOperation(this, 8, query), continuation);
    }

    @Override
    public final Object upsert(PendingOperation operation, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 6, operation), continuation);
    }

    @Override
    public final Object delete(String clientId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 7, clientId), continuation);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCall(this.database, this.clearAdapter, null), continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
