/*
 * Lays out a decorative account icon, an 8 dp gap and the text from ResourceIds.actionButtonText,
 * left to right inside the caller's row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.AccountCircle
import app.monica.content.ResourceIds

internal object BankCardLambda56 {
    @Composable
    fun RowScope.Content() {
        Icon(Icons.Default.AccountCircle, null)
        // The fixed gap keeps the icon and label from touching, and its width does not depend on
        // the text length.
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.actionButtonText))
    }
}
