/*
 * Renders a text label, not an icon, using the favoriteActive string when the item is a favourite
 * and favoriteInactive otherwise.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.SecureItem

internal class TotpVisibilityIconContent(
    private val item: SecureItem
) {

    @Composable
    fun content() {
        Text(stringResource(if (item.isFavorite) ResourceIds.favoriteActive else ResourceIds.favoriteInactive))
    }
}
