/*
 * Stores up to COUNT numbered settings in an array, with a bitmask that records which ids were
 * set. The typed getters fall back to defaults for ids that are not set. set is the only method
 * that fills a slot and marks its bit, and merge copies only the ids that are set in the other
 * instance.
 */
package app.http2

class Settings {
    private var flags: Int = 0
    private val values = IntArray(COUNT)

    /**
     * Reads the raw slot without checking flags, so an id that was never set reads as 0; an id
     * outside 0..9 throws.
     */
    operator fun get(id: Int): Int = values[id]

    fun getHeaderTableSize(): Int {
        // Returns -1 when the id is not set. For example, after set(1, 4096), bit 1 (mask 2) is on
        // and 4096 is returned.
        return if (flags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    val initialWindowSize: Int
        get() = if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535

    val maxConcurrentStreams: Int
        get() = if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun isSet(id: Int): Boolean = flags and (1 shl id) != 0

    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) {
                set(i, other[i])
            }
        }
    }

    fun set(id: Int, value: Int): Settings {
        // An out-of-range id is ignored without an error, and this is still returned so calls can
        // be chained.
        if (id < 0 || id >= values.size) return this
        flags = flags or (1 shl id)
        values[id] = value
        return this
    }

    /**
     * Counts distinct ids, so setting the same id twice still counts once.
     */
    fun size(): Int = flags.countOneBits()

    companion object {
        const val COUNT = 10
        const val HEADER_TABLE_SIZE = 1
        const val MAX_CONCURRENT_STREAMS = 4
        const val INITIAL_WINDOW_SIZE = 7
        const val MAX_FRAME_SIZE = 5
    }
}
