/*
 * Builds compact row content: a 20dp QR scanner icon, a 4dp gap and a label held to a single line.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.QrCodeScanner

@Composable
private fun RowScope.OutlinedButtonIconText23() {
    // The fixed 20dp size shrinks the icon below the Material default of 24dp so it sits tighter
    // beside the text.
    Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(modifier = Modifier.width(4.dp))
    // softWrap false together with maxLines 1 keeps the label on one line; when it is wider than
    // the space the row leaves, it is cut and ends in an ellipsis instead of wrapping.
    Text(
        stringResource(ResourceIds.outlinedButtonText23),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}
