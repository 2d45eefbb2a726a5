/*
 * Pairs a card badge's label text with its Compose color.
 */
package app.passwords.ui

import androidx.compose.ui.graphics.Color

data class PasswordListCardBadge(
    val text: String,
    val color: Color,
)
