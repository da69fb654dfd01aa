package app.call

import kotlinx.coroutines.CoroutineScope

suspend fun restartOnFailure(scope: CoroutineScope, session: CallManager) {
    // Any failure while creating or sending the offer is swallowed, so the caller never sees it.
    runCatching {
        session.createAndSendOffer(false)
    }
}
