/*
 * Sends a chat update that carries only the muted flag and returns the chat from the response.
 */
package app.sync

suspend fun MessageRepository.setMuted(chatId: String, muted: Boolean) =
    session.api.updateChat(chatId, mapOf("muted" to muted)).chat
