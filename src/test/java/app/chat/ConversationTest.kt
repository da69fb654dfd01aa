package app.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import app.AppTest
import com.selvatix.app.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import stub.StubUser
import java.io.File

/** The conversation from MainActivity's start, driven as a user drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConversationTest.Recorder::class], qualifiers = "w411dp-h891dp")
class ConversationTest : AppTest() {
    /** The framework's shadowed MediaRecorder, remembering where it records so the test can give the bytes. */
    @Implements(MediaRecorder::class)
    class Recorder : ShadowMediaRecorder() {
        @Implementation
        override fun start() {
            super.start()
            recording = outputPath
        }

        companion object {
            @Volatile var recording: String? = null
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
    }

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    private fun text(key: String) = app.languageStore.string(key)

    private fun shown(value: String, substring: Boolean = false) =
        compose.onAllNodesWithText(value, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun node(value: String): SemanticsNodeInteraction = compose.onAllNodesWithText(value)[0]

    private fun icon(key: String) = compose.onNodeWithContentDescription(text(key))

    /** Signs [me] in, starts MainActivity and opens the chat [title] from the chat list. */
    private fun openChat(me: StubUser, title: String) {
        signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        waitUntil("the chat list") { shown(title) }
        node(title).performClick()
        waitUntil("the conversation") { shown(text("chat.messagePlaceholder")) }
    }

    private fun messages(chatId: String, viewer: String) = server.messagesFor(chatId, viewer)

    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content

    /** Long-presses the bubble showing [value] and taps [action] in its sheet. */
    private fun act(value: String, action: String) {
        node(value).performTouchInput { longClick() }
        waitUntil("the actions sheet") { shown(action) }
        node(action).performClick()
        settle(300)
    }

    private fun type(value: String) {
        compose.onNode(hasSetTextAction()).performTextInput(value)
    }

    private fun send() {
        waitUntil("the send button") { runCatching { icon("chat.send").fetchSemanticsNode() }.isSuccess }
        icon("chat.send").performClick()
    }

    @Test
    fun openingAChatShowsItsHistoryLoadsOlderPagesFindsAMessageAndMarksItRead() {
        val me = server.createUser("79007000001", "Anna")
        val olga = server.createUser("79007000002", "Olga")
        val dm = server.createDm(me.id, olga.id)
        for (i in 1..120) server.postMessage(dm.id, olga.id, if (i == 40) "the hidden treasure" else "msg $i")

        openChat(me, "Olga")

        waitUntil("the newest message") { shown("msg 120") }
        waitUntil("all pages") { app.sync.messagesFor(dm.id).value.size == 120 }
        val pages = server.requests().filter { it.path == "/chats/${dm.id}/messages" }
        assertTrue(pages.count { it.query.orEmpty().contains("before=") } >= 2)
        compose.onNode(hasScrollAction()).performScrollToIndex(0)
        waitUntil("the oldest message") { shown("msg 1") }
        // The other side sees its newest message read.
        waitUntil("the read receipt") { messages(dm.id, olga.id).last().str("status") == "read" }

        icon("chat.search").performClick()
        waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("treasure")
        waitUntil("the search result") { shown("the hidden treasure") }
        assertTrue(server.requests().any { it.path == "/chats/${dm.id}/messages" && it.query.orEmpty().contains("q=treasure") })
    }

    @Test
    fun textIsSentAndAMessageSentOfflineIsDeliveredOnceBackOnline() {
        val me = server.createUser("79007000011", "Boris")
        val vera = server.createUser("79007000012", "Vera")
        val dm = server.createDm(me.id, vera.id)
        openChat(me, "Vera")

        type("hello there")
        send()
        waitUntil("the message on the server") { messages(dm.id, vera.id).any { it.str("text") == "hello there" } }
        assertTrue(shown("hello there"))

        server.offline = true
        type("sent later")
        send()
        waitUntil("the failed send") { runBlocking { app.db.outboxDao().getPending() }.any { it.text == "sent later" } }
        waitUntil("the message marked failed") { app.sync.messagesFor(dm.id).value.any { it.text == "sent later" && it.status == "failed" } }
        assertTrue(shown("sent later"))

        server.offline = false
        // The retry action in the bubble sends what waits in the outbox.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "failed")).performClick()
        waitUntil("the message delivered") { messages(dm.id, vera.id).any { it.str("text") == "sent later" } }
        waitUntil("the outbox empty") { runBlocking { app.db.outboxDao().getPending() }.isEmpty() }
        assertEquals(1, messages(dm.id, vera.id).count { it.str("text") == "sent later" })
    }

    private fun pick(menuKey: String, file: File) {
        icon("chat.attachment").performClick()
        waitUntil("the attachment menu") { shown(text(menuKey)) }
        node(text(menuKey)).performClick()
        settle(200)
        val uri = FileProvider.getUriForFile(app, "com.selvatix.app.fileprovider", file)
        scenario!!.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    @Test
    fun aPhotoAVideoAFileAndAVoiceNoteReachTheOtherSideWithTheirBytes() {
        val me = server.createUser("79007000021", "Gleb")
        val dina = server.createUser("79007000022", "Dina")
        val dm = server.createDm(me.id, dina.id)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        openChat(me, "Dina")
        val dir = File(app.cacheDir, "capture").apply { mkdirs() }
        val photo = File(dir, "beach.jpg").apply { writeBytes(ByteArray(2048) { (it % 251).toByte() }) }
        val doc = File(dir, "notes.pdf").apply { writeBytes("%PDF-1.4 notes".toByteArray()) }

        pick("chat.photo", photo)
        waitUntil("the photo on the server") { messages(dm.id, dina.id).any { it.str("kind") == "photo" } }
        pick("chat.file", doc)
        waitUntil("the file on the server") { messages(dm.id, dina.id).any { it.str("kind") == "file" } }

        // A video recorded by the camera app into the cache, through the app's FileProvider.
        icon("chat.attachment").performClick()
        waitUntil("the attachment menu") { shown(text("chat.recordVideo")) }
        node(text("chat.recordVideo")).performClick()
        settle(200)
        scenario!!.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, started.intent.action)
            val output = started.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            File(dir, output.lastPathSegment!!).writeBytes(ByteArray(4096) { 3 })
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        }
        waitUntil("the video on the server") { messages(dm.id, dina.id).any { it.str("kind") == "video" } }

        Recorder.recording = null
        icon("chat.voice").performTouchInput { down(center) }
        waitUntil("the recording") { Recorder.recording != null }
        File(Recorder.recording!!).writeBytes(ByteArray(1500) { 7 })
        settle(600)
        icon("chat.voice").performTouchInput { up() }
        waitUntil("the voice note on the server") { messages(dm.id, dina.id).any { it.str("kind") == "voice" } }

        val received = messages(dm.id, dina.id)
        fun bytesOf(kind: String) = server.mediaBytes(received.single { it.str("kind") == kind }["media"]!!.jsonObject.str("id")!!)
        assertArrayEquals(photo.readBytes(), bytesOf("photo"))
        assertArrayEquals(doc.readBytes(), bytesOf("file"))
        assertArrayEquals(ByteArray(1500) { 7 }, bytesOf("voice"))
        assertArrayEquals(ByteArray(4096) { 3 }, bytesOf("video"))
        assertEquals("application/pdf", received.single { it.str("kind") == "file" }["media"]!!.jsonObject.str("mimeType"))

        // A received file opens from the cache, downloaded once.
        val media = server.uploadMedia(dina.id, "file", "text/plain", "plan.txt", "the plan".toByteArray())
        server.postMessage(dm.id, dina.id, null, kind = "file", mediaId = media.id)
        waitUntil("the received file") { app.sync.messagesFor(dm.id).value.any { it.media?.id == media.id } }
        val files = compose.onAllNodesWithText(text("preview.file"))
        files[files.fetchSemanticsNodes().size - 1].performClick()
        waitUntil("the download") { File(app.cacheDir, "media-files").listFiles().orEmpty().any { it.readText() == "the plan" } }
        waitUntil("the viewer") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
    }

    @Test
    fun replyForwardReactPinEditDeleteAndCopyReachTheOtherSide() {
        val me = server.createUser("79007000031", "Ilya")
        val olga = server.createUser("79007000032", "Olga")
        val dm = server.createDm(me.id, olga.id)
        val team = server.createGroup(olga.id, "Team", listOf(me.id))
        val first = server.postMessage(dm.id, olga.id, "first question")
        openChat(me, "Olga")
        waitUntil("the message") { shown("first question") }

        act("first question", text("chat.replyAction"))
        waitUntil("the reply quote") { shown(text("chat.reply")) }
        type("my answer")
        send()
        waitUntil("the reply") { messages(dm.id, olga.id).any { it.str("text") == "my answer" } }
        val answer = messages(dm.id, olga.id).single { it.str("text") == "my answer" }
        assertEquals(first.id, answer["replyTo"]!!.jsonObject.str("id"))

        act("first question", text("chat.forward"))
        waitUntil("the forward picker") { shown("Team") }
        node("Team").performClick()
        waitUntil("the forwarded message") { messages(team.id, olga.id).any { it.str("text") == "first question" && it["forwardFrom"] != null } }

        act("first question", "\ud83d\udc4d")
        waitUntil("the reaction") { server.messageFor(first.id, olga.id)!!["reactions"]?.jsonArray.orEmpty().any { it.jsonObject.str("emoji") == "\ud83d\udc4d" } }

        act("first question", text("chat.pin"))
        waitUntil("the pin") { server.pinnedMessageId(dm.id) == first.id }
        waitUntil("the pinned bar") { shown(text("chat.pinned")) }

        act("my answer", text("chat.editMessage"))
        compose.onNode(hasSetTextAction()).performTextReplacement("my better answer")
        send()
        waitUntil("the edit") { server.messageFor(answer.str("id")!!, olga.id)!!.str("text") == "my better answer" }
        waitUntil("the edit shown") { shown("my better answer") }

        act("my better answer", text("chat.deleteForEveryone"))
        waitUntil("the delete") { server.messageFor(answer.str("id")!!, olga.id)!!.str("deletedForEveryone") == "true" }
        waitUntil("the deleted mark") { shown(text("chat.messageDeleted")) }

        act("first question", text("chat.copy"))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("first question", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aMessageAnEditAndTypingFromTheOtherSideArriveLive() {
        val me = server.createUser("79007000041", "Kira")
        val lev = server.createUser("79007000042", "Lev")
        val dm = server.createDm(me.id, lev.id)
        openChat(me, "Lev")
        waitUntil("the socket") { app.ws.openState.value }
        // The start's syncs (the chat list three times, then the open chat's page) end first: a page
        // fetched before the edit and stored after it would put the old text back.
        waitUntil("the start's syncs") { server.requests().count { it.method == "GET" && it.path == "/chats" && it.userId == me.id } >= 3 }
        settle(1_000)

        val live = server.postMessage(dm.id, lev.id, "news at https://example.org/today")
        waitUntil("the new message") { shown("news at https://example.org/today") }
        waitUntil("its link preview") { shown("example.org") }
        server.editMessage(dm.id, live.id, lev.id, "news updated")
        waitUntil("the edit") { shown("news updated") }

        server.sendTyping(dm.id, lev.id)
        waitUntil("the typing mark") { shown(text("chat.typing")) }
        waitUntil("the typing mark to clear", timeoutMs = 8_000) { !shown(text("chat.typing")) }

        // Typing here reaches the other side, at most once per interval.
        type("h")
        type("i")
        waitUntil("typing on the other side") { server.requests().any { it.path == "/chats/${dm.id}/typing" } }
        assertEquals(1, server.requests().count { it.path == "/chats/${dm.id}/typing" })
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val me = server.createUser("79007000051", "Mila")
        val nik = server.createUser("79007000052", "Nik")
        val dm = server.createDm(me.id, nik.id)
        openChat(me, "Nik")

        type("   ")
        settle(300)
        assertFalse(runCatching { icon("chat.send").fetchSemanticsNode() }.isSuccess)
        // A typed newline sends; blank text is not sent and stays in the field.
        type("\n")
        settle(500)
        assertTrue(server.requests().none { it.method == "POST" && it.path == "/chats/${dm.id}/messages" })
        assertTrue(messages(dm.id, nik.id).isEmpty())
    }
}
