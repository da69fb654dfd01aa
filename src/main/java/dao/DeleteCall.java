package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvatix.app.data.db.EssDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of the DeleteStatement variants in a transaction, in the same acquire, bind,
 * transaction and release order as DaoOperation's deletes. A null argument binds nothing (the
 * variants that clear a whole table).
 */
public final class DeleteCall implements Callable {
    public final EssDatabase database;
    public final DeleteStatement statement;
    public final String argument;

    public DeleteCall(EssDatabase essDatabase, DeleteStatement deleteStatement, String str) {
        this.database = essDatabase;
        this.statement = deleteStatement;
        this.argument = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement sqlStatement = this.statement.acquire();
        if (this.argument != null) {
            sqlStatement.bindString(1, this.argument);
        }
        try {
            this.database.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.statement.release(sqlStatement);
        }
    }
}
