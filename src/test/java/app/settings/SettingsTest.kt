package app.settings

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import app.AppTest
import app.session.ConfigHolder
import app.session.ThemeMode
import com.selvatix.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubUser
import java.io.File

/** The settings tab from MainActivity's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
        // The chosen theme and language are kept in files: the next test starts from the defaults.
        runBlocking { app.themeStore.setMode(ThemeMode.Light); app.languageStore.setLanguage(ConfigHolder.Russian) }
    }

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    private fun text(key: String) = app.languageStore.string(key)

    private fun shown(value: String, substring: Boolean = false) = compose.onAllNodesWithText(value, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun tap(value: String) = compose.onAllNodesWithText(value)[0].also { runCatching { it.performScrollTo() } }.performClick()

    /** The page's back arrow: the top left clickable node. */
    private fun back() {
        val nodes = compose.onAllNodes(hasClickAction())
        nodes[nodes.fetchSemanticsNodes().withIndex().minBy { it.value.boundsInRoot.top * 10 + it.value.boundsInRoot.left }.index].performClick()
    }

    private fun field(labelKey: String) = compose.onNode(hasSetTextAction() and hasAnyDescendant(hasText(text(labelKey))), useUnmergedTree = true)

    /** Signs [me] in, starts MainActivity and opens the settings tab. */
    private fun openSettings(me: StubUser): stub.Tokens {
        val tokens = signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        waitUntil("the shell") { shown(text("tab.settings")) }
        tap(text("tab.settings"))
        waitUntil("the settings tab") { shown(text("settings.logout")) }
        return tokens
    }

    private fun page(key: String, marker: String) {
        waitUntil("the row $key") { shown(text(key)) }
        tap(text(key))
        waitUntil("the page $key") { shown(marker) }
    }

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun profileNamesAndPhotoAreSavedAndShowInSettingsAndToOthers() {
        val me = server.createUser("79011000001", "Anna", "Orlova", "anna")
        val peer = server.createUser("79011000002", "Boris")
        openSettings(me)
        assertTrue(shown("Anna Orlova") && shown("@anna", substring = true))

        page("settings.profile", text("settings.firstName"))
        field("settings.firstName").performTextReplacement("Anya")
        field("settings.bio").performTextReplacement("Painter")
        tap(text("profile.save"))
        waitUntil("PATCH me") { server.user(me.id)!!.firstName == "Anya" && server.user(me.id)!!.bio == "Painter" }

        // The photo: the picker's result is copied to the cache and sent as part "file".
        val photo = File(app.cacheDir, "capture").apply { mkdirs() }.let { File(it, "me.jpg") }.apply { writeBytes(ByteArray(3000) { (it % 199).toByte() }) }
        tap(text("profile.avatar"))
        settle(200)
        scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(app, "com.selvatix.app.fileprovider", photo)))
        }
        waitUntil("the avatar stored") { server.avatarBytes(me.id)?.contentEquals(photo.readBytes()) == true }
        waitUntil("the session's user") { app.session.user.value?.avatarUrl != null && app.session.user.value?.firstName == "Anya" }
        assertTrue(app.cacheDir.listFiles()!!.none { it.name.startsWith("avatar_") })
        back()
        waitUntil("the new name in settings") { shown("Anya Orlova") }

        // What another user gets.
        val seen = server.userJson(server.user(me.id)!!, peer.id)
        assertEquals("Anya", seen["firstName"].toString().trim('"'))
        assertEquals(server.user(me.id)!!.avatarUrl, seen["avatarUrl"].toString().trim('"'))
    }

    @Test
    fun aBlankUsernameAndBioAreSentAsNullAndKeepTheirValues() {
        val me = server.createUser("79011000011", "Vera", "", "vera")
        server.user(me.id)!!.bio = "Hello"
        openSettings(me)
        page("settings.profile", text("settings.username"))
        field("settings.username").performTextReplacement("   ")
        field("settings.bio").performTextReplacement("")
        field("settings.lastName").performTextReplacement(" Lebedeva ")
        tap(text("profile.save"))
        waitUntil("PATCH me") { server.user(me.id)!!.lastName == "Lebedeva" }
        assertEquals("vera", server.user(me.id)!!.username)
        assertEquals("Hello", server.user(me.id)!!.bio)
    }

    @Test
    fun privacyAndNotificationPagesShowTheSystemStatusAndOpenTheirPages() {
        val me = server.createUser("79011000021", "Gleb")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        openSettings(me)

        page("settings.privacy", text("settings.privacyBlockHint"))
        tap(text("settings.privacyPolicy"))
        assertEquals("https://site.example/privacy", started()!!.dataString)
        back()

        page("settings.notifications", text("settings.notificationsHintAndroid"))
        assertTrue(shown("enabled=false", substring = true) && shown("ignoringBatteryOptimizations=true", substring = true))
        tap(text("settings.openSystemSettings"))
        val opened = started()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Changed in the system while the page is open: refresh reads it again.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        tap(text("settings.refresh"))
        waitUntil("the new status") { shown("enabled=true", substring = true) }
    }

    @Test
    fun themeAndLanguageChangeAtOnceAndStayAfterARestart() {
        val me = server.createUser("79011000031", "Dana")
        openSettings(me)
        assertEquals(ConfigHolder.Russian, app.languageStore.language.value)

        page("settings.appearance", text("appearance.dark"))
        tap(text("appearance.dark"))
        waitUntil("the dark theme") { app.themeStore.theme.value == ThemeMode.Dark }
        back()
        page("settings.language", "English")
        tap("English")
        waitUntil("English on screen") { shown(app.languageStore.lookup(ConfigHolder.English, "settings.chooseLanguage")) }
        assertFalse(shown(app.languageStore.lookup(ConfigHolder.Russian, "settings.chooseLanguage")))
        back()
        waitUntil("the settings list in English") { shown(app.languageStore.lookup(ConfigHolder.English, "settings.logout")) }
        assertFalse(shown(app.languageStore.lookup(ConfigHolder.Russian, "settings.logout")))

        val restarted = restartApp()
        assertEquals(ThemeMode.Dark, restarted.themeStore.theme.value)
        assertEquals(ConfigHolder.English, restarted.languageStore.language.value)
    }

    @Test
    fun storageClearsTheCacheAndAboutShowsVersionStatusAndLinks() {
        val me = server.createUser("79011000041", "Egor")
        File(app.cacheDir, "media").apply { mkdirs() }.let { File(it, "big.bin") }.writeBytes(ByteArray(3 * 1048576))
        openSettings(me)
        waitUntil("the socket") { app.ws.readyState.value }

        page("settings.storage", text("settings.mediaCache"))
        waitUntil("the size") { shown("3.0 MB") }
        tap(text("settings.clearCache"))
        waitUntil("the emptied cache") { shown("0.0 MB") }
        assertTrue(app.cacheDir.listFiles()!!.isEmpty())
        back()

        page("settings.about", text("settings.api") + ": https://api.example")
        assertTrue(shown(text("settings.ws") + ": connected=true auth=true") && shown(text("settings.build"), substring = true))
        tap("site.example/terms")
        assertEquals("https://site.example/terms", started()!!.dataString)
        back()
        page("settings.help", "info@studio.example")
        tap("info@studio.example")
        assertEquals("mailto:info@studio.example", started()!!.dataString)
        back()
        tap(text("settings.audit"))
        waitUntil("the audit log page") { !shown(text("settings.logout")) }
    }

    @Test
    fun logoutRemovesTheDeviceEndsTheSessionAndAnotherUserSignsIn() {
        val me = server.createUser("79011000051", "Fedor")
        val next = server.createUser("79011000052", "Galina")
        val dm = server.createDm(me.id, next.id)
        val tokens = openSettings(me)
        waitUntil("the device registered") { server.devicesOf(me.id).isNotEmpty() }
        waitUntil("the chats cached") { runBlocking { app.db.chatDao().getChats() }.isNotEmpty() }

        tap(text("settings.logout"))
        waitUntil("the confirmation") { compose.onAllNodes(hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text("settings.logout")) and hasAnyAncestor(isDialog()))[0].performClick()
        waitUntil("signed out") { app.session.user.value == null }
        waitUntil("the sign-in screen") { shown(text("onboarding.continue")) }
        assertTrue(server.devicesOf(me.id).isEmpty())
        assertTrue(server.isRefreshRevoked(tokens.refreshToken))
        assertTrue(server.requests().any { it.method == "POST" && it.path == "/auth/logout" })
        assertFalse(app.ws.openState.value)
        assertEquals(null, app.session.user.value)
        // (Other test classes' apps share the database file: only this user's chat is looked for.)
        waitUntil("the database cleared") { runBlocking { app.db.chatDao().getChats() }.none { it.id == dm.id } }

        scenario!!.close()
        openSettings(next)
        assertTrue(shown("Galina"))
    }

    @Test
    fun harmlessMistakesLeaveThingsAsTheyWere() {
        val me = server.createUser("79011000061", "Ilya")
        openSettings(me)
        // Logout cancelled: still signed in.
        tap(text("settings.logout"))
        waitUntil("the confirmation") { shown(text("common.cancel")) }
        tap(text("common.cancel"))
        settle(300)
        assertTrue(app.session.isLoggedIn && shown(text("settings.logout")))
        // A cancelled photo pick sends nothing.
        page("settings.profile", text("profile.avatar"))
        tap(text("profile.avatar"))
        settle(200)
        scenario!!.onActivity { activity ->
            val pick = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        }
        settle(300)
        assertTrue(server.requests().none { it.path == "/me/avatar" && it.userId == me.id })
        back()
        // Clearing an empty cache: still 0.0 MB.
        app.cacheDir.listFiles()!!.forEach { it.deleteRecursively() }
        page("settings.storage", "0.0 MB")
        tap(text("settings.clearCache"))
        settle(300)
        assertTrue(shown("0.0 MB"))
        back()
        // Picking the theme already in use keeps it.
        page("settings.appearance", text("appearance.light"))
        tap(text("appearance.light"))
        settle(300)
        assertEquals(ThemeMode.Light, app.themeStore.theme.value)
    }

    /** Every key the settings pages read has a text in each language the code offers. */
    @Test
    fun everySettingsStringResolvesInEachLanguage() {
        val keys = listOf(
            "settings.title", "settings.profile", "settings.privacy", "settings.notifications", "settings.appearance",
            "settings.language", "settings.storage", "settings.audit", "settings.about", "settings.help", "settings.logout",
            "settings.logout.title", "settings.logout.text", "common.cancel", "settings.refresh", "profile.avatar", "profile.save",
            "settings.firstName", "settings.lastName", "settings.username", "settings.bio", "settings.privacyPolicy",
            "settings.privacyBlockHint", "settings.notificationsHintAndroid", "settings.openSystemSettings", "settings.mediaCache",
            "settings.clearCache", "settings.chooseLanguage", "onboarding.themeTitle", "appearance.light", "appearance.dark",
            "appearance.pink", "settings.api", "settings.ws", "settings.build",
        )
        for (language in ConfigHolder.ENTRIES) for (key in keys) {
            val value = app.languageStore.lookup(language, key)
            assertTrue("$key in ${language.baseUrl}", value != key && value.isNotBlank())
        }
        // And none shows as a bare key on the pages.
        val me = server.createUser("79011000071", "Kira")
        openSettings(me)
        for (key in listOf("settings.profile", "settings.privacy", "settings.notifications", "settings.appearance", "settings.language", "settings.storage", "settings.about")) {
            tap(text(key))
            settle(300)
            val texts = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }
            assertTrue(key, texts.none { Regex("(settings|profile|appearance|onboarding|common)\\.[A-Za-z.]+").matches(it.text) })
            back()
            waitUntil("the settings list") { shown(text("settings.logout")) }
        }
    }
}
