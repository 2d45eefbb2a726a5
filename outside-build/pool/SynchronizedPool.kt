/*
 * Runs release and acquire under one private lock, so concurrent calls never interleave on the
 * shared slots.
 */
package pool

internal open class SynchronizedPool(maxPoolSize: Int) : BoundedPool(maxPoolSize) {
    private val lock = Any()

    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
}
