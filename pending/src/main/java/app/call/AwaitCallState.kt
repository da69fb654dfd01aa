package app.call

import app.call.ui.CallSignalHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Сбор входящих сигналов в [CallSignalHandler]; поток не завершается.
 */
private fun CallManager.consumeSignaling(scope: CoroutineScope) {
    scope.launch {
        val handler = CallSignalHandler(this@consumeSignaling, this)
        // Suspends while outgoingFlow stays open; cancelling scope stops collection.
        signaling.outgoingFlow.collect(handler)
    }
}
