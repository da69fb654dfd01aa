package app.sync

import app.AppTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the conversation rests on, through the app's own MessageRepository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MessageRepositoryTest : AppTest() {

    private fun pageRequests(chatId: String) = server.requests().count { it.path == "/chats/$chatId/messages" && it.method == "GET" }

    @Test
    fun historyPagesBackOnlyUntilTheCachedMessagesUnlessAllIsAsked() {
        val me = server.createUser("79008000001", "Anna")
        val olga = server.createUser("79008000002", "Olga")
        val dm = server.createDm(me.id, olga.id)
        repeat(120) { server.postMessage(dm.id, olga.id, "old $it") }
        signIn(me)

        runBlocking { app.sync.refreshThread(dm.id, false) }
        assertEquals(3, pageRequests(dm.id))
        assertEquals(120, runBlocking { app.db.messageDao().getMessages(dm.id) }.size)

        repeat(5) { server.postMessage(dm.id, olga.id, "new $it") }
        runBlocking { app.sync.refreshThread(dm.id, false) }
        // One page holds the new messages and reaches cached ones: no older page is asked for.
        assertEquals(4, pageRequests(dm.id))
        assertEquals(125, runBlocking { app.db.messageDao().getMessages(dm.id) }.size)

        runBlocking { app.sync.refreshThread(dm.id, true) }
        assertEquals(7, pageRequests(dm.id))
    }

    @Test
    fun deletingForMeHidesOnlyHereAndForEveryoneEmptiesItEverywhere() {
        val me = server.createUser("79008000011", "Boris")
        val vera = server.createUser("79008000012", "Vera")
        val dm = server.createDm(me.id, vera.id)
        val theirs = server.postMessage(dm.id, vera.id, "from Vera")
        val mine = server.postMessage(dm.id, me.id, "from Boris")
        signIn(me)
        runBlocking { app.sync.refreshThread(dm.id, false) }

        runBlocking { app.sync.deleteMessage(dm.id, theirs.id, false) }
        runBlocking { app.sync.deleteMessage(dm.id, mine.id, true) }

        val cached = runBlocking { app.db.messageDao().getMessages(dm.id) }
        assertEquals(listOf(mine.id), cached.map { it.id })
        assertTrue(cached.single().json.contains("\"deletedForEveryone\":true"))
        assertEquals(listOf(theirs.id, mine.id), server.messagesFor(dm.id, vera.id).map { it["id"]!!.jsonPrimitive.content })
        assertEquals("true", server.messageFor(mine.id, vera.id)!!["deletedForEveryone"]!!.jsonPrimitive.content)
    }
}
