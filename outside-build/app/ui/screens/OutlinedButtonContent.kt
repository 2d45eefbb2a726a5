package app.ui.screens

import L.u1_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import k0.g_2
import app.monica.content.ResourceIds

internal object OutlinedButtonContent {
    /**
     * Extends RowScope, so it can only be called from a Row-scoped slot such as button content.
     */
    @Composable
    fun RowScope.Content() {
        // The null description keeps the icon decorative; the label below carries the meaning.
        Icon(g_2.a(Icons.a()), null); Spacer(u1_2.v(Modifier, 8.dp))
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
}
