/*
 * Shared composable content that draws a centred fingerprint icon with no content description
 * inside a fixed-size box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val PaddedColumnLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .size(64.dp)
            .padding(14.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.Default.Fingerprint,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
