package app.sync


/**
 * Each returns only the list field of the response, dropping its wrapper.
 */
suspend fun MessageRepository.fetchFriends() = session.api.getFriends().friends

suspend fun MessageRepository.fetchChats() = session.api.getChats().chats
