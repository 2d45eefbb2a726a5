/*
 * Pairs a secure item type with the title and icon shown for it.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.SecureItemType

data class PasswordPageContentTypeOption(
    val type: SecureItemType,
    val title: String,
    val icon: ImageVector
)
