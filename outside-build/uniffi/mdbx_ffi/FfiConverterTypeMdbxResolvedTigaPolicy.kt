/*
 * Converts a MdbxResolvedTigaPolicy record to and from a ByteBuffer, one field at a time, by
 * handing each field to the converter for its type. read rebuilds the record by pulling
 * thirty-three values from the buffer in a fixed order. write pushes the same fields in that same
 * order. allocationSize adds up the size of each field so a caller can size the buffer before
 * writing. The three members share no state. What ties them together is that the field order and
 * the converter used for each field must match exactly across all three, and with whatever code
 * reads or writes these bytes on the other side.
 */
package uniffi.mdbx_ffi

import java.nio.ByteBuffer

/**
 * As an object this converter is a single instance with no fields of its own. All work goes
 * through the buffer passed in, so calls only interfere when they share one ByteBuffer, which is
 * not safe for concurrent use.
 */
object FfiConverterTypeMdbxResolvedTigaPolicy: FfiConverterRustBuffer<MdbxResolvedTigaPolicy> {
    override fun read(buf: ByteBuffer): MdbxResolvedTigaPolicy {
        // Kotlin evaluates arguments in the order they are written at the call site, so the reads
        // below consume the buffer from its current position in exactly this sequence. Moving one
        // argument shifts every later field onto the wrong bytes, and many neighbouring fields use
        // the same converter, so such a shift would not fail. The buffer position ends just past
        // auditLevel. An exception thrown by any nested read propagates out, and no partial record
        // is returned.
        return MdbxResolvedTigaPolicy(
            policyVersion = FfiConverterUInt.read(buf),
            profile = FfiConverterTypeMdbxTigaMode.read(buf),
            compliance = FfiConverterTypeMdbxPolicyCompliance.read(buf),
            exceptionId = FfiConverterOptionalString.read(buf),
            warnings = FfiConverterSequenceString.read(buf),
            portableUnlockAllowed = FfiConverterBoolean.read(buf),
            minimumAuthFactors = FfiConverterUInt.read(buf),
            securityKeyRequired = FfiConverterBoolean.read(buf),
            securityKeyRecommended = FfiConverterBoolean.read(buf),
            idleTimeoutSecs = FfiConverterUInt.read(buf),
            maxLifetimeSecs = FfiConverterUInt.read(buf),
            lockOnBackground = FfiConverterBoolean.read(buf),
            freshAuthWindowSecs = FfiConverterUInt.read(buf),
            revealRequiresFreshAuth = FfiConverterBoolean.read(buf),
            clipboardAllowed = FfiConverterBoolean.read(buf),
            clipboardTtlSecs = FfiConverterUInt.read(buf),
            copyRequiresFreshAuth = FfiConverterBoolean.read(buf),
            secureClipboardRequired = FfiConverterBoolean.read(buf),
            screenCaptureProtectionRequired = FfiConverterBoolean.read(buf),
            exportAllowed = FfiConverterBoolean.read(buf),
            printAllowed = FfiConverterBoolean.read(buf),
            egressRequiresFreshAuth = FfiConverterBoolean.read(buf),
            egressMinimumAuthFactors = FfiConverterUInt.read(buf),
            persistentPlaintextCacheAllowed = FfiConverterBoolean.read(buf),
            attachmentTempFilesAllowed = FfiConverterBoolean.read(buf),
            lockedCiphertextSyncAllowed = FfiConverterBoolean.read(buf),
            minimumRecoveryMethods = FfiConverterUInt.read(buf),
            portableRecoveryRequired = FfiConverterBoolean.read(buf),
            administrationRequiresFreshAuth = FfiConverterBoolean.read(buf),
            administrationMinimumAuthFactors = FfiConverterUInt.read(buf),
            auditDeletionAllowed = FfiConverterBoolean.read(buf),
            minimumDeviceAssurance = FfiConverterTypeMdbxDeviceAssurance.read(buf),
            auditLevel = FfiConverterTypeMdbxAuditLevel.read(buf),
        )
    }

    /**
     * The result is the plain sum of each field's own size. Fields with optional or list values,
     * such as exceptionId and warnings, make it depend on the contents. If the warnings list gains
     * one entry, only the warnings term changes, and the total grows by exactly that term's
     * increase. The sum must equal what write emits, or a buffer sized from it will be too small
     * or leave unused bytes.
     */
    override fun allocationSize(value: MdbxResolvedTigaPolicy): ULong = (
            FfiConverterUInt.allocationSize(value.policyVersion) +
            FfiConverterTypeMdbxTigaMode.allocationSize(value.profile) +
            FfiConverterTypeMdbxPolicyCompliance.allocationSize(value.compliance) +
            FfiConverterOptionalString.allocationSize(value.exceptionId) +
            FfiConverterSequenceString.allocationSize(value.warnings) +
            FfiConverterBoolean.allocationSize(value.portableUnlockAllowed) +
            FfiConverterUInt.allocationSize(value.minimumAuthFactors) +
            FfiConverterBoolean.allocationSize(value.securityKeyRequired) +
            FfiConverterBoolean.allocationSize(value.securityKeyRecommended) +
            FfiConverterUInt.allocationSize(value.idleTimeoutSecs) +
            FfiConverterUInt.allocationSize(value.maxLifetimeSecs) +
            FfiConverterBoolean.allocationSize(value.lockOnBackground) +
            FfiConverterUInt.allocationSize(value.freshAuthWindowSecs) +
            FfiConverterBoolean.allocationSize(value.revealRequiresFreshAuth) +
            FfiConverterBoolean.allocationSize(value.clipboardAllowed) +
            FfiConverterUInt.allocationSize(value.clipboardTtlSecs) +
            FfiConverterBoolean.allocationSize(value.copyRequiresFreshAuth) +
            FfiConverterBoolean.allocationSize(value.secureClipboardRequired) +
            FfiConverterBoolean.allocationSize(value.screenCaptureProtectionRequired) +
            FfiConverterBoolean.allocationSize(value.exportAllowed) +
            FfiConverterBoolean.allocationSize(value.printAllowed) +
            FfiConverterBoolean.allocationSize(value.egressRequiresFreshAuth) +
            FfiConverterUInt.allocationSize(value.egressMinimumAuthFactors) +
            FfiConverterBoolean.allocationSize(value.persistentPlaintextCacheAllowed) +
            FfiConverterBoolean.allocationSize(value.attachmentTempFilesAllowed) +
            FfiConverterBoolean.allocationSize(value.lockedCiphertextSyncAllowed) +
            FfiConverterUInt.allocationSize(value.minimumRecoveryMethods) +
            FfiConverterBoolean.allocationSize(value.portableRecoveryRequired) +
            FfiConverterBoolean.allocationSize(value.administrationRequiresFreshAuth) +
            FfiConverterUInt.allocationSize(value.administrationMinimumAuthFactors) +
            FfiConverterBoolean.allocationSize(value.auditDeletionAllowed) +
            FfiConverterTypeMdbxDeviceAssurance.allocationSize(value.minimumDeviceAssurance) +
            FfiConverterTypeMdbxAuditLevel.allocationSize(value.auditLevel)
    )

    /**
     * Writing starts at the buffer's current position, advances it, and follows the same order
     * read expects. The buffer must already have room for allocationSize(value) bytes, because
     * nothing here checks capacity. No separator or count precedes the fields, so only the field
     * sequence itself marks where the record ends.
     */
    override fun write(value: MdbxResolvedTigaPolicy, buf: ByteBuffer) {
            FfiConverterUInt.write(value.policyVersion, buf)
            FfiConverterTypeMdbxTigaMode.write(value.profile, buf)
            FfiConverterTypeMdbxPolicyCompliance.write(value.compliance, buf)
            FfiConverterOptionalString.write(value.exceptionId, buf)
            FfiConverterSequenceString.write(value.warnings, buf)
            FfiConverterBoolean.write(value.portableUnlockAllowed, buf)
            FfiConverterUInt.write(value.minimumAuthFactors, buf)
            FfiConverterBoolean.write(value.securityKeyRequired, buf)
            FfiConverterBoolean.write(value.securityKeyRecommended, buf)
            FfiConverterUInt.write(value.idleTimeoutSecs, buf)
            FfiConverterUInt.write(value.maxLifetimeSecs, buf)
            FfiConverterBoolean.write(value.lockOnBackground, buf)
            FfiConverterUInt.write(value.freshAuthWindowSecs, buf)
            FfiConverterBoolean.write(value.revealRequiresFreshAuth, buf)
            FfiConverterBoolean.write(value.clipboardAllowed, buf)
            FfiConverterUInt.write(value.clipboardTtlSecs, buf)
            FfiConverterBoolean.write(value.copyRequiresFreshAuth, buf)
            FfiConverterBoolean.write(value.secureClipboardRequired, buf)
            FfiConverterBoolean.write(value.screenCaptureProtectionRequired, buf)
            FfiConverterBoolean.write(value.exportAllowed, buf)
            FfiConverterBoolean.write(value.printAllowed, buf)
            FfiConverterBoolean.write(value.egressRequiresFreshAuth, buf)
            FfiConverterUInt.write(value.egressMinimumAuthFactors, buf)
            FfiConverterBoolean.write(value.persistentPlaintextCacheAllowed, buf)
            FfiConverterBoolean.write(value.attachmentTempFilesAllowed, buf)
            FfiConverterBoolean.write(value.lockedCiphertextSyncAllowed, buf)
            FfiConverterUInt.write(value.minimumRecoveryMethods, buf)
            FfiConverterBoolean.write(value.portableRecoveryRequired, buf)
            FfiConverterBoolean.write(value.administrationRequiresFreshAuth, buf)
            FfiConverterUInt.write(value.administrationMinimumAuthFactors, buf)
            FfiConverterBoolean.write(value.auditDeletionAllowed, buf)
            // minimumDeviceAssurance and auditLevel close the record. They use their own type
            // converters, so any change to how those types are encoded also changes this record's
            // layout.
            FfiConverterTypeMdbxDeviceAssurance.write(value.minimumDeviceAssurance, buf)
            FfiConverterTypeMdbxAuditLevel.write(value.auditLevel, buf)
    }
}
