package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Через 1.8 секунды после завершения звонка сбрасываем состояние. */
private suspend fun CallManager.runResetEnded() {
    delay(1800)
    // Resets only if still Ended, so a call started during the pause is kept.
    if (callState.value.phase == CallStatus.Ended) callState.value = CallUiState()
}

/** As a job (launched when a call ends). */
class ResetEndedState(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runResetEnded()
}
