/*
 * Moves a MdbxRuntimeManifest between Kotlin and a byte buffer. read decodes fourteen fields in
 * order, write encodes them in the same order, and allocationSize sums their sizes so the buffer
 * can be sized first. Twelve of the fields are strings, one is an unsigned int and one is a list
 * of strings, all handled by shared converters.
 */
package uniffi.mdbx_ffi

import java.nio.ByteBuffer

object FfiConverterTypeMdbxRuntimeManifest: FfiConverterRustBuffer<MdbxRuntimeManifest> {
    override fun read(buf: ByteBuffer): MdbxRuntimeManifest {
        // Most fields share the string converter, so a misordered read does not fail. Instead it
        // silently puts one field's text into another, for example runtimeVersion into
        // runtimeName. The order here must therefore track write exactly.
        return MdbxRuntimeManifest(
            profile = FfiConverterString.read(buf),
            runtimeName = FfiConverterString.read(buf),
            runtimeVersion = FfiConverterString.read(buf),
            implementationVersion = FfiConverterString.read(buf),
            buildProfile = FfiConverterString.read(buf),
            storageFormat = FfiConverterString.read(buf),
            currentSchemaVersion = FfiConverterUInt.read(buf),
            readableStorageFormats = FfiConverterSequenceString.read(buf),
            writableStorageFormat = FfiConverterString.read(buf),
            ffiAbiProfile = FfiConverterString.read(buf),
            ffiNamespace = FfiConverterString.read(buf),
            nativeLibraryName = FfiConverterString.read(buf),
            androidSharedObjectName = FfiConverterString.read(buf),
            compatibilityProfile = FfiConverterString.read(buf),
        )
    }

    /**
     * Every term except currentSchemaVersion depends on the contents of the value. The total must
     * be computed for each manifest, and it must stay in step with write whenever a field is added
     * or removed.
     */
    override fun allocationSize(value: MdbxRuntimeManifest): ULong = (
            FfiConverterString.allocationSize(value.profile) +
            FfiConverterString.allocationSize(value.runtimeName) +
            FfiConverterString.allocationSize(value.runtimeVersion) +
            FfiConverterString.allocationSize(value.implementationVersion) +
            FfiConverterString.allocationSize(value.buildProfile) +
            FfiConverterString.allocationSize(value.storageFormat) +
            FfiConverterUInt.allocationSize(value.currentSchemaVersion) +
            FfiConverterSequenceString.allocationSize(value.readableStorageFormats) +
            FfiConverterString.allocationSize(value.writableStorageFormat) +
            FfiConverterString.allocationSize(value.ffiAbiProfile) +
            FfiConverterString.allocationSize(value.ffiNamespace) +
            FfiConverterString.allocationSize(value.nativeLibraryName) +
            FfiConverterString.allocationSize(value.androidSharedObjectName) +
            FfiConverterString.allocationSize(value.compatibilityProfile)
    )

    /**
     * currentSchemaVersion sits seventh, between storageFormat and readableStorageFormats, and
     * read expects it at exactly that point. Adding a field anywhere means changing read,
     * allocationSize and write in the same way.
     */
    override fun write(value: MdbxRuntimeManifest, buf: ByteBuffer) {
            FfiConverterString.write(value.profile, buf)
            FfiConverterString.write(value.runtimeName, buf)
            FfiConverterString.write(value.runtimeVersion, buf)
            FfiConverterString.write(value.implementationVersion, buf)
            FfiConverterString.write(value.buildProfile, buf)
            FfiConverterString.write(value.storageFormat, buf)
            FfiConverterUInt.write(value.currentSchemaVersion, buf)
            FfiConverterSequenceString.write(value.readableStorageFormats, buf)
            FfiConverterString.write(value.writableStorageFormat, buf)
            FfiConverterString.write(value.ffiAbiProfile, buf)
            FfiConverterString.write(value.ffiNamespace, buf)
            FfiConverterString.write(value.nativeLibraryName, buf)
            FfiConverterString.write(value.androidSharedObjectName, buf)
            FfiConverterString.write(value.compatibilityProfile, buf)
    }
}
