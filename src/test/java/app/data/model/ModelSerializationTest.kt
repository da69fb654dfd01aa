package app.data.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

/** The model's own serializers, through the Json configuration the app's Retrofit client uses. */
class ModelSerializationTest {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Test
    fun decodesChatListAndEncodesSendBody() {
        val body = """
            {"chats":[{"id":"c1","title":"Team","unreadCount":2,"extra":1,
              "peer":{"id":"u2","firstName":"Ann","lastName":"Lee","isOnline":true},
              "lastMessage":{"id":"m9","chatId":"c1","kind":"photo","text":"look",
                "media":{"id":"md1","kind":"photo","sizeBytes":123456,"width":640,"waveform":[0.5,1.0]},
                "replyTo":{"id":"m8","text":"before"},
                "reactions":[{"emoji":"👍","count":3,"me":true}],
                "sender":{"id":"u2","username":"ann"}}}]}
        """.trimIndent()
        val chats = json.decodeFromString(ChatsResponse.Companion.serializer(), body) as ChatsResponse
        val chat = chats.chats.single() as Chat
        assertEquals("dm", chat.type)
        assertEquals(2, chat.unreadCount)
        assertEquals("Ann Lee", chat.peer.displayName)
        val last = chat.lastMessage
        assertEquals("photo", last.kind)
        assertEquals(123456L, last.media.sizeBytes)
        assertEquals(listOf(0.5f, 1.0f), last.media.waveform)
        assertEquals("before", last.replyTo.text)
        val reaction = last.reactions.single() as ReactionGroup
        assertEquals("👍", reaction.emoji)
        assertEquals(3, reaction.count)
        assertEquals("ann", last.sender.username)

        val sent = json.encodeToJsonElement(
            SendMessageBody.Companion.serializer(),
            SendMessageBody("text", "hi", null, "m8", "cid-1"),
        ).jsonObject
        assertEquals("hi", sent["text"]!!.jsonPrimitive.content)
        assertEquals("m8", sent["replyToId"]!!.jsonPrimitive.content)
        assertEquals("cid-1", sent["clientId"]!!.jsonPrimitive.content)
        assertFalse(sent.containsKey("mediaId"))
    }

    @Test
    fun missingRequiredFieldIsRefused() {
        // A message without its chatId, and a chat without its id, are not decoded.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(MessageResponse.Companion.serializer(), """{"message":{"id":"m1"}}""")
        }
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(ChatsResponse.Companion.serializer(), """{"chats":[{"title":"x"}]}""")
        }
    }
}
