/*
 * Fixed-capacity stack of reusable instances: release pushes into the array, acquire pops the most
 * recently released one, and size counts the filled slots. There is no locking here.
 */
package pool

internal open class BoundedPool(
    maxPoolSize: Int
) : Pool {

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private var size: Int = 0

    private val pool: Array<Any?> = arrayOfNulls(maxPoolSize)

    private fun isPooled(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    public override fun release(instance: Any): Boolean {
        // Scans the filled slots by identity, so releasing the same instance twice throws
        // IllegalStateException.
        check(!isPooled(instance)) { "Already in the pool!" }

        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    public override fun acquire(): Any? {
        return if (size > 0) {
            --size
            val result = pool[size]
            pool[size] = null
            return result
        } else {
            null
        }
    }
}
