/*
 * Lays out a file icon, an 8dp spacer and the actionButtonLabel text in that order; it is called
 * with a RowScope through ImportDataComposables.lambda5, so the three elements sit inside a row.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object ImportDataLambda5 {
    @Composable
    fun Content(rowScope: RowScope) {
        // The content description is null, so accessibility services skip this icon and announce
        // only the label text that follows.
        Icon(
            imageVector = Icons.Default.InsertDriveFile,
            contentDescription = null
        )
        // 8dp gap between the icon and the label
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.actionButtonLabel))
    }
}
