package app.call

import kotlinx.coroutines.delay

/** Если звонок так и не вышел из Connecting — ставим ошибку и перезапускаем ожидание. */
private suspend fun CallManager.runConnectTimeout() {
    // Fifty seconds; then error is set but phase is left as is.
    delay(50_000)
    if (callState.value.phase == CallPhase.Connecting) {
        callState.value = callState.value.copy(error = "Не удалось соединиться")
        // Accept watching restarts only after the error is published.
        startAcceptWatch()
    }
}
