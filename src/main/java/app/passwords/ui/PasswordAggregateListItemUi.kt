/*
 * Describes one row of the password page, with its key, backing entry, item type, badge text and
 * color, and sort time; the record ids and wallet fields default to null.
 */
package app.passwords.ui

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItemType
import raltatix.ru.monica.data.model.CardBrand

data class PasswordAggregateListItemUi(
    val key: String,
    val entry: PasswordEntry,
    val type: SecureItemType,
    val badgeText: String,
    val badgeColor: androidx.compose.ui.graphics.Color,
    val sortTime: Long,
    val secureItemId: Long? = null,
    val passkeyRecordId: Long? = null,
    val walletItemType: CardType2? = null,
    val bankCardBrand: CardBrand? = null
)
