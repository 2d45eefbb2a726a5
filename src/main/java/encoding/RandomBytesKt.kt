/*
 * Fills a new array of the given size from the Random and returns it as a ByteString.
 */
package encoding

import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.Random

fun Random.randomChunk(size: Int): ByteString {
    val bytes = ByteArray(size)
    this.nextBytes(bytes)
    return bytes.toByteString()
}
