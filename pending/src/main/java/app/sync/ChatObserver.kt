/*
 * Forwards each chat update pair from the repository socket, split into chat id and message, to
 * coerceActiveIdUpdate with the caller's scope.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

internal class ChatObserver(
    private val repository: MessageRepository
) {
    suspend fun observe(scope: CoroutineScope) {
        repository.socket.chatUpdates.collect { pair ->
            val chatId = pair.first
            val message = pair.second
            repository.coerceActiveIdUpdate(chatId, message, scope)
        }
    }
}
