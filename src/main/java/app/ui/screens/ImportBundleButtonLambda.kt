/*
 * Fills a button's row with an upload icon, a 6 dp gap and a fixed Chinese label.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Upload
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ImportBundleButtonLambda {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The null contentDescription keeps the icon out of accessibility output, so the label
        // names the button.
        Icon(Icons.Default.Upload, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(text = "导入 bundle")
    }
}
