package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.selvatix.app.data.db.EssDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The messages DAO in the shape Room generates; DaoOperation (3-5) and DeleteCall do the work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao implements com.selvatix.app.data.db.MessageDao {
    public final EssDatabase database;
    public final EntityUpsertAdapter upsertAdapter;
    public final DeleteStatement deleteForChatAdapter;
    public final DeleteStatement deleteAdapter;
    public final DeleteStatement clearAdapter;

    public MessageDao(EssDatabase essDatabase) {
        this.database = essDatabase;
        this.upsertAdapter = new EntityUpsertAdapter(essDatabase, 1);
        this.deleteForChatAdapter = new DeleteStatement(essDatabase, 2);
        this.deleteAdapter = new DeleteStatement(essDatabase, 3);
        this.clearAdapter = new DeleteStatement(essDatabase, 4);
    }

    @Override
    public final Object getMessages(String chatId, Continuation<? super List<MessageRow>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chatId = ? ORDER BY createdAt", 1);
        query.bindString(1, chatId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new DaoOperation(this, 3, query), continuation);
    }

    @Override
    public final Flow<List<MessageRow>> observeMessages(String chatId) {
        // Each run gets a query of its own: DaoOperation 3 releases the query it reads.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"messages"}, () -> {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE chatId = ? ORDER BY createdAt", 1);
            query.bindString(1, chatId);
            return (List<MessageRow>) new DaoOperation(this, 3, query).call();
        });
    }

    @Override
    public final Object upsert(MessageRow message, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 5, message), continuation);
    }

    @Override
    public final Object upsertAll(List<MessageRow> messages, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 4, new ArrayList(messages)), continuation);
    }

    @Override
    public final Object deleteForChat(String chatId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCall(this.database, this.deleteForChatAdapter, chatId), continuation);
    }

    @Override
    public final Object delete(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCall(this.database, this.deleteAdapter, id), continuation);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCall(this.database, this.clearAdapter, null), continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
