package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import k0.E0_2

internal object TimelineLambda3 {
    @Composable
    fun render() {
        // The described icon takes its tint from the current color scheme, so a theme swap
        // recolors it.
        Icon(
            E0_2.a(Icons.Default),
            stringResource(ResourceIds.secondTypeLabel),
            tint = MaterialTheme.colorScheme.V(),
        )
    }
}
