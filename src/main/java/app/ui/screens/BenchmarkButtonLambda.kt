/*
 * Fills a button's row with a speed icon, a 6 dp gap and a fixed Chinese label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Speed

object BenchmarkButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null contentDescription leaves the icon out of accessibility services, so the label
        // alone names the button.
        Icon(Icons.Default.Speed, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(text = "运行 benchmark")
    }
}
