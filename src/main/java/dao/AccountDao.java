package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.selvatix.app.data.db.ChatDao;
import com.selvatix.app.data.db.EssDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The chats DAO in the shape Room generates; DaoOperation (0-2) and RowListQuery do the work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao implements ChatDao {
    public final EssDatabase database;
    public final EntityUpsertAdapter upsertAdapter;
    public final DeleteStatement deleteAdapter;
    public final DeleteStatement clearAdapter;

    public AccountDao(EssDatabase essDatabase) {
        this.database = essDatabase;
        this.upsertAdapter = new EntityUpsertAdapter(essDatabase, 0);
        this.deleteAdapter = new DeleteStatement(essDatabase, 0);
        this.clearAdapter = new DeleteStatement(essDatabase, 1);
    }

    @Override
    public final Object getChats(Continuation<? super List<AccountUpdate>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats ORDER BY updatedAt DESC", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new RowListQuery(this, query, 1), continuation);
    }

    @Override
    public final Flow<List<AccountUpdate>> observeChats() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats ORDER BY updatedAt DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"chats"}, new RowListQuery(this, query, 0));
    }

    @Override
    public final Object upsert(AccountUpdate chat, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 1, chat), continuation);
    }

    @Override
    public final Object upsertAll(List<AccountUpdate> chats, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 0, new ArrayList(chats)), continuation);
    }

    @Override
    public final Object deleteAccount(String chatId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DaoOperation(this, 2, chatId), continuation);
    }

    @Override
    public final Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteCall(this.database, this.clearAdapter, null), continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
