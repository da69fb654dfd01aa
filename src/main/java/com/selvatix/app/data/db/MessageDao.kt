package com.selvatix.app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dao.MessageRow
import kotlinx.coroutines.flow.Flow

/**
 * The cached messages; dao.MessageDao implements it.
 */
@Dao
interface MessageDao {
    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt")
    suspend fun getMessages(chatId: String): List<MessageRow>

    @Query("SELECT * FROM messages WHERE chatId = :chatId ORDER BY createdAt")
    fun observeMessages(chatId: String): Flow<List<MessageRow>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(message: MessageRow)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(messages: List<MessageRow>)

    @Query("DELETE FROM messages WHERE chatId = :chatId")
    suspend fun deleteForChat(chatId: String)

    @Query("DELETE FROM messages WHERE id = :id")
    suspend fun delete(id: String)

    @Query("DELETE FROM messages")
    suspend fun clear()
}
