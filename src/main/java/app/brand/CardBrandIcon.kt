/*
 * Draws a card network's short text mark, bold and centered in its box, in the caller's color.
 */
package app.brand

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import raltatix.ru.monica.data.model.CardBrand

/** The card network's short mark in [color]; an unknown brand draws nothing. */
@Composable
fun CardBrandIcon(brand: CardBrand, color: Color, modifier: Modifier = Modifier) {
    // The when is used as a value, so it must cover every brand; adding a brand won't compile
    // until it gets a mark here.
    val mark = when (brand) {
        CardBrand.VISA -> "VISA"
        CardBrand.MASTERCARD -> "MC"
        CardBrand.AMEX -> "AMEX"
        CardBrand.DISCOVER -> "DISC"
        CardBrand.JCB -> "JCB"
        CardBrand.UNIONPAY -> "UP"
        CardBrand.DINERS -> "DC"
        // The return leaves before the Box is emitted, so an unknown brand lays out nothing and
        // its modifier is never applied.
        CardBrand.UNKNOWN -> return
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(mark, color = color, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
    }
}
