/*
 * Provides a row-scoped composable lambda for button-like content: a Refresh icon, an 8 dp spacer,
 * then the primaryOutlinedActionLabel text, placed left to right by the row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

internal object ComposableLambda1 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.primaryOutlinedActionLabel))
    }
}
