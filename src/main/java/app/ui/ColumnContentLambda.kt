/*
 * Shared composable content that draws a fingerprint icon centred in a box, with no content
 * description, so accessibility services skip it.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * padding(14) comes before size(28), so the icon area is 28 dp and the whole box takes 56 dp.
 */
internal val ColumnContentLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(14.dp)
            .size(28.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Default.Fingerprint, contentDescription = null)
    }
}
