package app.call

import kotlinx.coroutines.CoroutineScope

suspend fun forcedReconnect(scope: CoroutineScope, session: CallManager) {
    // Unlike the other reconnect paths this passes true; failures are still swallowed.
    runCatching {
        session.createAndSendOffer(true)
    }
}
