package raltatix.ru.monica.data

/**
 * What a ZIP backup holds. The flags keep the numbers the backup options screen gives them:
 * option0 passwords, option1 authenticators, option2 bank cards and payment accounts, option3
 * documents and billing addresses, option5 notes, option6 passkeys, option7 SSH keys, option8
 * Wi-Fi, option9 categories, option11 attachment files, option12 only the selected items.
 */
data class ZipBackupPreferences(
    val option0: Boolean = true,
    val option1: Boolean = true,
    val option2: Boolean = true,
    val option3: Boolean = true,
    val option5: Boolean = true,
    val option6: Boolean = true,
    val option7: Boolean = true,
    val option8: Boolean = true,
    val option9: Boolean = true,
    val option11: Boolean = false,
    val option12: Boolean = false,
) {
    fun includes(entry: PasswordEntry): Boolean = when {
        entry.sshKeyData.isNotBlank() -> option7
        entry.wifiMetadata.isNotBlank() -> option8
        else -> option0
    }

    fun includes(type: EntryType): Boolean = when (type) {
        EntryType.PASSWORD -> option0
        EntryType.TOTP -> option1
        EntryType.BANK_CARD, EntryType.PAYMENT_ACCOUNT -> option2
        EntryType.DOCUMENT, EntryType.BILLING_ADDRESS -> option3
        EntryType.NOTE -> option5
    }
}
