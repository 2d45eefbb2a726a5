/*
 * Passes the brand, the theme's onSurfaceVariant color and a fixed 32 by 20 dp size to
 * CardBrandIcon, so every brand icon drawn through it shares one color and size.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brand.CardBrandIcon
import raltatix.ru.monica.data.model.CardBrand

@Composable
internal fun BrandIcon(
    brand: CardBrand
) {
    CardBrandIcon(
        brand,
        MaterialTheme.colorScheme.onSurfaceVariant,
        Modifier.size(32.dp, 20.dp)
    )
}
