package app.calls.ui

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.call.CallStatus
import app.call.ui2.ChatPanelContent
import app.data.model.CallHistoryItem
import com.selvatix.app.EssApp
import repository.LatestLambda

/** The calls tab (route calls). */
object CallsScreens {
    /**
     * The call history: the top bar (ChatPanelContent kind 1: the "calls.title" title and the
     * filter button, ButtonContent mode 1, switching between "all" and "missed"), and the calls of
     * GET calls/history?filter= (CallListLambda variant 0: an empty text, or the rows of
     * CallItemLambda variant 0 with the peer, kind, direction, status and duration and a button
     * calling back). The list loads at the start, when the filter changes and when a call starts
     * or ends. A tap on a row gives the call's chat id to [openChat].
     */
    @JvmStatic
    @Composable
    fun CallsScreen(openChat: (String) -> Unit) {
        val app = EssApp.instance
        val scope = rememberCoroutineScope()
        val calls = remember { mutableStateOf<List<CallHistoryItem>>(emptyList()) }
        val filter = remember { mutableStateOf("all") }
        val error = remember { mutableStateOf<String?>(null) }
        val phase = app.callManager.callState.collectAsState().value.phase
        val callRunning = phase != CallStatus.Idle && phase != CallStatus.Ended
        LaunchedEffect(filter.value, callRunning) {
            val asked = filter.value
            runCatching { loadHistory(app, asked) }
                .onSuccess { calls.value = it; error.value = null }
                .onFailure { error.value = it.message }
        }
        val onClick = remember(openChat) { { item: CallHistoryItem -> item.chatId?.let(openChat); Unit } }
        Scaffold(topBar = { ChatPanelContent(filter, 1).invoke(currentComposer, 0) }) { padding ->
            Column {
                error.value?.let { Text(it, Modifier.padding(padding).padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
                CallListLambda(app, onClick, scope, calls, filter, 0).invoke(padding, currentComposer, 0)
            }
        }
    }

    /** The calls of GET calls/history?filter= ("all" or "missed"), newest first as the server sends them. */
    @JvmStatic
    suspend fun loadHistory(app: EssApp, filter: String): List<CallHistoryItem> =
        (app.sync.session.requestWithRetry { LatestLambda(2, app.sync, filter).run() } as List<*>).filterIsInstance<CallHistoryItem>()
}
