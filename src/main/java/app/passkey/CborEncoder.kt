/*
 * Serialises Kotlin values into CBOR bytes, supporting Int and Long, ByteArray, String and Map,
 * with maps able to nest any of these. encode fills a fresh buffer through write, which branches
 * on the value's type. Every item begins with writeHead, which packs the major type and a length
 * or value argument into the shortest form CBOR allows.
 */
package app.passkey

import java.io.ByteArrayOutputStream

/**
 * CBOR (RFC 8949) encoder for the WebAuthn structures: integers, byte strings, text strings and
 * maps. Map entries are written in the map's iteration order, so callers pass them in the
 * canonical order.
 */
object CborEncoder {

    /**
     * Any other type throws IllegalArgumentException, including Boolean and List.
     */
    fun encode(value: Any): ByteArray = ByteArrayOutputStream().also { write(it, value) }.toByteArray()

    private fun write(out: ByteArrayOutputStream, value: Any) {
        when (value) {
            is Int -> writeInteger(out, value.toLong())
            is Long -> writeInteger(out, value)
            is ByteArray -> {
                // Major type 2 carries a byte string: the head holds the byte count and the raw
                // bytes follow it.
                writeHead(out, 2, value.size.toLong())
                out.write(value)
            }
            is String -> {
                val bytes = value.toByteArray(Charsets.UTF_8)
                // The length is counted in UTF-8 bytes, not characters, so "é" gets a length of 2.
                writeHead(out, 3, bytes.size.toLong())
                out.write(bytes)
            }
            is Map<*, *> -> {
                // The head of a map holds the number of pairs, and each key is followed by its
                // value. A null key or value throws.
                writeHead(out, 5, value.size.toLong())
                value.forEach { (key, item) ->
                    write(out, requireNotNull(key))
                    write(out, requireNotNull(item))
                }
            }
            else -> throw IllegalArgumentException("Unsupported CBOR type: ${value::class.java.name}")
        }
    }

    private fun writeInteger(out: ByteArrayOutputStream, value: Long) {
        // Negative numbers use major type 1 with argument -1 - value; for example -7 is written as
        // argument 6, which encodes as the single byte 0x26.
        if (value >= 0) writeHead(out, 0, value) else writeHead(out, 1, -1 - value)
    }

    private fun writeHead(out: ByteArrayOutputStream, majorType: Int, argument: Long) {
        val type = majorType shl 5
        // Arguments below 24 fit inside the first byte. Larger ones take 1, 2, 4 or 8 following
        // big-endian bytes, marked by 24, 25, 26 or 27. For example, a 300-byte string is written
        // as 0x59 0x01 0x2C.
        val size = when {
            argument < 24 -> 0
            argument < 0x100 -> 1
            argument < 0x10000 -> 2
            argument < 0x100000000L -> 4
            else -> 8
        }
        out.write(
            type or when (size) {
                0 -> argument.toInt()
                1 -> 24
                2 -> 25
                4 -> 26
                else -> 27
            }
        )
        for (index in size - 1 downTo 0) {
            out.write((argument ushr (8 * index)).toInt() and 0xFF)
        }
    }
}
