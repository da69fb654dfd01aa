/*
 * Polls the call snapshot up to six times, 800 ms apart, while a path switch is in progress, and
 * passes each call.pathSwitch signal it finds to handlePathSwitch. Polling stops early once
 * reconnecting clears or the current call changes, and a failed or null request skips only that
 * round.
 */
package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Догоняем пропущенные `call.pathSwitch`: несколько раз запрашиваем
 * снимок звонка и ищем их в `signals`.
 */
private suspend fun CallManager.catchUpPathSwitchViaSnapshot(callId: String) {
    repeat(6) {
        delay(800)
        val snap = callState.value
        if (!snap.reconnecting) return
        if (snap.call?.id != callId) return
        val snapshot = runCatching {
            dispatcher.requestWithRetry(CallActionRunner(this, callId))
        }.getOrNull() ?: return@repeat
        snapshot.signals.asSequence().filter { it.type == "call.pathSwitch" }.forEach { s ->
            handlePathSwitch(buildJsonObject {
                put("type", s.type)
                put("callId", callId)
                s.signalId?.let { put("signalId", it) }
                s.from?.let { put("from", it) }
                s.to?.let { put("to", it) }
                s.reason?.let { put("reason", it) }
                s.role?.let { put("role", it) }
            })
        }
    }
}

/** The catch-up as a job (launched when a path switch starts). */
class PathSwitchPoller(
    private val manager: CallManager,
    private val callId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.catchUpPathSwitchViaSnapshot(callId)
}
