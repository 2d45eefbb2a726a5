/*
 * Bundles a device id, protocol version, branch heads, known commit ids and capability strings.
 */
package uniffi.mdbx_ffi

data class MdbxSyncHello(
    var deviceId: String,
    var protocolVersion: UInt,
    var heads: List<MdbxSyncBranchHead>,
    var knownCommitIds: List<String>,
    var capabilities: List<String>
) {
    companion object
}
