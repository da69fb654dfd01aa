/*
 * Waits the given delay, then runs one repository sync and swallows any exception that sync
 * throws.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.safeRun(delayMs: Long, repository: MessageRepository) {
    delay(delayMs)
    try {
        repository.runSync()
    } catch (e: Throwable) {
        // A failed sync is ignored.
    }
}
