package com.selvatix.app

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.AppTest
import app.session.SessionStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        waitUntil("the chat list") { restarted.sync.accountsState.value.isNotEmpty() }
        val chat = restarted.sync.accountsState.value.single()
        assertEquals(dm.id, chat.id)
        assertEquals("hello", chat.lastMessage.text)
        val cached = runBlocking { restarted.db.chatDao().getChats() }
        assertEquals(listOf(dm.id), cached.map { it.id })
        assertEquals("Ivan", (restarted.session.userFlow.value as app.data.model.User).firstName)
    }
}
