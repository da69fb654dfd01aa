package app.call

import app.call.ui.CallSignalHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Сбор входящих сигналов в [CallSignalHandler]; поток не завершается.
 * (The socket's events: CallSignalHandler kind 6 handles the call.* ones and ignores the rest.)
 */
private fun CallManager.consumeSignaling(scope: CoroutineScope) {
    scope.launch {
        val handler = CallSignalHandler(this@consumeSignaling, this)
        // Suspends while the socket's event flow stays open; cancelling scope stops collection.
        signaling.messages.collect(handler)
    }
}

/** Starts collecting the socket's call events in [scope] (CallRingWatcher does it at the app's start). */
fun CallManager.collectSignaling(scope: CoroutineScope) = consumeSignaling(scope)
