/*
 * Draws the leading icon of the favorite menu entry in the primary colour: an outline heart when
 * the item is already a favorite, a filled heart otherwise, matching the action
 * FavoriteLabelContent names.
 */
package app.ui.components

import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.SecureItem

@Composable
internal fun FavoriteIconContent(item: SecureItem) {
    androidx.compose.material3.Icon(
        imageVector = if (item.isFavorite) {
            androidx.compose.material.icons.Icons.Default.FavoriteBorder
        } else {
            androidx.compose.material.icons.Icons.Default.Favorite
        },
        contentDescription = null,
        tint = androidx.compose.material3.MaterialTheme.colorScheme.primary
    )
}
