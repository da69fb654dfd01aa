/*
 * Groups single network calls as sealed ChatOperation types; each holds a repository plus its
 * input and exposes one suspend method that calls the repository dispatcher's api. Sending returns
 * the server's message, contact matching returns the response's users, and marking read points the
 * chat at one message.
 */
package app.sync

import app.data.model.CallInfo
import app.data.model.ReadBody
import app.data.model.MatchContactsBody
import app.data.model.Message
import app.data.model.SendMessageBody

sealed interface ChatOperation {
    class SendMessage(
        private val repository: MessageRepository,
        private val operation: PendingOperation
    ) : ChatOperation {
        /**
         * Copies the pending operation's fields, clientMessageId included, into the request body;
         * failures from the api call are not caught here and reach the caller.
         */
        suspend fun send(): Message {
            val response = repository.dispatcher.api.sendMessage(
                chatId = operation.chatId,
                body = SendMessageBody(
                    type = operation.type,
                    contentEncrypted = operation.contentEncrypted,
                    messageKeyEncrypted = operation.messageKeyEncrypted,
                    metadata = operation.metadata,
                    clientMessageId = operation.clientMessageId
                )
            )
            return response.message
        }
    }

    class MatchContacts(
        private val repository: MessageRepository,
        private val phones: List<String>
    ) : ChatOperation {
        // Sends at most 3000 phone numbers per request
        suspend fun match() = repository.dispatcher.api.matchContacts(
            body = MatchContactsBody(
                phones = phones.take(3000)
            )
        ).users
    }

    class Call(
        private val repository: CallRepository,
        private val info: CallInfo
    ) : ChatOperation {
        /**
         * Only the call info's id is sent to the api.
         */
        suspend fun initiate() = repository.dispatcher.api.initiateCall(info.id)
    }

    class MarkChatAsRead(
        private val repository: MessageRepository,
        private val message: Message
    ) : ChatOperation {
        /**
         * Uses the message's own chatId and id, so the chat is marked read up to that message; any
         * response is ignored.
         */
        suspend fun markRead() {
            repository.dispatcher.api.markRead(
                chatId = message.chatId,
                body = ReadBody(lastReadMessageId = message.id)
            )
        }
    }
}
