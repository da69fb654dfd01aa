package app.push

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.telecom.TelecomManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.AppTest
import app.call.CallStatus
import app.update.AvailableUpdate
import app.update.UpdateStatus
import binding.NtfyBinder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.selvatix.app.MainActivity
import com.selvatix.app.call.CallForegroundService
import com.selvatix.app.call.EssConnectionService
import com.selvatix.app.push.EssFirebaseMessagingService
import com.selvatix.app.push.EssNtfyService
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.StubPush
import stub.callEndedPush
import stub.messagePush
import stub.ringPush
import stub.updatePush

/** Push registration, pushes delivered to the messaging service, the ntfy binder and the in-app update, from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushUpdateTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
        server.updates.release(45, "1.0.34", buildDate = "2026-09-13")
        server.updates.apkBytesPer100Ms = null
    }

    /** Robolectric keeps these across the tests of one sandbox; a new process starts without them. */
    @Before
    fun freshProcess() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
    }

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    private fun shown(value: String, substring: Boolean = false) =
        compose.onAllNodesWithText(value, substring = substring).fetchSemanticsNodes().isNotEmpty()

    private fun text(key: String, vararg args: Any?) = app.languageStore.lookup(app.languageStore.language.value, key, *args)

    private fun token(): String = FirebaseMessaging.getInstance().getToken().result

    /** Delivers [push] as the cloud would: the system starts the app's messaging service with it. */
    private fun deliver(push: StubPush) {
        val intent = RemoteMessage.Builder(push.token).setData(push.data).build().toIntent(app)
        Robolectric.buildService(EssFirebaseMessagingService::class.java, intent).create().startCommand(0, 1).destroy()
    }

    @Test
    fun afterSignInTheTokenIsRegisteredAndANewTokenReplacesIt() {
        val me = server.createUser("79008000001", "Push")
        signIn(me)
        waitUntil("the token registered") { server.devicesOf(me.id).any { it.token == token() } }
        val first = token()
        assertEquals("android", server.devicesOf(me.id).single().platform)
        assertEquals("alert", server.devicesOf(me.id).single().tokenType)

        // The library renews the token and hands it to the service (onNewToken).
        FirebaseMessaging.getInstance().deleteToken()
        val second = token()
        assertTrue(first != second)
        var started: Intent? = null
        while (true) {
            val next = shadowOf(app).nextStartedService ?: break
            if (next.action == FirebaseMessaging.ACTION_NEW_TOKEN && next.getStringExtra("token") == second) started = next
        }
        assertNotNull(started)
        Robolectric.buildService(EssFirebaseMessagingService::class.java, started).create().startCommand(0, 1)
        waitUntil("the new token replaces the old") { server.devicesOf(me.id).map { it.token } == listOf(second) }
    }

    @Test
    fun aChatPushShowsANotificationThatOpensTheChat() {
        val me = server.createUser("79008000011", "Reader")
        val olga = server.createUser("79008000012", "Olga")
        val dm = server.createDm(me.id, olga.id)
        signIn(me)
        waitUntil("the token registered") { server.devicesOf(me.id).isNotEmpty() }
        val m = server.postMessage(dm.id, olga.id, "see you at six")
        deliver(server.messagePush(m.id, me.id).single { it.token == token() })

        val nm = app.getSystemService(NotificationManager::class.java)
        val n = shadowOf(nm).allNotifications.single()
        assertEquals("ess_messages_v2", n.channelId)
        assertEquals("Olga", n.extras.getString("android.title"))
        assertEquals("see you at six", n.extras.getCharSequence("android.text").toString())
        val tap = shadowOf(n.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(MainActivity::class.java.name, tap.savedIntent.component!!.className)
        assertEquals(dm.id, tap.savedIntent.getStringExtra("chatId"))
        // Tapping it.
        n.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        scenario = ActivityScenario.launch(opened)
        waitUntil("the chat open") { shown(text("chat.messagePlaceholder")) }

        // A second message of the same chat replaces the notification.
        val m2 = server.postMessage(dm.id, olga.id, "or seven")
        deliver(server.messagePush(m2.id, me.id).single())
        assertEquals(1, shadowOf(nm).allNotifications.size)
        assertEquals("or seven", shadowOf(nm).allNotifications.single().extras.getCharSequence("android.text").toString())
        // Its tap with the app open, back on the chat list, opens the chat again.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil("the chat list") { !shown(text("chat.messagePlaceholder")) && shown("Olga") }
        scenario!!.onActivity { it.onNewIntent(shadowOf(shadowOf(nm).allNotifications.single().contentIntent).savedIntent) }
        waitUntil("the chat open again") { shown(text("chat.messagePlaceholder")) }
    }

    @Test
    fun aRingPushShowsTheIncomingCallAndAnEndedPushEndsIt() {
        val me = server.createUser("79008000061", "Callee")
        val caller = server.createUser("79008000062", "Boris")
        val dm = server.createDm(caller.id, me.id)
        signIn(me)
        waitUntil("the token registered") { server.devicesOf(me.id).isNotEmpty() }
        // In the background the socket is closed (IdleTimeout), so the ring comes by push only.
        app.ws.disconnect()
        waitUntil("the socket closed") { me.id !in server.connectedUserIds() }
        val call = server.startCall(caller.id, dm.id, me.id)
        val ring = server.ringPush(call.id).single()
        // A ring a minute old is dropped.
        deliver(ring.copy(data = ring.data + ("createdAt" to Instant.now().minusSeconds(60).toString())))
        assertEquals(CallStatus.Idle, app.callManager.callState.value.phase)

        deliver(ring)
        assertEquals(CallStatus.Incoming, app.callManager.callState.value.phase)
        assertEquals("Boris", app.callManager.callState.value.peerName)
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals("ess_calls_incoming_v2", nm.getNotification(call.id.hashCode()).channelId)
        val service = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == CallForegroundService::class.java.name }
        assertTrue(service.getBooleanExtra("ringing", false))
        assertTrue(shadowOf(app.getSystemService(TelecomManager::class.java)).allIncomingCalls.isNotEmpty())
        waitUntil("the socket back for the call's signals") { me.id in server.connectedUserIds() }

        deliver(server.callEndedPush(call.id, "cancelled").single())
        assertTrue(app.callManager.callState.value.phase.let { it == CallStatus.Ended || it == CallStatus.Idle })
        assertNull(EssConnectionService.activeConnection)
    }

    @Test
    fun theNtfyServiceBindsAndHandsBackItsBinder() {
        val controller = Robolectric.buildService(EssNtfyService::class.java).create()
        val binder = controller.get().onBind(Intent(app, EssNtfyService::class.java))
        assertTrue(binder is NtfyBinder)
        assertSame(controller.get(), (binder as NtfyBinder).service)
    }

    private fun launchSignedIn(phone: String): stub.StubUser {
        val me = server.createUser(phone, "Updater")
        signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        return me
    }

    @Test
    fun aNewerVersionShowsTheDialogDownloadsAndInstalls() {
        server.updates.release(46, "1.0.35")
        server.updates.apkBytesPer100Ms = 40_000
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        launchSignedIn("79008000021")
        waitUntil("the update dialog") { shown("1.0.35 (46)", substring = true) }
        assertTrue(shown(text("update.body", "1.0.34", 45, "1.0.35", 46)))
        assertTrue(shown(text("update.later")))
        compose.onAllNodesWithText(text("update.download"))[0].performClick()
        waitUntil("the progress") { shown(text("update.downloading", 0)) }
        waitUntil("the installer") { app.appUpdate.state.value == UpdateStatus.FetchLambda }
        var installer: Intent? = null
        scenario!!.onActivity { installer = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals("content://com.selvatix.app.fileprovider/updates/ESS-update.apk", installer!!.data.toString())
        val apk = File(File(app.cacheDir, "updates"), "ESS-update.apk")
        assertArrayEquals(server.updates.apkBytes(), apk.readBytes())
        assertTrue(server.requests().any { it.path == "/updates/manifest.json" })
    }

    @Test
    fun withoutInstallPermissionTheSettingsPageOpensThenTheInstallRunsOnResume() {
        server.updates.release(47, "1.0.36")
        launchSignedIn("79008000031")
        waitUntil("the update dialog") { shown("1.0.36 (47)", substring = true) }
        compose.onAllNodesWithText(text("update.download"))[0].performClick()
        var settings: Intent? = null
        waitUntil("the unknown-sources page") {
            scenario!!.onActivity { settings = settings ?: shadowOf(it).nextStartedActivity }
            settings != null
        }
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings!!.action)
        assertEquals("package:com.selvatix.app", settings!!.data.toString())
        assertTrue(app.appUpdate.pendingInstall)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        scenario!!.moveToState(Lifecycle.State.STARTED)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        var installer: Intent? = null
        scenario!!.onActivity { installer = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("content://com.selvatix.app.fileprovider/updates/ESS-update.apk", installer!!.data.toString())
        assertFalse(app.appUpdate.pendingInstall)
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndLaterPutsOffAnOptionalOne() {
        server.updates.release(48, "2.0.0", force = true)
        launchSignedIn("79008000041")
        waitUntil("the forced dialog") { shown(text("update.bodyForce", "1.0.34", 45, "2.0.0", 48)) }
        assertFalse(shown(text("update.later")))
        app.appUpdate.dismiss()
        settle(200)
        assertTrue(shown(text("update.bodyForce", "1.0.34", 45, "2.0.0", 48)))

        // An optional one: "later" closes it, the banner keeps offering it, a new check within the
        // skip time shows no dialog.
        server.updates.release(49, "2.0.1")
        runBlocking { app.appUpdate.checkForUpdate(true) }
        waitUntil("the optional dialog") { shown(text("update.body", "1.0.34", 45, "2.0.1", 49)) }
        compose.onAllNodesWithText(text("update.later"))[0].performClick()
        waitUntil("the banner") { shown(text("update.banner", "2.0.1", 49)) }
        assertFalse(shown(text("update.body", "1.0.34", 45, "2.0.1", 49)))
        runBlocking { app.appUpdate.checkForUpdate(false) }
        settle(200)
        assertFalse(shown(text("update.body", "1.0.34", 45, "2.0.1", 49)))
        // The banner shows it again.
        compose.onAllNodesWithText(text("update.banner", "2.0.1", 49))[0].performClick()
        waitUntil("the dialog again") { shown(text("update.body", "1.0.34", 45, "2.0.1", 49)) }
    }

    @Test
    fun anOlderVersionOrAZeroVersionCodeShowsNothingAndAnUpdatePushChecks() {
        server.updates.release(44, "1.0.33")
        val me = launchSignedIn("79008000051")
        waitUntil("the check") { server.requests().any { it.path == "/updates/manifest.json" } }
        settle(300)
        assertNull(app.appUpdate.availableUpdate.value)
        assertFalse(app.appUpdate.state.value is AvailableUpdate)
        server.updates.release(0, "broken")
        runBlocking { app.appUpdate.checkForUpdate(false) }
        assertNull(app.appUpdate.availableUpdate.value)
        // A lower version code built later is still older.
        server.updates.release(44, "1.0.33", buildDate = "2026-12-01")
        runBlocking { app.appUpdate.checkForUpdate(false) }
        assertNull(app.appUpdate.availableUpdate.value)

        // A release goes out: the server pushes app.update and the app checks.
        waitUntil("the token registered") { server.devicesOf(me.id).isNotEmpty() }
        server.updates.release(50, "2.1.0")
        val before = server.requests().count { it.path == "/updates/manifest.json" }
        deliver(server.updatePush(me.id).single())
        waitUntil("the dialog") { shown(text("update.body", "1.0.34", 45, "2.1.0", 50)) }
        assertTrue(server.requests().count { it.path == "/updates/manifest.json" } > before)
    }
}
