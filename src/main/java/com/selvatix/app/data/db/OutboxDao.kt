package com.selvatix.app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dao.PendingOperation

/**
 * Messages waiting to be sent; dao.ClientSettings implements it.
 */
@Dao
interface OutboxDao {
    @Query("SELECT * FROM outbox ORDER BY createdAt")
    suspend fun getPending(): List<PendingOperation>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(operation: PendingOperation)

    @Query("DELETE FROM outbox WHERE clientId = :clientId")
    suspend fun delete(clientId: String)

    @Query("DELETE FROM outbox")
    suspend fun clear()
}
