/*
 * Record of one captured sync call: endpoint, payload source and digest, response code, success
 * flag, timestamp, optional payload and preview.
 */
package app.vault2

data class MiveraSyncRawHistoryItem(
    val id: Long,
    val operation: String,
    val endpoint: String,
    val payloadSource: String,
    val payloadDigest: String,
    val responseCode: Int?,
    val success: Boolean,
    val capturedAt: Long,
    val payload: String?,
    val preview: MiveraSyncSnapshotPreview?,
)
