/*
 * Fills a button's row with a copy icon, a 6 dp gap and a fixed Chinese label.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CopyButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // With no contentDescription, accessibility services skip the icon and read only the text
        // after it.
        Icon(Icons.Default.ContentCopy, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(text = "复制")
    }
}
