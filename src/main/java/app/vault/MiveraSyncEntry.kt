package app.vault

/**
 * One item on its way into a local vault: vaultId is the LocalMdbxDatabase row, objectId the
 * vault's project id, payload the item's fields as JSON in plain text (the vault encrypts it).
 */
data class MiveraSyncEntry(
    val vaultId: Long,
    val objectId: String,
    val entryType: String,
    val folderId: String?,
    val title: String,
    val payload: String,
    val deleted: Boolean = false
) {
    companion object {
        private val SEALED_VALUE = Regex("ENC[12]:[A-Za-z0-9+/=]+")

        /**
         * Values sealed by the app's own key (each "ENC1:"/"ENC2:" token, also inside a longer
         * text) are replaced by their plain text, since the vault keeps them under its own key.
         */
        fun rewriteSensitiveRefs(value: String, decrypt: (String) -> String): String =
            SEALED_VALUE.replace(value) { decrypt(it.value) }
    }
}
