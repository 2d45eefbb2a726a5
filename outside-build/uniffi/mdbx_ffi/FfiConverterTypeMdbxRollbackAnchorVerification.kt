/*
 * Serializes a MdbxRollbackAnchorVerification, which is a flag plus anchored and current sequence
 * values, to and from a ByteBuffer. It calls one converter per field, in an order that read,
 * allocationSize and write share.
 */
package uniffi.mdbx_ffi

import java.nio.ByteBuffer

object FfiConverterTypeMdbxRollbackAnchorVerification: FfiConverterRustBuffer<MdbxRollbackAnchorVerification> {
    override fun read(buf: ByteBuffer): MdbxRollbackAnchorVerification {
        // The two commit inventory sequences share a converter, and so do the two sync delta batch
        // sequences. If read took either pair in a different order than write emits it, the
        // anchored and current values would swap with no error.
        return MdbxRollbackAnchorVerification(
            advanced = FfiConverterBoolean.read(buf),
            anchoredCommitInventorySeq = FfiConverterULong.read(buf),
            currentCommitInventorySeq = FfiConverterULong.read(buf),
            anchoredSyncDeltaBatchSeq = FfiConverterOptionalULong.read(buf),
            currentSyncDeltaBatchSeq = FfiConverterOptionalULong.read(buf),
        )
    }

    override fun allocationSize(value: MdbxRollbackAnchorVerification): ULong = (
            FfiConverterBoolean.allocationSize(value.advanced) +
            FfiConverterULong.allocationSize(value.anchoredCommitInventorySeq) +
            FfiConverterULong.allocationSize(value.currentCommitInventorySeq) +
            FfiConverterOptionalULong.allocationSize(value.anchoredSyncDeltaBatchSeq) +
            FfiConverterOptionalULong.allocationSize(value.currentSyncDeltaBatchSeq)
    )

    override fun write(value: MdbxRollbackAnchorVerification, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.advanced, buf)
            FfiConverterULong.write(value.anchoredCommitInventorySeq, buf)
            FfiConverterULong.write(value.currentCommitInventorySeq, buf)
            FfiConverterOptionalULong.write(value.anchoredSyncDeltaBatchSeq, buf)
            FfiConverterOptionalULong.write(value.currentSyncDeltaBatchSeq, buf)
    }
}
