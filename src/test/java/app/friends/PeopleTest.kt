package app.friends

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.AppTest
import com.selvatix.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubUser

/** The contacts tab, direct chats, groups and the chat/peer profile from MainActivity's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PeopleTest : AppTest() {
    /** The device's phone book: one number, saved as "Serge Work". */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().contains("phone_lookup")) {
                MatrixCursor(arrayOf("display_name")).apply { if (uri.lastPathSegment!!.filter { it.isDigit() }.endsWith("9009000005")) addRow(arrayOf("Serge Work")) }
            } else {
                MatrixCursor(arrayOf("data1")).apply { addRow(arrayOf("+7 900 900-00-05")) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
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

    private fun friendLoads() = server.requests().count { it.method == "GET" && it.path == "/friends" }

    private fun count(value: String, substring: Boolean = false) = compose.onAllNodesWithText(value, substring = substring).fetchSemanticsNodes().size

    private fun shown(value: String, substring: Boolean = false) = count(value, substring) > 0

    private fun tap(value: String) = compose.onAllNodesWithText(value)[0].performClick()

    private fun start(me: StubUser) {
        signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        waitUntil("the chats tab") { shown(text("tab.contacts")) }
    }

    private fun openContacts(me: StubUser) {
        start(me)
        tap(text("tab.contacts"))
        waitUntil("the contacts tab") { shown(text("contacts.friends")) }
    }

    private fun inDialog() = compose.onAllNodes(hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()

    private fun scrollTo(value: String) = compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(value))

    /** From the chat list into [title], then its header into the profile. */
    private fun openProfile(me: StubUser, title: String) {
        start(me)
        tap(title)
        waitUntil("the conversation") { shown(text("chat.messagePlaceholder")) }
        tap(title)
        waitUntil("the profile") { shown(text("profile.sharedMedia")) }
    }

    @Test
    fun aUserFoundBySearchIsAddedAndShowsAsAFriendWithTheCodesLabel() {
        val me = server.createUser("79009000001", "Kira")
        val olga = server.createUser("79009000002", "Olga", "Smirnova")
        val pavel = server.createUser("79009000003", "Pavel")
        server.makeFriends(me.id, pavel.id)
        openContacts(me)
        waitUntil("the friends list") { shown("Pavel") }

        compose.onNode(hasSetTextAction()).performTextInput("Smirnova")
        compose.onNodeWithContentDescription(text("contacts.search")).performClick()
        waitUntil("the search result") { shown("Olga Smirnova") }
        val loads = friendLoads()
        tap(text("android.add"))
        waitUntil("the status label") { shown(text("android.requestSent")) }
        assertTrue(server.requests().any { it.method == "POST" && it.path == "/friends/${olga.id}" } && server.friendsOf(me.id).none { it.id == olga.id })
        // The list reloads after each add (refresh flips); two flips within one frame would cancel out.
        waitUntil("the friends list reloaded") { friendLoads() > loads }

        // Olga adds back; adding again gives the friends label and she joins the friends list.
        server.addFriend(olga.id, me.id)
        tap(text("android.add"))
        waitUntil("the friends label") { shown(text("android.added")) }
        waitUntil("Olga among the friends") { count(text("android.add")) == 0 && server.friendsOf(me.id).any { it.id == olga.id } }
        assertTrue(shown("Olga Smirnova"))
    }

    @Test
    fun aContactFromThePhoneBookIsMatchedAndShownUnderItsDeviceName() {
        val me = server.createUser("79009000011", "Lev")
        server.createUser("79009000005", "Sergey", "Ivanov")
        Robolectric.setupContentProvider(PhoneBook::class.java, "com.android.contacts")
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        openContacts(me)

        waitUntil("the matched contact") { shown("Serge Work") }
        assertTrue(server.requests().any { it.path == "/contacts/match" })
        assertTrue(!shown("Sergey Ivanov"))
    }

    @Test
    fun tappingAContactOpensANewDirectChatThatTheChatListThenHolds() {
        val me = server.createUser("79009000021", "Mira")
        val nina = server.createUser("79009000022", "Nina")
        server.makeFriends(me.id, nina.id)
        openContacts(me)
        waitUntil("the friend") { shown("Nina") }

        tap("Nina")
        waitUntil("the new direct chat") { shown(text("chat.messagePlaceholder")) }
        val dm = server.chatsOf(me.id).single { it.type == "dm" }
        assertTrue(nina.id in dm.memberIds)
        waitUntil("the chat in the list") { app.sync.accountsState.value.any { it.id == dm.id } }
    }

    @Test
    fun aGroupWithTwoMembersIsCreatedFromTheChatsTabAndAnEmptyTitleIsNot() {
        val me = server.createUser("79009000031", "Ivan")
        val anna = server.createUser("79009000032", "Anna")
        val boris = server.createUser("79009000033", "Boris")
        val clara = server.createUser("79009000034", "Clara")
        for (friend in listOf(anna, boris, clara)) server.makeFriends(me.id, friend.id)
        start(me)
        waitUntil("the new-group action") { shown(text("android.newGroup")) }
        tap(text("android.newGroup"))
        waitUntil("the dialog with the friends") { inDialog() && shown("Anna") && shown("Clara") }

        // A group without a title is not sent; the dialog stays.
        tap(text("android.create"))
        settle(500)
        assertTrue(server.requests().none { it.method == "POST" && it.path == "/chats" })
        assertTrue(inDialog())

        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("Team")
        tap("Anna")
        tap("Boris")
        waitUntil("the members counted") { shown(app.languageStore.format("profile.members", 2)) }
        tap(text("android.create"))
        waitUntil("the group on the server") { server.chats().any { it.type == "group" } }
        val group = server.chats().single { it.type == "group" }
        assertEquals("Team", group.title)
        assertEquals(setOf(me.id, anna.id, boris.id), group.memberIds.toSet())
        waitUntil("the group open") { shown(text("chat.messagePlaceholder")) && !inDialog() }
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil("the group in the chat list") { shown("Team") && shown(text("android.newGroup")) }
    }

    @Test
    fun aGroupsProfileShowsMembersAndSharedMediaAndLinksIsMutedAndLeft() {
        val me = server.createUser("79009000041", "Boris")
        val petr = server.createUser("79009000042", "Petr")
        val vera = server.createUser("79009000043", "Vera")
        val group = server.createGroup(me.id, "Sailors", listOf(petr.id, vera.id))
        val photo = server.uploadMedia(petr.id, "photo", "image/jpeg", "sea.jpg", ByteArray(64) { it.toByte() })
        server.postMessage(group.id, petr.id, null, "photo", photo.id)
        server.postMessage(group.id, vera.id, "chart at https://example.org/chart")
        openProfile(me, "Sailors")

        waitUntil("the members") { shown("Petr") && shown("Vera") }
        waitUntil("the media tile") { compose.onAllNodesWithContentDescription(text("preview.photo")).fetchSemanticsNodes().isNotEmpty() }
        scrollTo(text("profile.links"))
        tap(text("profile.links"))
        waitUntil("the link") { shown("https://example.org/chart") }

        scrollTo(text("profile.sound"))
        tap(text("profile.sound"))
        waitUntil("muted on the server and in the app") { server.isMuted(group.id, me.id) && app.sync.accountsState.value.first { it.id == group.id }.muted == true }

        scrollTo(text("profile.leaveGroup"))
        tap(text("profile.leaveGroup"))
        waitUntil("the confirmation") { shown(text("common.ok")) }
        tap(text("common.ok"))
        waitUntil("left on the server") { server.membersOf(group.id).none { it.id == me.id } }
        waitUntil("out of the chat list") { app.sync.accountsState.value.none { it.id == group.id } && !shown("Sailors") }
    }

    @Test
    fun thePeersProfileBlocksThePeer() {
        val me = server.createUser("79009000051", "Anna")
        val olga = server.createUser("79009000052", "Olga")
        val dm = server.createDm(me.id, olga.id)
        server.postMessage(dm.id, olga.id, "hi")
        openProfile(me, "Olga")

        scrollTo(text("profile.block"))
        tap(text("profile.block"))
        waitUntil("blocked on the server") { server.isBlocked(me.id, olga.id) }
        waitUntil("back on the chat list") { !shown(text("profile.sharedMedia")) }
    }
}
