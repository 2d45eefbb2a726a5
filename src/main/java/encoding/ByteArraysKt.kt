package encoding

import java.security.MessageDigest
import kotlin.experimental.inv
import kotlin.experimental.xor

fun ByteArray.constantTimeEquals(other: ByteArray): Boolean {
    if (this === other) return true
    val n = minOf(other.size, this.size)
    // Starting from the length difference means arrays of different sizes never compare equal,
    // even when one is a prefix of the other.
    var diff = other.size xor this.size
    for (i in 0 until n) {
        diff = diff or (other[i] xor this[i]).toInt()
    }

    // Keep going over the rest of this array so the running time does not reveal where the shorter one ends
    for (i in n until this.size) {
        diff = diff or (this[i] xor this[i].inv()).toInt()
    }
    return diff == 0
}

/**
 * Overwrites in place, so the caller's array no longer holds its old bytes.
 */
fun ByteArray.zero() {
    for (i in indices) {
        set(i, 0)
    }
}


val ByteArray.sha256: ByteArray
    get() = MessageDigest.getInstance("SHA-256").digest(this)

val ByteArray.sha512: ByteArray
    get() = MessageDigest.getInstance("SHA-512").digest(this)
