package app.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.AppTest
import com.selvatix.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in by phone call and the chat list, from MainActivity's start, as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    /** Starts MainActivity as the launcher would, or with [data] as a link opening it. */
    private fun launch(data: Uri? = null) {
        val intent = Intent(app, MainActivity::class.java)
        if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data)
        scenario = ActivityScenario.launch(intent)
    }

    @After
    fun closeActivity() {
        scenario?.close()
    }

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    private fun text(key: String) = app.languageStore.string(key)

    private fun shown(value: String) = compose.onAllNodesWithText(value, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun button(key: String): SemanticsNodeInteraction = compose.onNodeWithText(text(key))

    /** From the first screen to the call number: appearance, then the phone form. */
    private fun enterPhone(phone: String) {
        if (scenario == null) launch()
        waitUntil("the appearance step") { shown(text("onboarding.continue")) }
        button("onboarding.continue").performClick()
        waitUntil("the phone form") { shown(text("auth.continue")) }
        compose.onNode(hasSetTextAction()).performTextReplacement(phone)
        button("auth.continue").performClick()
    }

    @Test
    fun newUserSignsInByPhoneCall() {
        enterPhone("+7 900 555-01-01")

        waitUntil("the number to call") { shown(text("auth.callButton")) }
        val check = server.callChecks().single { it.phone == "79005550101" }
        assertTrue(shown(check.callPhone.takeLast(2)))
        button("auth.callCheckNow").performClick()
        waitUntil("the name form") { shown(text("auth.firstName")) }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Anna")
        button("auth.startChatting").performClick()

        waitUntil("the chat list") { shown(text("tab.chats")) && !shown(text("auth.firstName")) }
        val user = server.userByPhone("79005550101")!!
        assertEquals("Anna", user.firstName)
        assertEquals(user.id, server.userIdForAccess(app.session.accessFlow.value as String))
    }

    @Test
    fun returningUserSeesTheirChatsNewestFirst() {
        val me = server.createUser("79005550202", "Boris")
        val olga = server.createUser("79005550203", "Olga")
        val petr = server.createUser("79005550204", "Petr")
        server.postMessage(server.createDm(me.id, olga.id).id, olga.id, "older news")
        server.postMessage(server.createGroup(petr.id, "Team", listOf(me.id)).id, petr.id, null, kind = "photo", mediaId = "md-1")
        server.postMessage(server.createDm(me.id, petr.id).id, petr.id, "newest news")

        enterPhone("79005550202")
        waitUntil("the number to call") { shown(text("auth.callCheckNow")) }
        button("auth.callCheckNow").performClick()

        waitUntil("the chats") { shown("newest news") && shown("older news") && shown(text("preview.photo")) }
        assertFalse(shown(text("auth.firstName")))
        val tops = listOf("newest news", text("preview.photo"), "older news").map {
            compose.onNode(hasText(it, substring = true)).fetchSemanticsNode().boundsInRoot.top
        }
        assertEquals(tops.sorted(), tops)
        assertTrue(shown("Olga") && shown("Team"))
    }

    @Test
    fun inviteLinkOpenedBeforeSignInIsRedeemedAfter() {
        val owner = server.createUser("79005550301", "Vera")
        val code = server.createInvite(owner.id)
        launch(Uri.parse("ess://invite/" + code.lowercase()))

        enterPhone("79005550302")
        waitUntil("the number to call") { shown(text("auth.callCheckNow")) }
        button("auth.callCheckNow").performClick()
        waitUntil("the name form") { shown(text("auth.firstName")) }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Gleb")
        button("auth.startChatting").performClick()

        val me = server.userByPhone("79005550302")!!
        waitUntil("the invite's chat") { shown("Vera") }
        assertTrue(server.friendsOf(me.id).any { it.id == owner.id })
        assertEquals(null, app.getSharedPreferences("ess_invite", 0).getString("pendingInviteCode", null))
    }

    @Test
    fun tooShortPhoneIsRefusedAndSignInStaysOnThePhoneForm() {
        enterPhone("123")

        waitUntil("the error") { shown(app.languageStore.format("auth.serverPrefix", server.url).substringBefore(server.url)) }
        assertTrue(server.callChecks().none { it.phone == "123" })
        assertTrue(shown(text("auth.continue")))
        assertFalse(shown(text("auth.callButton")))
        assertFalse(app.session.isLoggedIn)
    }
}
