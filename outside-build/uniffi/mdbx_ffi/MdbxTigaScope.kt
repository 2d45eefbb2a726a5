/*
 * Names a scope by its type and an optional, nullable id.
 */
package uniffi.mdbx_ffi

data class MdbxTigaScope (
    var `scopeType`: MdbxTigaScopeType, 
    var `scopeId`: kotlin.String?
) {
    companion object
}
