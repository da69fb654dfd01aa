package app.sync


/**
 * Each returns only the list field of the response, dropping its wrapper.
 */
suspend fun MessageRepository.fetchFriends() = session.api.getFriends().friends

suspend fun MessageRepository.fetchChats() = session.api.getChats().chats

/** The friends list as a request block (kind 0, the only one the code builds; LoadList runs it through requestQueue). */
class ResultFetchCoroutine(private val repository: MessageRepository, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend () -> List<app.data.model.User> {
    override suspend fun invoke(): List<app.data.model.User> = repository.fetchFriends().filterIsInstance<app.data.model.User>()
}
