/*
 * Fills an outlined button's RowScope content slot in two forms. The object draws a fixed "add"
 * icon and label. The top-level function reads a shared string state and switches its label
 * between scan and rescan.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object OutlinedButtonContent {
    @Composable
    fun RowScope.Content() {
        // The 8dp spacer sets the gap between the icon and the label inside the button row.
        Icon(Icons.Default.Add, null); Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
}

/**
 * This function shares its name with the object above and takes a different icon and argument.
 */
@Composable
fun RowScope.OutlinedButtonContent(secretState: MutableState<String>) {
    // Reading through the delegate subscribes this composable, so any write to secretState
    // recomposes the label.
    val secret by secretState
    Icon(Icons.Default.QrCodeScanner, contentDescription = null)
    Spacer(modifier = Modifier.width(8.dp))
    // isBlank treats both "" and whitespace-only text as empty. For example, "  " shows the scan
    // label, while "abc" shows the rescan label.
    Text(if (secret.isBlank()) stringResource(ResourceIds.scan_label) else stringResource(ResourceIds.rescan_label))
}
