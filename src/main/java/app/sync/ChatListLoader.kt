/*
 * Fills the repository's chat list state first from cached database rows, then keeps it in step by
 * observing the chat table. Each row's data is decoded as Chat JSON, rows that fail to decode are
 * dropped, and the result is ordered with sortByTime.
 */
package app.sync

import app.data.model.Chat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class ChatListLoader(
    private val repository: MessageRepository
) {
    suspend fun load(scope: CoroutineScope) {
        // Initial cache laden
        val cachedEntities = repository.database.chatDao().getChats()
        // Catching Throwable per row means one corrupt entry is skipped instead of aborting the
        // whole load.
        val cachedChats = cachedEntities.mapNotNull {
            try {
                repository.json.decodeFromString(Chat.serializer(), it.data)
            } catch (e: Throwable) {
                null
            }
        }
        // An empty or fully undecodable cache leaves the existing state untouched, unlike the
        // observer below, which writes even an empty list.
        if (cachedChats.isNotEmpty()) {
            repository.accountsState.value = MessageRepository.sortByTime(cachedChats)
        }

        // Bei neuem DB-Eintrag: State aktualisieren
        repository.database.chatDao().observeChats()
            .onEach { chatEntities ->
                val chats = chatEntities.mapNotNull {
                    try {
                        repository.json.decodeFromString(Chat.serializer(), it.data)
                    } catch (e: Throwable) {
                        null
                    }
                }
                // Each emission replaces the state sorted by time, even when empty; collect()
                // suspends until cancelled.
                repository.accountsState.value = MessageRepository.sortByTime(chats)
            }
            .collect()
    }
}
