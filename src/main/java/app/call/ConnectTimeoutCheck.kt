package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Если звонок так и не вышел из Connecting — ставим ошибку и перезапускаем ожидание. */
private suspend fun CallManager.runConnectTimeout() {
    // Fifty seconds; then error is set but phase is left as is.
    delay(50_000)
    if (callState.value.phase == CallStatus.Connecting) {
        callState.value = callState.value.copy(error = "Не удалось соединиться")
        // Accept watching restarts only after the error is published.
        startAcceptWatch()
    }
}

/** The connect timeout as a job (launched when a call starts connecting). */
class ConnectTimeoutCheck(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runConnectTimeout()
}
