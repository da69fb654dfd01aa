package dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message waiting to be sent (table outbox), keyed by its client id. The constructor takes
 * attempts first, as DaoOperation calls it.
 */
@Entity(tableName = "outbox")
data class PendingOperation(
    @JvmField val attempts: Int,
    @PrimaryKey @JvmField val clientId: String,
    @JvmField val chatId: String,
    @JvmField val kind: String,
    @JvmField val text: String?,
    @JvmField val mediaId: String?,
    @JvmField val replyToId: String?,
    @JvmField val createdAt: String,
)
