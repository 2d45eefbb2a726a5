/*
 * Reads a little-endian Int or Long, or a UUID, from the start of a ByteString.
 */
package encoding

import okio.ByteString
import java.nio.ByteOrder
import java.util.UUID

fun ByteString.readInt(): Int {
    val b = this.asByteBuffer()
    b.order(ByteOrder.LITTLE_ENDIAN)
    return b.int
}


fun ByteString.readLong(): Long {
    val b = this.asByteBuffer()
    b.order(ByteOrder.LITTLE_ENDIAN)
    return b.long
}


fun ByteString.readUuid(): UUID {
    val b = this.asByteBuffer()
    // No byte order is set, so both halves are read big-endian.
    return UUID(b.long, b.long)
}
