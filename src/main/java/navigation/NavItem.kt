/*
 * Lists the main screen's tabs, each pairing a key with its icon, and builds the bottom bar's tab
 * list from the stored category order and a visibility test. labelResId gives each tab its title
 * string. A new category needs a constant here with the same name, plus a branch in labelResId.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.automirrored.filled.StickyNote2
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.R
import raltatix.ru.monica.data.ItemCategory

/**
 * A tab of the main screen. [key] is the name of its [ItemCategory] (the key the settings keep
 * the bottom navigation's order and visibility under); the settings tab is always last.
 */
enum class NavItem(val key: String, val icon: ImageVector) {
    VAULT_V2(ItemCategory.VAULT_V2.name, Icons.Default.Lock),
    PASSWORDS(ItemCategory.PASSWORDS.name, Icons.Default.Key),
    AUTHENTICATOR(ItemCategory.AUTHENTICATOR.name, Icons.Default.Timer),
    CARD_WALLET(ItemCategory.CARD_WALLET.name, Icons.Default.AccountBalanceWallet),
    GENERATOR(ItemCategory.GENERATOR.name, Icons.Default.Password),
    NOTES(ItemCategory.NOTES.name, Icons.AutoMirrored.Filled.StickyNote2),
    SEND(ItemCategory.SEND.name, Icons.AutoMirrored.Filled.Send),
    PASSKEY(ItemCategory.PASSKEY.name, Icons.Default.Fingerprint),
    /**
     * Its key is a plain string, not an ItemCategory name, and tabsOf adds it itself after the
     * filtered categories.
     */
    SETTINGS("SETTINGS", Icons.Default.Settings);

    /**
     * tabsOf looks each category up by name with valueOf, which throws IllegalArgumentException
     * when no constant has that name. Settings is appended unconditionally, so the result is never
     * empty.
     */
    companion object {
        /** The visible tabs in the stored order, then settings. */
        fun tabsOf(order: List<ItemCategory>, isVisible: (ItemCategory) -> Boolean): List<NavItem> =
            ItemCategory.normalizeOrder(order).filter(isVisible).map { valueOf(it.name) } + SETTINGS
    }
}

/**
 * The when has no else branch, so it fails to compile until every new constant gets a label.
 */
fun NavItem.labelResId(): Int = when (this) {
    NavItem.VAULT_V2 -> R.string.nav_vault
    NavItem.PASSWORDS -> R.string.nav_passwords
    NavItem.AUTHENTICATOR -> R.string.totp_default_title
    NavItem.CARD_WALLET -> R.string.nav_card_wallet
    NavItem.GENERATOR -> R.string.nav_generator
    NavItem.NOTES -> R.string.notes
    NavItem.SEND -> R.string.nav_send
    NavItem.PASSKEY -> R.string.passkeyCardTitle
    NavItem.SETTINGS -> R.string.settings
}
