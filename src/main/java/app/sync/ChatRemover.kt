/*
 * After a three-second delay, removes a pending entry only if it still maps to the same sender, so
 * a newer value for that id is kept.
 */
package app.sync

import kotlinx.coroutines.delay

internal class ChatRemover(
    private val repository: MessageRepository,
    private val pendingMessageId: String,
    private val senderId: String
) {
    suspend fun run() {
        delay(3000L)
        val current = repository.pendingState.value[pendingMessageId]
        if (current == senderId) {
            repository.pendingState.value = repository.pendingState.value - pendingMessageId
        }
    }
}
