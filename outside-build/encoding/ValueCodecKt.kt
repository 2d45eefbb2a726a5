/*
 * Converts booleans, instants, UUIDs, three-state flags and byte arrays to and from the text
 * content of xml nodes. Each writer appends one text child through addText. Each reader takes the
 * node's first child, and only when it is a text node. Byte-based values pass through encodeBytes
 * on the way out and decodeBytes on the way in.
 */
package encoding

import codec.decodeBytes
import codec.encodeBytes
import dates.formatInstant
import format.Formatting.FormatContext
import model.TriState
import xml.TextNode
import java.nio.ByteBuffer
import java.time.Instant
import java.util.UUID

// =====================================================
// ===================== WRITE =========================
// =====================================================

fun xml.Node.writeBoolean(value: Boolean) {
    addText(booleanText(value))
}

fun xml.Node.writeInstant(context: FormatContext, instant: Instant?) {
    // A null instant adds nothing to the node.
    if (instant != null) addText(formatInstant(instant, context))
}

fun xml.Node.writeUuid(value: UUID) {
    // The most significant half goes in first, big-endian by ByteBuffer default, the same order
    // readUuid uses to take them back out.
    val b = ByteBuffer.allocate(16)
    b.putLong(value.mostSignificantBits)
    b.putLong(value.leastSignificantBits)
    addText(encodeBytes(b.array()))
}

fun xml.Node.writeTriState(value: TriState) {
    addText(
        when (value) {
            TriState.Enabled -> "True"
            TriState.Disabled -> "False"
            // readTriState lowercases before parsing, so True gives Enabled, and Null or any other
            // text gives Inherit.
            TriState.Inherit -> "Null"
        }
    )
}


fun xml.Node.writeBytes(bytes: ByteArray) {
    addText(encodeBytes(bytes))
}

// =====================================================
// ===================== READ ==========================
// =====================================================

// Only the first child is looked at, and only if it is a text node
fun xml.Node.readString(): String? =
    (nodes().firstOrNull() as? TextNode)?.text()

fun xml.Node.readTriState(): TriState =
    when (readString()?.lowercase()?.toBooleanStrictOrNull()) {
        true -> TriState.Enabled
        false -> TriState.Disabled
        else -> TriState.Inherit
    }

fun xml.Node.readUuid(): UUID? =
    readString()?.let {
        val b = ByteBuffer.wrap(decodeBytes(it))
        // With fewer than 16 decoded bytes the second long read throws BufferUnderflowException;
        // extra bytes are ignored.
        UUID(b.long, b.long)
    }

fun xml.Node.readBytes(): ByteArray? = readString()?.let {
    decodeBytes(it)
}

// =====================================================
// ===================== NODES =========================
// =====================================================

fun xml.Node.childElements(): List<xml.Node> =
    nodes().mapNotNull { it as? xml.Node }
