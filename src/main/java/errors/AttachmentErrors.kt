package errors

/**
 * Why an attachment could not be moved or read. code is the HTTP status, null when no response came.
 */
sealed class AttachmentErrors(message: String) : Exception(message) {
    class HttpFailure(val code: Int?) : AttachmentErrors("HTTP ${code ?: "error"}")
    object MissingCek : AttachmentErrors("Attachment key missing")
    object FileMissing : AttachmentErrors("Attachment file missing")
    object CryptoError : AttachmentErrors("Attachment decryption failed")
}
