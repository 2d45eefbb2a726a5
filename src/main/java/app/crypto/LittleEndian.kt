/*
 * Reads and writes 32- and 64-bit integers as little-endian bytes in byte arrays. The array forms
 * step the offset by 4 or 8 bytes and call the single-value methods. No bounds are checked, so an
 * offset without room for the full width throws ArrayIndexOutOfBoundsException.
 */
package app.crypto

object LittleEndian {
    /**
     * The least significant byte goes first: 0x12345678 is written as 78 56 34 12.
     */
    fun writeIntLE(value: Int, bs: ByteArray, offset: Int) {
        bs[offset] = value.toByte()
        bs[offset + 1] = (value ushr 8).toByte()
        bs[offset + 2] = (value ushr 16).toByte()
        bs[offset + 3] = (value ushr 24).toByte()
    }

    fun writeIntsLE(ns: IntArray, bs: ByteArray, offset: Int) {
        var offset = offset
        for (n in ns) {
            writeIntLE(n, bs, offset)
            offset += 4
        }
    }

    fun intToBytes(value: Int): ByteArray {
        val bs = ByteArray(4)
        writeIntLE(value, bs, 0)
        return bs
    }

    fun readIntLE(bs: ByteArray, offset: Int): Int {
        // The lower three bytes are masked with 255 to stop sign extension. The top byte needs no
        // mask, because shl 24 pushes its extension bits out. For example, bytes FF 00 00 80 read
        // as 0x800000FF, which is -2147483393.
        val value = (bs[offset].toInt() and 255) or (((bs[offset + 1].toInt() and 255) shl 8) or ((bs[offset + 2].toInt() and 255) shl 16) or (bs[offset + 3].toInt() shl 24))
        return value
    }

    /**
     * Fills count entries of ns beginning at index start, reading 4 bytes per entry from offset.
     */
    fun readIntsLE(bs: ByteArray, offset: Int, ns: IntArray, start: Int, count: Int) {
        var offset = offset
        for (index in 0 until count) {
            ns[start + index] = readIntLE(bs, offset)
            offset += 4
        }
    }

    fun readIntArray(bs: ByteArray, offset: Int, count: Int): IntArray {
        var offset = offset
        val ns = IntArray(count)
        for (index in 0 until count) {
            ns[index] = readIntLE(bs, offset)
            offset += 4
        }
        return ns
    }

    fun readLongLE(bs: ByteArray, offset: Int): Long {
        val low: Int = readIntLE(bs, offset)
        val high: Int = readIntLE(bs, offset + 4)
        // Both halves are masked so that a negative low int does not set the high 32 bits.
        return (low.toLong() and 4294967295L) or ((high.toLong() and 4294967295L) shl 32)
    }

    fun readLongsLE(bs: ByteArray, offset: Int, ns: LongArray) {
        var offset = offset
        val size = ns.size
        for (index in 0 until size) {
            ns[index] = readLongLE(bs, offset)
            offset += 8
        }
    }

    /**
     * The low half is written first, so a long keeps the same byte order as two little-endian
     * ints.
     */
    fun writeLongLE(value: Long, bs: ByteArray, offset: Int) {
        writeIntLE((value and 4294967295L).toInt(), bs, offset)
        writeIntLE((value ushr 32).toInt(), bs, offset + 4)
    }

    fun writeLongsLE(ns: LongArray, bs: ByteArray, offset: Int) {
        var offset = offset
        for (value in ns) {
            writeLongLE(value, bs, offset)
            offset += 8
        }
    }

    fun longToBytes(value: Long): ByteArray {
        val bs = ByteArray(8)
        writeLongLE(value, bs, 0)
        return bs
    }
}
