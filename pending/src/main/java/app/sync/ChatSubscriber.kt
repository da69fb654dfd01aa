/*
 * Passes every message from the repository socket to coerceActiveIdUpdate with a null chat id and
 * the caller's scope.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

internal class ChatSubscriber(
    private val repository: MessageRepository
) {
    suspend fun subscribe(scope: CoroutineScope) {
        repository.socket.messages.collect { message ->
            repository.coerceActiveIdUpdate(null, message, scope)
        }
    }
}
