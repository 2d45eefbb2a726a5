/*
 * Draws the Material filled content-copy icon at a fixed 20 dp square size, with the literal
 * English string "Copy" as its description, so screen readers announce it without translation.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy

object CopyIcon {
    val render: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = "Copy",
            modifier = Modifier.size(20.dp)
        )
    }
}
