package app.sync

/**
 * Each returns only the list field of the response, dropping its wrapper.
 */
suspend fun MessageRepository.fetchFriends() = session.api.fetchFriends().friends

suspend fun MessageRepository.fetchChats() = session.api.fetchChats().chats
