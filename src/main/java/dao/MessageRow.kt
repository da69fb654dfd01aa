package dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached message (table messages): the message as JSON with the columns it is looked up by.
 */
@Entity(tableName = "messages")
data class MessageRow(
    @PrimaryKey @JvmField val id: String,
    @JvmField val chatId: String,
    @JvmField val createdAt: String,
    @JvmField val json: String,
)
