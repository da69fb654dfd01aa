package app.call

import kotlinx.coroutines.delay

/** Через 5 секунд, если всё ещё идёт переподключение, пересчитываем политику пути. */
private suspend fun CallManager.runRehomeFlush() {
    delay(5_000)
    // Skipped if reconnecting finished within the 5 seconds.
    if (callState.value.reconnecting) {
        evaluatePathPolicy()
    }
}
