package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

/**
 * 새 세션을 slot 에 넣고, 직전 세션이 있으면 그 Job 을 cancel 한 뒤 끝날 때까지
 * 기다린 다음 body 를 실행한다. body 가 끝나면 (정상 완료든 예외든) slot 이
 * 아직 자기 세션을 가리킬 때만 비운다.
 */
internal class LatestValueCollector(
    private val block: (CoroutineScope) -> Any?,
    private val slot: AtomicReference<SessionHolder?>,
    private val body: suspend (Any?) -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val current: SessionHolder = SessionHolder(scope.coroutineContext.job, block(scope))
        // Publishing first means a newer caller cancels this session rather than the previous one.
        val previous = slot.getAndSet(current)
        // Joining ensures the previous body, including its finally, has ended before this body
        // starts.
        if (previous != null) previous.job.cancelAndJoin()

        try {
            return body(current.value)
        } finally {
            // body 가 정상 완료됐든 예외로 빠졌든, slot 이 아직 자기 세션을
            // 들고 있을 때만 CAS 로 release 한다. 이미 다음 세션이 set 된
            // 상태에서는 자기 세션이 아니므로 건드리지 않는다.
            while (!slot.compareAndSet(current, null)) {
                if (slot.get() != current) break
            }
        }
    }
}
