/*
 * Shows an eye icon button for a caller-owned visibility flag: VisibilityToggle inverts the flag
 * on each tap, and VisibilityIcon picks the open or crossed-out eye, plus a shown or hidden
 * description, from its current value.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

// Button that flips the visibility flag
@Composable
internal fun VisibilityToggle(
    visible: MutableState<Boolean>
) {
    IconButton(onClick = { visible.value = !visible.value }) {
        VisibilityIcon(visible)
    }
}

@Composable
internal fun VisibilityIcon(
    visible: MutableState<Boolean>
) {
    Icon(
        if (visible.value) Icons.Default.Visibility else Icons.Default.VisibilityOff,
        stringResource(if (visible.value) ResourceIds.shown else ResourceIds.hidden)
    )
}
