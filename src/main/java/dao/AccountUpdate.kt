package dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached chat (table chats): the chat as JSON, keyed by the chat id.
 */
@Entity(tableName = "chats")
data class AccountUpdate(
    @PrimaryKey @JvmField val id: String,
    @JvmField val json: String,
    @JvmField val updatedAt: Long,
) {
    // ChatListLoader reads the JSON as data, SocketEventHandler as chatJson.
    val data: String get() = json
    val chatJson: String get() = json
}
