package app.call

import android.Manifest
import android.content.Intent
import android.media.AudioManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.AppTest
import com.selvatix.app.MainActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.webrtc.WebRtcStandIn
import stub.StubUser
import stub.obj
import stub.str

/** The call screen and the calls tab from MainActivity's start, driven as a user drives them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CallScreenTest : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
        WebRtcStandIn.reset()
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
                .method(method, (body ?: if (method == "POST") obj() else null)?.toString()?.toRequestBody("application/json".toMediaType())).build()
            return http.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
        }

        fun status(callId: String) = send("GET", "calls/$callId")["call"]!!.jsonObject.str("status")

        /** Answers the offer the app sends once its call is accepted, and gives one candidate. */
        fun answer(callId: String) {
            waitUntil("the app's offer") { offer(callId) != null }
            send("POST", "calls/$callId/signal", obj("type" to "call.answer", "sdp" to obj("type" to "answer", "sdp" to WebRtcStandIn.answerSdp(offer(callId)!!))))
            send("POST", "calls/$callId/signal", obj("type" to "call.ice", "candidate" to obj("candidate" to WebRtcStandIn.candidate("host"), "sdpMid" to "0", "sdpMLineIndex" to 0)))
        }

        private fun offer(callId: String) = send("GET", "calls/$callId")["signals"]!!.jsonArray.map { it.jsonObject }
            .lastOrNull { it.str("type") == "call.offer" }?.get("sdp")?.jsonObject?.str("sdp")
    }

    private val state get() = app.callManager.callState.value
    private fun text(key: String) = app.languageStore.string(key)
    private fun shown(value: String, substring: Boolean = false) = compose.onAllNodesWithText(value, substring = substring).fetchSemanticsNodes().isNotEmpty()
    private fun iconShown(key: String) = compose.onAllNodesWithContentDescription(text(key)).fetchSemanticsNodes().isNotEmpty()
    private fun tapIcon(key: String) = compose.onAllNodesWithContentDescription(text(key))[0].performClick()
    private fun tap(value: String) = compose.onAllNodesWithText(value)[0].performClick()

    /** [me] signed in with a direct chat with [peer], the app started, the chat open from the list. */
    private fun openChat(me: StubUser, peer: StubUser) {
        server.createDm(me.id, peer.id)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        signIn(me)
        scenario = ActivityScenario.launch(Intent(app, MainActivity::class.java))
        waitUntil("the chat list and the socket") { shown(peer.firstName) && me.id in server.connectedUserIds() }
        tap(peer.firstName)
        waitUntil("the conversation") { shown(text("chat.messagePlaceholder")) }
    }

    /** Taps the header's call button [key]. */
    private fun callFromHeader(key: String, me: StubUser): String {
        tapIcon(key)
        return awaitOutgoing(me)
    }

    /** The app shows the outgoing screen and the server has the call ringing: its id. */
    private fun awaitOutgoing(me: StubUser): String {
        waitUntil("the outgoing call") { shown(text("call.outgoingRinging")) && server.callsOf(me.id).any { it.status == "ringing" } }
        return server.callsOf(me.id).first().id
    }

    @Test
    fun anOutgoingAudioCallIsAcceptedRunsWithItsDurationAndHangUpEndsItOnBothSides() {
        val me = server.createUser("79011000001", "Nina")
        val olga = server.createUser("79011000002", "Olga")
        val peer = Peer(olga)
        openChat(me, olga)

        val callId = callFromHeader("call.audioCall", me)
        assertTrue(shown("Olga") && iconShown("call.hangup"))
        peer.send("POST", "calls/$callId/accept")
        waitUntil("connecting") { shown(text("call.connecting")) }
        peer.answer(callId)
        waitUntil("the call active") { shown("0:00") }
        waitUntil("the duration running") { shown("0:02") }

        tapIcon("call.hangup")
        waitUntil("the call ended here") { shown(text("call.ended")) }
        waitUntil("the call ended on the server") { peer.status(callId) == "ended" }
        assertEquals(me.id, server.call(callId)!!.endedBy)
        waitUntil("the screen gone") { state.phase == CallStatus.Idle && !iconShown("call.hangup") }
        assertTrue(shown(text("chat.messagePlaceholder")))
    }

    @Test
    fun inAVideoCallTheCameraMuteSpeakerAndMinimizeWork() {
        val me = server.createUser("79011000011", "Lev")
        val vera = server.createUser("79011000012", "Vera")
        val peer = Peer(vera)
        openChat(me, vera)

        val callId = callFromHeader("call.videoCall", me)
        peer.send("POST", "calls/$callId/accept")
        peer.answer(callId)
        waitUntil("the call active") { shown("0:0", substring = true) && WebRtcStandIn.isCapturing() }

        tapIcon("call.camera")
        waitUntil("the camera off") { state.cameraOff && !WebRtcStandIn.isCapturing() }
        tapIcon("call.camera")
        waitUntil("the camera on") { !state.cameraOff && WebRtcStandIn.isCapturing() }

        tapIcon("call.mute")
        waitUntil("muted") { state.muted }
        val audio = app.getSystemService(AudioManager::class.java)!!
        assertTrue(state.speaker)
        tapIcon("call.speaker")
        waitUntil("the speaker off") { !state.speaker && !audio.isSpeakerphoneOn }

        // Minimized: the chat shows again under the call's bar; a tap on the bar brings the call back.
        tapIcon("call.minimize")
        waitUntil("the bar") { !iconShown("call.camera") && iconShown("call.hangup") && shown(text("chat.messagePlaceholder")) }
        compose.onAllNodesWithText("Vera").onLast().performClick()
        waitUntil("the full screen again") { iconShown("call.camera") && iconShown("call.minimize") }
        assertTrue(state.muted && !state.minimized)

        tapIcon("call.hangup")
        waitUntil("the call ended on the server") { server.call(callId)!!.status == "ended" }
    }

    @Test
    fun aCallFromTheProfileAndAMissedOneShowInTheCallsTabTheMissedFilterOnlyTheMissedOneAndARowCallsBack() {
        val me = server.createUser("79011000021", "Rita")
        val pavel = server.createUser("79011000022", "Pavel")
        val peer = Peer(pavel)
        openChat(me, pavel)

        // An outgoing call from Pavel's profile, which he declines.
        tap("Pavel")
        waitUntil("the profile") { shown(text("profile.sharedMedia")) }
        tap(text("profile.call"))
        val declined = awaitOutgoing(me)
        peer.send("POST", "calls/$declined/reject")
        waitUntil("the ended screen with its reason") { state.phase == CallStatus.Ended && shown(state.error ?: text("call.ended")) }
        waitUntil("the call over") { state.phase == CallStatus.Idle }
        // An incoming call Pavel ends before it is answered: missed here.
        val chatId = server.chatsOf(me.id).single().id
        val missed = peer.send("POST", "calls", obj("chatId" to chatId, "calleeId" to me.id, "kind" to "video"))["call"]!!.jsonObject.str("id")!!
        waitUntil("the ring") { shown(text("calls.incomingCall")) && iconShown("call.accept") }
        peer.send("POST", "calls/$missed/end")
        waitUntil("the ring over") { state.phase == CallStatus.Idle }

        tap(text("tab.calls"))
        waitUntil("both calls") { shown(text("calls.outgoing"), substring = true) && shown(text("calls.incoming"), substring = true) }
        assertTrue(shown(text("calls.video"), substring = true) && shown("missed", substring = true))
        tap(text("calls.missed"))
        waitUntil("only the missed call") { !shown(text("calls.outgoing"), substring = true) && shown(text("calls.incoming"), substring = true) }
        assertTrue(server.requests().any { it.path == "/calls/history" && it.query == "filter=missed" })

        // Calling back from the row: a video call to Pavel, as the missed one was.
        tapIcon("calls.audio")
        waitUntil("the call back") { server.callsOf(me.id).size == 3 && shown(text("call.outgoingRinging")) }
        val back = server.callsOf(me.id).first()
        assertEquals(listOf(pavel.id, chatId, "video"), listOf(back.calleeId, back.chatId, back.kind))
        assertFalse(back.id in listOf(declined, missed))
        tapIcon("call.hangup")
        waitUntil("the call back cancelled") { server.call(back.id)!!.status == "ended" }
    }

    @Test
    fun hangingUpWhileTheRelayIsProbedLeavesNoMediaOpen() {
        val me = server.createUser("79011000031", "Ilya")
        val zoya = server.createUser("79011000032", "Zoya")
        server.callFlags = obj("dualWriteEnabled" to true, "relayDefaultEnabled" to true, "degradedSwitchEnabled" to true, "p2pPromotionEnabled" to true)
        WebRtcStandIn.turnReachable = false
        openChat(me, zoya)

        val callId = callFromHeader("call.videoCall", me)
        tapIcon("call.hangup")
        waitUntil("the call ended on the server") { server.call(callId)!!.status == "ended" }
        // The relay probe (3 s without an answer) runs on; the call's connection must not outlive the call.
        settle(4_000)
        assertTrue(WebRtcStandIn.peerConnections().isEmpty())
        assertFalse(WebRtcStandIn.isCapturing())
    }
}
