package app.ui.screens

import Z0.d_2
import raltatix.ru.monica.data.SecureItemType

/**
 * A data class, so two options are equal only when type, title and icon all match.
 */
data class PasswordPageContentTypeOption(
    val type: SecureItemType,
    val title: String,
    val icon: d_2
)
