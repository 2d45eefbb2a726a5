package app.sync

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock

/**
 * Runs the sync block of a request once per key at a time, and skips it when the same key
 * finished less than the request's minIntervalMs ago. The block is the built sync of that data.
 */
object SyncCoordinator {
    private val lock = Mutex()
    private val running = mutableSetOf<SyncKey>()
    private val lastRun = mutableMapOf<SyncKey, Long>()

    /** Returns true when the block ran, false when the request was skipped. */
    suspend fun run(request: SyncRequest, block: suspend () -> Unit): Boolean {
        val skip = lock.withLock {
            val last = lastRun[request.key]
            val tooSoon = last != null && request.requestedAt - last < request.minIntervalMs
            (request.key in running || tooSoon).also { if (!it) running += request.key }
        }
        if (skip) return false
        try {
            block()
        } finally {
            withContext(NonCancellable) {
                lock.withLock {
                    running -= request.key
                    lastRun[request.key] = System.currentTimeMillis()
                }
            }
        }
        return true
    }
}
