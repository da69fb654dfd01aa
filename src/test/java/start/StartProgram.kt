package start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.AppTest
import com.selvatix.app.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric, its host here (README: "Starting the program"): the
 * stand-in server, then the Application and MainActivity as the host starts them. Writes what the
 * screen shows, its texts and a PNG, into target/screens: once signed out, once signed in with chats,
 * once in a conversation, once on each of the contacts, calls and settings tabs.
 * Not part of the test run (the name matches no test pattern); run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class StartProgram : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    @Test
    fun run() {
        val out = File("target/screens").apply { mkdirs() }
        val scenario = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))
        waitUntil("the sign-in screen") { texts().isNotEmpty() }
        settle(1000)
        show(scenario, File(out, "signed-out"))

        val me = server.createUser("79990000001", "Anna", "Ivanova")
        val oleg = server.createUser("79990000002", "Oleg")
        val team = server.createGroup(oleg.id, "Team", listOf(me.id))
        server.postMessage(server.createDm(me.id, oleg.id).id, oleg.id, "See you at ten")
        server.postMessage(team.id, oleg.id, null, kind = "photo", mediaId = "md-1")
        // A call from Oleg that nobody answered, for the calls tab.
        server.endCall(server.startCall(oleg.id, server.createDm(me.id, oleg.id).id, me.id).id, oleg.id)
        // Signing in as a user does: appearance, phone, then "I called, check now".
        tapText(app.languageStore.string("onboarding.continue"))
        waitUntil("the phone form") { texts().contains(app.languageStore.string("auth.continue")) }
        compose.onNode(hasSetTextAction()).performTextReplacement("79990000001")
        tapText(app.languageStore.string("auth.continue"))
        waitUntil("the number to call") { texts().contains(app.languageStore.string("auth.callCheckNow")) }
        tapText(app.languageStore.string("auth.callCheckNow"))
        waitUntil("the chat list") { texts().any { it.contains("See you at ten") } }
        settle(1000)
        show(scenario, File(out, "signed-in"))

        // The conversation with Oleg: his messages (one with a link) and a reply sent from here.
        val dm = server.chatsOf(me.id).single { it.type == "dm" }
        server.postMessage(dm.id, oleg.id, "Bring the plan, it is at https://example.org/plan")
        tapText("Oleg")
        waitUntil("the conversation") { texts().contains(app.languageStore.string("chat.messagePlaceholder")) }
        compose.onNode(hasSetTextAction()).performTextReplacement("I will")
        compose.onNodeWithContentDescription(app.languageStore.string("chat.send")).performClick()
        waitUntil("the sent message") { server.messagesFor(dm.id, oleg.id).any { it["text"]?.toString() == "\"I will\"" } }
        settle(1000)
        show(scenario, File(out, "conversation"))

        // The contacts tab, with Oleg as a friend.
        server.makeFriends(me.id, oleg.id)
        tapText(app.languageStore.string("tab.contacts"))
        waitUntil("the contacts tab") { texts().contains("Oleg") }
        settle(1000)
        show(scenario, File(out, "contacts"))

        // The calls tab with Oleg's missed call, then the settings tab.
        tapText(app.languageStore.string("tab.calls"))
        waitUntil("the calls tab") { texts().contains("Oleg") }
        settle(1000)
        show(scenario, File(out, "calls"))
        tapText(app.languageStore.string("tab.settings"))
        waitUntil("the settings tab") { texts().any { it.contains("Anna") } }
        settle(1000)
        show(scenario, File(out, "settings"))
        scenario.close()
    }

    private fun tapText(value: String) = compose.onNodeWithText(value).performClick()

    private fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { found += it.text }
            node.children.forEach { walk(it) }
        }
        runCatching { walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()) }
        return found
    }

    private fun show(scenario: ActivityScenario<MainActivity>, base: File) {
        val lines = texts()
        File(base.path + ".txt").writeText(lines.joinToString("\n", postfix = "\n"))
        scenario.onActivity { activity ->
            val view: View = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(base.path + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== ${base.name} (${base.path}.png)\n" + lines.joinToString("\n"))
    }
}
