/*
 * Enumerates four scope types: vault, project, entry and attachment.
 */
package uniffi.mdbx_ffi

enum class MdbxTigaScopeType {
    
    VAULT,
    PROJECT,
    ENTRY,
    ATTACHMENT;
    companion object
}
