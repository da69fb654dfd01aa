package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Опрос качества медиа каждые `qualityPollS` секунд, пока звонок активен или соединяется. */
private suspend fun CallManager.runQualityHeartbeat(owner: CoroutineScope) {
    if (!owner.isActive) return
    // Waits one full interval before the first poll; qualityPollS is reread on every wait.
    delay((CallPathConfig.current.qualityPollS * 1000).toLong())
    while (true) {
        val p = callState.value.phase
        // Phase is checked after each wait, so leaving Active or Connecting ends polling.
        if (p != CallStatus.Active && p != CallStatus.Connecting) return
        pollMediaQuality()
        if (!owner.isActive) return
        delay((CallPathConfig.current.qualityPollS * 1000).toLong())
    }
}

/** The quality poll as a job (startIceWatch launches it once ICE connects). */
class HeartbeatLoop(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runQualityHeartbeat(scope)
}
