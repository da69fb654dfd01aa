package com.selvatix.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.AccountUpdate
import dao.MessageRow
import dao.PendingOperation

/**
 * The app's Room database (file ess.db). EssDatabase_Impl is written by hand in the shape Room
 * generates; Room.databaseBuilder finds it by name.
 */
@Database(entities = [AccountUpdate::class, MessageRow::class, PendingOperation::class], version = 1, exportSchema = false)
abstract class EssDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    // The same chats DAO under the name SocketEventHandler uses.
    fun accountDao(): ChatDao = chatDao()

    abstract fun messageDao(): MessageDao

    abstract fun outboxDao(): OutboxDao
}
