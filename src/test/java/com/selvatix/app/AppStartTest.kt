package com.selvatix.app

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.AppTest
import app.data.model.Message
import app.data.model.User
import app.update.DeferredTask
import app.update.EndpointSelector
import app.update.Telemetry
import app.session.SessionStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun savedSessionSurvivesRestart() {
        val me = server.createUser("79001112233", "Ivan", "Petrov")
        val peer = server.createUser("79004445566", "Olga")
        val dm = server.createDm(me.id, peer.id)
        server.postMessage(dm.id, peer.id, "hello")
        val tokens = server.issueTokens(me.id)
        // What an earlier run left in the session store.
        runBlocking {
            @Suppress("UNCHECKED_CAST")
            (SessionStore.getSessionStore(app) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit {
                it[stringPreferencesKey("access")] = tokens.accessToken
                it[stringPreferencesKey("refresh")] = tokens.refreshToken
                it[stringPreferencesKey("user")] = """{"id":"${me.id}","firstName":"Ivan"}"""
            }
        }

        val restarted = restartApp()

        waitUntil("the session to load") { restarted.session.isLoggedIn }
        assertEquals(tokens.accessToken, restarted.session.accessFlow.value)
        waitUntil("the socket") { me.id in server.connectedUserIds() && restarted.ws.openState.value }
        waitUntil("the chat list") { restarted.sync.accountsState.value.map { it.id } == listOf(dm.id) }
        val chat = restarted.sync.accountsState.value.single()
        assertEquals(dm.id, chat.id)
        assertEquals("hello", chat.lastMessage.text)
        val cached = runBlocking { restarted.db.chatDao().getChats() }
        assertEquals(listOf(dm.id), cached.map { it.id })
        assertEquals("Ivan", (restarted.session.userFlow.value as User).firstName)
    }

    @Test
    fun rejectedTokenIsRefreshedOnceAndRepeated401sClearTheSession() {
        val me = server.createUser("79001230001", "Anna")
        val tokens = signIn(me)
        server.revokeAccess(tokens.accessToken)

        val chats = runBlocking { app.apiClient.requestWithRetry { app.apiClient.api.getChats() } }

        assertEquals(0, chats.chats.size)
        val refreshed = app.session.accessFlow.value as String
        assertNotEquals(tokens.accessToken, refreshed)
        assertEquals(me.id, server.userIdForAccess(refreshed))
        assertEquals(1, server.requests().count { it.path == "/auth/refresh" })

        // The refresh token stops working: three refreshes in a row get 401 and the session goes.
        server.logout(app.session.refreshFlow.value as String)
        repeat(3) { attempt ->
            Thread.sleep(if (attempt == 0) 0L else 400L shl (attempt + 1))
            val failed = runCatching { runBlocking { app.apiClient.refreshToken() } }
            assertTrue(failed.isFailure)
        }
        assertFalse(app.session.isLoggedIn)
        assertNull(app.session.refreshFlow.value)
    }

    @Test
    fun unreachableEndpointFailsOverToTheNextAndIsPersisted() {
        val me = server.createUser("79001230002", "Boris")
        signIn(me)
        val dead = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("ess.backend", "https://backend.example=http://127.0.0.1:$dead,http://backend.example=${server.url}")
        try {
            app.getSharedPreferences("ess_endpoints", 0).edit().clear().commit()
            EndpointSelector.switchEndpoint(EndpointSelector.endpoints[0], null, true)

            runBlocking { app.apiClient.requestWithRetry { app.apiClient.api.getChats() } }

            assertEquals("ru-http", EndpointSelector.activeId)
            assertEquals(server.url, EndpointSelector.activeBaseUrl())
            assertEquals("ru-http", app.getSharedPreferences("ess_endpoints", 0).getString("active", null))
        } finally {
            System.setProperty("ess.backend", server.url)
        }
    }

    @Test
    fun queuedTelemetryReachesTheServer() {
        val me = server.createUser("79001230003", "Vera")
        signIn(me)
        Telemetry.enqueueEvent("client.rtt.measured", org.json.JSONObject().put("dc", "ru-https").put("avgMs", 42))

        Telemetry.executor.submit(DeferredTask(1)).get()

        val event = server.telemetryEvents().last { it["evt_type"]!!.jsonPrimitive.content == "client.rtt.measured" }
        assertEquals("com.selvatix.app", event["appId"]!!.jsonPrimitive.content)
        assertEquals(Telemetry.sessionId, event["sessionId"]!!.jsonPrimitive.content)
        assertEquals("42", event["payload"]!!.jsonObject["avgMs"]!!.jsonPrimitive.content)
        assertTrue(event.containsKey("userIdHash"))
        assertEquals(me.id, server.telemetryBatches().last().userId)
        assertTrue(synchronized(Telemetry.lock) { Telemetry.pendingEvents.isEmpty() })
    }

    @Test
    fun socketEventsUpdateCacheAndState() {
        val me = server.createUser("79001230004", "Gleb")
        val peer = server.createUser("79001230005", "Dina")
        val dm = server.createDm(me.id, peer.id)
        signIn(me)
        waitUntil("the socket and the chat list") { app.ws.openState.value && app.sync.accountsState.value.size == 1 }

        server.postMessage(dm.id, peer.id, "fresh news")

        waitUntil("message.new to reach the list") { app.sync.accountsState.value.single().lastMessage?.text == "fresh news" }
        assertEquals(1, app.sync.accountsState.value.single().unreadCount)
        val cached = runBlocking { app.db.messageDao().getMessages(dm.id) }
        assertEquals(listOf("fresh news"), cached.map { app.sync.json.decodeFromString(Message.serializer(), it.json).text })

        val group = server.createGroup(peer.id, "Team", listOf(me.id))

        waitUntil("chat.update to bring the new chat") { app.sync.accountsState.value.any { it.id == group.id } }
        assertTrue(runBlocking { app.db.chatDao().getChats() }.any { it.id == group.id })
    }

    @Test
    fun blankTokensAreNotASession() {
        val socketsBefore = server.requests().count { it.path == "/ws" }
        runBlocking { app.session.saveSession("", "   ", null) }

        assertFalse(app.session.isLoggedIn)
        val refresh = runCatching { runBlocking { app.apiClient.refreshToken() } }
        assertTrue(refresh.isFailure)
        settle()
        assertEquals(socketsBefore, server.requests().count { it.path == "/ws" })
    }
}
