package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.SecureItem

/**
 * Chooses between two icons by isFavorite and uses the same primary colour as the normal TOTP code
 * text.
 */
internal class TotpTypeIconContent(
    private val item: SecureItem
) {

    @Composable
    fun content() {
        // The null modifier differs from CategoryIconContent, which passes a
        // modifier.
        Icon(
            if (item.isFavorite)
                Icons.Default.FavoriteBorder
            else
                Icons.Default.Favorite,
            null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
