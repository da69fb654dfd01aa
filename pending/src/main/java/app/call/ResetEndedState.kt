package app.call

import kotlinx.coroutines.delay

/** Через 1.8 секунды после завершения звонка сбрасываем состояние. */
private suspend fun CallManager.runResetEnded() {
    delay(1800)
    // Resets only if still Ended, so a call started during the pause is kept.
    if (callState.value.phase == CallPhase.Ended) callState.value = CallUiState()
}
