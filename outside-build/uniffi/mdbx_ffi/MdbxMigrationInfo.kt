/*
 * Mutable value record of migration state; the current format, schema and reader/writer versions
 * may be null, while both target versions are always set.
 */
package uniffi.mdbx_ffi

data class MdbxMigrationInfo (
    var `initialized`: kotlin.Boolean
    , var `formatVersion`: kotlin.String?
    , var `schemaVersion`: kotlin.UInt?
    , var `minReaderVersion`: kotlin.String?
    , var `minWriterVersion`: kotlin.String?
    , var `requiresUpgrade`: kotlin.Boolean
    , var `unknownCriticalExtensions`: kotlin.Boolean
    , var `targetFormatVersion`: kotlin.String
    , var `targetSchemaVersion`: kotlin.UInt
) {
    companion object
}
