package repository

import androidx.compose.material3.internal.a_2
import calls.CallManager
import com.selvatix.app.EssApp
import app.data.model.CallSignalBody
import app.data.model.Chat
import app.data.model.CreateGroupBody
import app.data.model.DeliveredBody
import app.data.model.Message
import app.data.model.PatchMeBody
import app.data.model.PinBody
import app.data.model.ReadBody
import network.RequestHelper

class FetchLambda(
    private val caseId: Int,
    private val context: Any?,
    private val input: Any?,
    private val extra: Any?,
) {
    /**
     * caseId picks the request, and context, input and extra must hold the types that case casts
     * to, or a ClassCastException is thrown before any call is made.
     */
    suspend fun run(): Any? = when (caseId) {
        0 -> (context as MessageRepository).run {
            val value = input as String
            val ids = extra as ArrayList<Any?>
            // Only the first 100 ids are sent, so with 250 ids the other 150 are not marked by
            // this call.
            dispatcher.api.markDelivered(
                value,
                DeliveredBody(ids.take(100))
            )
        }
        1 -> (context as MessageRepository).run {
            val value = input as String
            val chat = extra as Chat
            RequestHelper.fetchPage(
                dispatcher.api,
                chat.id,
                null,
                value
            ).messages
        }
        2 -> (context as MessageRepository).run {
            val value = input as String
            val page = extra as l4.w_2<*>
            // Page size is fixed at 50 and the cursor comes from page.d, where null is passed on
            // unchanged.
            RequestHelper.fetchPage(
                dispatcher.api,
                value,
                page.d as String?,
                null,
                50
            ).messages
        }
        3 -> (context as MessageRepository).run {
            val title = input as String
            val members = extra as Y3.v_2
            dispatcher.api.createGroup(
                CreateGroupBody(
                    title = title,
                    memberIds = members
                )
            ).chat
        }
        4 -> (context as MessageRepository).run {
            val value = input as String
            val message = extra as Message
            dispatcher.api.markRead(value, ReadBody(message.id))
        }
        5 -> (context as MessageRepository).run {
            val messageId = input as String
            val state = extra as String
            dispatcher.api.pinMessage(messageId, PinBody(state))
        }
        6 -> {
            val state = context as G.q_2<Any?>
            val value = input
            state.h(value)
            val listener = G.j_2(state, 1)
            val loader = G.m_2(extra as G.d_2, state, null)
            a_2.a(listener, loader)
        }
        7 -> (context as EssApp).apiClient.api.run {
            val value = input as J.b0_2<*>
            val next = extra as J.b0_2<*>
            // Both names are trimmed, so " Ann " is sent as "Ann" and a blank name as an empty
            // string.
            val body = PatchMeBody(
                firstName = (value.value as String).trim(),
                lastName = (next.value as String).trim(),
            )
            patchMe(body)
        }
        8 -> (context as m.b0_2<Any?>).run {
            val value = input
            val signal = extra as m.s0_2<Any?>
            n()
            l = Long.MIN_VALUE
            q(0f)
            // -4 when the value already matches c, -5 when it matches b, -3 otherwise
            val direction = if (value == c.value) {
                -4f
            } else if (value == b.value) {
                -5f
            } else {
                -3f
            }
            signal.q(value)
            signal.o(0L)
            b.value = value
            q(0f)
            e(value)
            signal.j(direction)
            // Only a value matching neither c nor b calls l().
            if (direction == -3f) {
                l()
            }
            signal.i()
        }
        else -> (extra as CallManager).run {
            val candidates = context as List<Any>
            val value = input as String
            // Exactly one candidate is sent alone with its signalId; zero or several go as one
            // batch without a signalId, so an empty list still sends an empty batch.
            if (candidates.size == 1) {
                val payload = candidates[0] as Map<String, Any?>
                dispatcher.api.sendSignal(
                    value,
                    CallSignalBody(
                        type = "call.ice",
                        candidate = toLinkedMap(payload),
                        signalId = payload["signalId"] as? String,
                    )
                )
            } else {
                val batch = L4.e_2(candidates.map { toLinkedMap(it as Map<String, Any?>) })
                dispatcher.api.sendSignal(
                    value,
                    CallSignalBody(type = "call.ice", candidates = batch)
                )
            }
        }
    }
}
