/*
 * Pairs an EntrySortField with its display title and icon as one immutable value with value
 * equality.
 */
package app.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.EntrySortField

internal data class DisplayFieldOption(
    val field: EntrySortField,
    val title: String,
    val icon: ImageVector
)
