package app.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Через 5 секунд, если всё ещё идёт переподключение, пересчитываем политику пути. */
private suspend fun CallManager.runRehomeFlush() {
    delay(5_000)
    // Skipped if reconnecting finished within the 5 seconds.
    if (callState.value.reconnecting) {
        evaluatePathPolicy()
    }
}

/** As a job (launched when a path switch starts). */
class FlushAfterDelay(private val manager: CallManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.runRehomeFlush()
}
