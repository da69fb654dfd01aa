/*
 * Runs one suspendable request chosen by caseId, casting its three untyped arguments to the types
 * that case expects. Most cases call the repository's dispatcher.api, case 7 calls the app's
 * apiClient, and the fallback sends ICE candidates through the CallManager passed in extra. The
 * run result is the request's return value or one field of it, such as messages or chat.
 */
package repository

import app.call.CallManager
import app.sync.MessageRepository
import com.selvatix.app.EssApp
import app.data.model.CallSignalBody
import app.data.model.Chat
import app.data.model.CreateGroupBody
import app.data.model.DeliveredBody
import app.data.model.Message
import app.data.model.PatchMeBody
import app.data.model.PinBody
import app.data.model.ReadBody
import kotlinx.serialization.json.JsonArray
import network.RequestHelper

/**
 * Requests of the chat data (MessageRepository) and one of the calls, chosen by caseId: 0 delivered,
 * 1 search in a chat, 2 one page of history, 3 new group, 4 read, 5 pin, 7 own name, other: ICE
 * candidates of a call. (Cases 6 and 8 held library internals that nothing here runs.)
 */
class FetchLambda(
    private val caseId: Int,
    private val context: Any?,
    private val input: Any?,
    private val extra: Any?,
) {
    /**
     * If a case's arguments do not match its casts, run throws a cast exception instead of
     * returning null.
     */
    suspend fun run(): Any? = when (caseId) {
        0 -> (context as MessageRepository).run {
            val value = input as String
            val ids = extra as ArrayList<String>
            // Only the first 100 ids are sent, so a list of 130 ids sends 100. A shorter list is
            // sent whole, because take returns all of it.
            dispatcher.api.markDelivered(
                value,
                DeliveredBody(ids.take(100))
            )
        }
        1 -> (context as MessageRepository).run {
            val value = input as String
            val chat = extra as Chat
            // Passes the chat id, a null cursor and the input as the fourth argument, and keeps
            // only the messages of the returned page.
            RequestHelper.fetchPage(
                dispatcher.api,
                chat.id,
                null,
                value
            ).messages
        }
        2 -> (context as MessageRepository).run {
            val value = input as String
            // The cursor is read from the ObjectRef's element when the call runs. A null element
            // passes the String? cast, and the page size is fixed at 50.
            val page = extra as kotlin.jvm.internal.Ref.ObjectRef<*>
            RequestHelper.fetchPage(
                dispatcher.api,
                value,
                page.element as String?,
                null,
                50
            ).messages
        }
        3 -> (context as MessageRepository).run {
            val title = input as String
            val members = extra as List<*>
            dispatcher.api.createGroup(
                CreateGroupBody(
                    title,
                    members
                )
            ).chat
        }
        4 -> (context as MessageRepository).run {
            val value = input as String
            val message = extra as Message
            // Sends the chat id together with the given message's id in a ReadBody.
            dispatcher.api.markChatRead(value, ReadBody(message.id))
        }
        5 -> (context as MessageRepository).run {
            val messageId = input as String
            val state = extra as String
            dispatcher.api.pinChat(messageId, PinBody(state))
        }
        7 -> (context as EssApp).apiClient.api.run {
            val value = input as androidx.compose.runtime.MutableState<*>
            val next = extra as androidx.compose.runtime.MutableState<*>
            val body = PatchMeBody(
                0, (value.value as String).trim(),
                (next.value as String).trim(), null, null,
            )
            updateProfile(body)
        }
        else -> (extra as CallManager).run {
            val candidates = context as List<Any>
            val value = input as String
            // Exactly one candidate goes alone with its own signalId. Any other count goes as one
            // JsonArray batch without a signalId, and that includes an empty list.
            if (candidates.size == 1) {
                val payload = candidates[0] as Map<String, Any?>
                dispatcher.api.sendCallSignal(
                    value,
                    CallSignalBody(
                        type = "call.ice",
                        candidate = toLinkedMap(payload),
                        signalId = payload["signalId"] as? String,
                    )
                )
            } else {
                // Each map passes through toLinkedMap, so batched candidates take the same form as
                // the single one.
                val batch = JsonArray(candidates.map { toLinkedMap(it as Map<String, Any?>) })
                dispatcher.api.sendCallSignal(
                    value,
                    CallSignalBody(type = "call.ice", candidates = batch)
                )
            }
        }
    }
}
