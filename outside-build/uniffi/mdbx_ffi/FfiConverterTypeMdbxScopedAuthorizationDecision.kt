/*
 * Encodes and decodes a MdbxScopedAuthorizationDecision as its scope followed by its decision,
 * each through its own converter. read, allocationSize and write must all keep that two-field
 * order.
 */
package uniffi.mdbx_ffi

import java.nio.ByteBuffer

object FfiConverterTypeMdbxScopedAuthorizationDecision: FfiConverterRustBuffer<MdbxScopedAuthorizationDecision> {
    override fun read(buf: ByteBuffer): MdbxScopedAuthorizationDecision {
        return MdbxScopedAuthorizationDecision(
            scope = FfiConverterTypeMdbxTigaScope.read(buf),
            decision = FfiConverterTypeMdbxAuthorizationDecision.read(buf),
        )
    }

    override fun allocationSize(value: MdbxScopedAuthorizationDecision): ULong = (
            FfiConverterTypeMdbxTigaScope.allocationSize(value.scope) +
            FfiConverterTypeMdbxAuthorizationDecision.allocationSize(value.decision)
    )

    /**
     * scope is written first because read consumes it first. The space this needs is the sum of
     * the two parts that allocationSize reports.
     */
    override fun write(value: MdbxScopedAuthorizationDecision, buf: ByteBuffer) {
            FfiConverterTypeMdbxTigaScope.write(value.scope, buf)
            FfiConverterTypeMdbxAuthorizationDecision.write(value.decision, buf)
    }
}
