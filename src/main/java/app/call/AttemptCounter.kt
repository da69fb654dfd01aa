package app.call

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Раз в секунду обновляет счётчик секунд соединения, пока звонок активен. */
private suspend fun CallManager.runAttemptCounter(owner: CoroutineScope) {
    // Resumes from the stored count instead of zero, so a restarted counter continues.
    var elapsed = callState.value.connectedElapsedSec
    while (owner.isActive && callState.value.phase == CallStatus.Active) {
        // Published before the delay, so the current value shows at once.
        callState.value = callState.value.copy(connectedElapsedSec = elapsed)
        delay(1_000)
        elapsed++
    }
}

/** Counts the seconds of an active call (launched when the call becomes Active). */
class AttemptCounter(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runAttemptCounter(scope)
}
