package app.ui.screens

import L.u1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import k0.P2_2
import app.monica.content.ResourceIds

internal object ElevatedCardContent {
    /**
     * The ColumnScope receiver means this must be called from a Column-scoped slot, such as a card
     * body.
     */
    @Composable
    fun ColumnScope.Content() {
        // Padding is 16dp horizontally and 14dp vertically, and the icon and label sit 12dp apart.
        Row(modifier = u1_2.h(Modifier, 0.0f, 1, null).padding(horizontal = 16.dp, vertical = 14.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.i()) {
            // Icon and text use the same colour-scheme entry so they stay matched.
            Icon(P2_2.a(Icons.a()), null, tint = MaterialTheme.colorScheme.L())
            Text(stringResource(ResourceIds.elevatedCardLabel), color = MaterialTheme.colorScheme.L(), style = MaterialTheme.typography.c())
        }
    }
}
