/*
 * Supplies the favorite menu entry's text: the unfavorite string for items already marked
 * favorite, otherwise the favorite action string.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.SecureItem

@Composable
internal fun FavoriteLabelContent(item: SecureItem) {
    androidx.compose.material3.Text(
        androidx.compose.ui.res.stringResource(
            if (item.isFavorite) ResourceIds.unfavorite else ResourceIds.favoriteAction
        )
    )
}
