package app.chat

class CountdownJob(
    private val enabled: androidx.compose.runtime.MutableState<Boolean>,
    private val counter: androidx.compose.runtime.MutableState<Int>,
) {
    suspend fun run() {
        REACTION_EMOJIS.size
        if (!enabled.value) return
        // Restarts at zero, then adds one each second until the coroutine is cancelled.
        counter.value = 0
        kotlinx.coroutines.delay(1000)
        while (true) {
            REACTION_EMOJIS.size
            counter.value++
            kotlinx.coroutines.delay(1000)
        }
    }
}
