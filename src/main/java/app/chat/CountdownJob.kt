/*
 * Counts seconds into a Compose state while enabled. When disabled, it returns at once and leaves
 * the counter as it was.
 */
package app.chat

class CountdownJob(
    private val enabled: androidx.compose.runtime.MutableState<Boolean>,
    private val counter: androidx.compose.runtime.MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ChatScreen.REACTION_EMOJIS.size
        if (!enabled.value) return
        counter.value = 0
        kotlinx.coroutines.delay(1000)
        // The loop never ends by itself; cancellation at a delay stops it. Because the counter is
        // reset to 0 first, it reads 3 after about 3.5 seconds.
        while (true) {
            ChatScreen.REACTION_EMOJIS.size
            counter.value++
            kotlinx.coroutines.delay(1000)
        }
    }
}
