/*
 * Flags for which bottom navigation tabs show, all on by default. isVisible maps each ItemCategory
 * to its flag.
 */
package raltatix.ru.monica.data

data class BottomNavVisibility(
    val vaultV2: Boolean = true,
    val passwords: Boolean = true,
    val authenticator: Boolean = true,
    val cardWallet: Boolean = true,
    val generator: Boolean = true,
    val notes: Boolean = true,
    val send: Boolean = true,
    val passkey: Boolean = true
) {
    /**
     * The when is used as a value with no else branch, so every ItemCategory case must be listed
     * here with its flag.
     */
    fun isVisible(category: ItemCategory): Boolean = when (category) {
        ItemCategory.VAULT_V2 -> vaultV2
        ItemCategory.PASSWORDS -> passwords
        ItemCategory.AUTHENTICATOR -> authenticator
        ItemCategory.CARD_WALLET -> cardWallet
        ItemCategory.GENERATOR -> generator
        ItemCategory.NOTES -> notes
        ItemCategory.SEND -> send
        ItemCategory.PASSKEY -> passkey
    }
}
