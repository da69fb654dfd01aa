package app.call

import android.app.NotificationManager
import android.content.Intent
import android.telecom.Connection
import android.telecom.TelecomManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.AppTest
import com.selvatix.app.MainActivity
import com.selvatix.app.call.CallForegroundService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.webrtc.PeerConnection
import org.webrtc.WebRtcStandIn
import stub.StubUser
import stub.obj
import stub.str

/** Incoming calls (socket, notification, Telecom), a dropped connection and stray rings, from MainActivity's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CallEngineTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
        WebRtcStandIn.reset()
        server.clock = System::currentTimeMillis
    }

    override fun tick(ms: Long) {
        super.tick(ms)
        compose.mainClock.advanceTimeBy(ms, ignoreFrameDuration = true)
    }

    /** The other side of the call, with its own token through the same endpoints. */
    private inner class Peer(user: StubUser) {
        private val token = server.issueTokens(user.id).accessToken
        private val http = OkHttpClient()

        fun send(method: String, path: String, body: JsonObject? = null): JsonObject {
            val request = Request.Builder().url("${server.url}/$path").header("Authorization", "Bearer $token")
                .method(method, (body ?: obj()).takeIf { method == "POST" }?.toString()?.toRequestBody("application/json".toMediaType())).build()
            return http.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
        }

        fun call(chatId: String, calleeId: String) =
            send("POST", "calls", obj("chatId" to chatId, "calleeId" to calleeId, "kind" to "audio"))["call"]!!.jsonObject.str("id")!!

        /** What the app sent on this call (GET calls/{id}). */
        fun signals(callId: String) = send("GET", "calls/$callId")["signals"]!!.jsonArray.map { it.jsonObject }

        /** The caller's offer and one candidate, as a caller sends them once the call is accepted. */
        fun offer(callId: String) {
            send("POST", "calls/$callId/signal", obj("type" to "call.offer", "sdp" to obj("type" to "offer", "sdp" to WebRtcStandIn.offerSdp(false)), "signalId" to "$callId:offer:1"))
            send("POST", "calls/$callId/signal", obj("type" to "call.ice", "candidate" to obj("candidate" to WebRtcStandIn.candidate("host"), "sdpMid" to "0", "sdpMLineIndex" to 0), "signalId" to "$callId:ice:1"))
        }
    }

    private val calls get() = app.callManager
    private val phase get() = calls.callState.value.phase
    private fun text(key: String) = app.languageStore.string(key)
    private fun shown(value: String) = compose.onAllNodesWithText(value).fetchSemanticsNodes().isNotEmpty()
    private fun tapIcon(key: String) = compose.onAllNodesWithContentDescription(text(key))[0].performClick()
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** [me] signed in, the app started and its socket up; [caller] shares a direct chat with [me]. */
    private fun start(me: StubUser, caller: StubUser): String {
        val dm = server.createDm(caller.id, me.id)
        signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        waitUntil("the chats tab and the socket") { shown(text("tab.calls")) && me.id in server.connectedUserIds() }
        return dm.id
    }

    /** The call service as the system runs it from the app's last start request. */
    private fun runCallService(): CallForegroundService {
        val intent = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == CallForegroundService::class.java.name }
        return Robolectric.buildService(CallForegroundService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** The peer sends its offer once the call is accepted; the app answers and media comes up. */
    private fun connect(peer: Peer, callId: String) {
        waitUntil("the accept on the server") { server.call(callId)!!.status == "active" }
        peer.offer(callId)
        waitUntil("the call active") { phase == CallStatus.Active }
        assertTrue(peer.signals(callId).any { it.str("type") == "call.answer" && "m=audio" in it.toString() })
    }

    @Test
    fun aRingOverTheSocketIsAnsweredFromTheNotificationAndTheNextDeclined() {
        val me = server.createUser("79010000001", "Vera")
        val caller = server.createUser("79010000002", "Igor")
        val peer = Peer(caller)
        val chatId = start(me, caller)

        val callId = peer.call(chatId, me.id)
        waitUntil("the ring") { shown(text("calls.incomingCall")) && shown("Igor") && notifications().getNotification(callId.hashCode()) != null }
        val service = runCallService()
        assertEquals(1, CallForegroundService.state)
        val ringing = shadowOf(service).lastForegroundNotification
        ringing.actions.single { it.title == app.getString(com.selvatix.app.R.string.btn_call_accept) }.actionIntent.send()
        connect(peer, callId)
        waitUntil("the duration") { shown("0:01") }
        assertNull(notifications().getNotification(callId.hashCode()))

        peer.send("POST", "calls/$callId/end")
        waitUntil("the call over") { shown(text("call.ended")) }
        assertEquals("hangup", server.call(callId)!!.reason)
        waitUntil("the screen gone") { phase == CallStatus.Idle && !shown(text("call.ended")) }

        val second = peer.call(chatId, me.id)
        waitUntil("the second ring") { shown(text("calls.incomingCall")) }
        tapIcon("call.reject")
        waitUntil("the reject on the server") { server.call(second)!!.reason == "rejected" }
        assertTrue(server.callHistory(me.id, "missed").any { it.str("id") == second })
    }

    @Test
    fun aRingIsAnsweredThroughTheTelecomConnectionAndHungUpThere() {
        val me = server.createUser("79010000011", "Nika")
        val caller = server.createUser("79010000012", "Oleg")
        val peer = Peer(caller)
        val chatId = start(me, caller)

        val callId = peer.call(chatId, me.id)
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        waitUntil("the ring handed to Telecom") { telecom.allIncomingCalls.isNotEmpty() }
        val connection = telecom.allowIncomingCall(telecom.lastIncomingCall)!!
        assertEquals(Connection.STATE_RINGING, connection.state)
        connection.onAnswer()
        connect(peer, callId)
        assertEquals(Connection.STATE_ACTIVE, connection.state)

        connection.onDisconnect()
        waitUntil("the end on the server") { server.call(callId)!!.status == "ended" }
        assertEquals(me.id, server.call(callId)!!.endedBy)
    }

    @Test
    fun aConnectionThatStaysDownSwitchesPathThenEndsTheCall() {
        val me = server.createUser("79010000021", "Rita")
        val caller = server.createUser("79010000022", "Stas")
        val peer = Peer(caller)
        val chatId = start(me, caller)
        val callId = peer.call(chatId, me.id)
        waitUntil("the ring") { shown(text("calls.incomingCall")) }
        tapIcon("call.accept")
        connect(peer, callId)

        WebRtcStandIn.dropNetwork(PeerConnection.IceConnectionState.DISCONNECTED)
        waitUntil("reconnecting") { shown(text("call.reconnecting")) }
        waitUntil("the path switch asked of the peer") { peer.signals(callId).any { it.str("type") == "call.pathSwitch" && it.str("to") == "relay" } }
        assertTrue(server.diagFrames(callId).any { it.second.str("event") == "path.switch" })
        tick(20_000)
        assertEquals(CallStatus.Active, phase)
        waitUntil("the call ended with the reason") { shown("Связь оборвалась") }
        waitUntil("the end on the server") { server.call(callId)!!.status == "ended" }
        assertEquals(me.id, server.call(callId)!!.endedBy)
    }

    @Test
    fun aBlankCallIntentAndAStaleRingAreIgnored() {
        val me = server.createUser("79010000031", "Tina")
        val caller = server.createUser("79010000032", "Yuri")
        val peer = Peer(caller)
        val chatId = start(me, caller)

        scenario!!.onActivity { it.onNewIntent(Intent(app, MainActivity::class.java).putExtra("type", "call.ring").putExtra("callId", " ").putExtra("callerName", "Yuri")) }
        server.clock = { System.currentTimeMillis() - 90_000 }
        val stale = peer.call(chatId, me.id)
        server.clock = System::currentTimeMillis
        settle(1_000)
        assertEquals(CallStatus.Idle, phase)
        assertNull(notifications().getNotification(stale.hashCode()))
        assertTrue(telecomCalls().isEmpty() && generateSequence { shadowOf(app).nextStartedService }.none { it.component?.className == CallForegroundService::class.java.name })

        // A ring sent now comes through (the stale call has timed out on the server meanwhile).
        val fresh = peer.call(chatId, me.id)
        waitUntil("the fresh ring") { shown(text("calls.incomingCall")) && notifications().getNotification(fresh.hashCode()) != null }
        assertEquals("timeout", server.call(stale)!!.reason)
    }

    private fun telecomCalls() = shadowOf(app.getSystemService(TelecomManager::class.java)).allIncomingCalls
}
