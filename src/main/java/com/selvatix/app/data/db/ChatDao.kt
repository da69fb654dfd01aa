package com.selvatix.app.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dao.AccountUpdate
import kotlinx.coroutines.flow.Flow

/**
 * The cached chats. EssDatabase hands it out as chatDao() and accountDao(); dao.AccountDao
 * implements it.
 */
@Dao
interface ChatDao {
    @Query("SELECT * FROM chats ORDER BY updatedAt DESC")
    suspend fun getChats(): List<AccountUpdate>

    @Query("SELECT * FROM chats ORDER BY updatedAt DESC")
    fun observeChats(): Flow<List<AccountUpdate>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(chat: AccountUpdate)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(chats: List<AccountUpdate>)

    @Query("DELETE FROM chats WHERE id = :chatId")
    suspend fun deleteAccount(chatId: String)

    @Query("DELETE FROM chats")
    suspend fun clear()
}
