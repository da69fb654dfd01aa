/*
 * A suspend job that accepts the incoming call through the app's call manager; its scope argument
 * is unused.
 */
package app.call

import com.selvatix.app.EssApp

class StartSession(
    private val app: EssApp,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        app.callManager.acceptCall()
    }
}
