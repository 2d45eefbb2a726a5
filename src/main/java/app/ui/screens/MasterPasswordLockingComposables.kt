/*
 * Holds fixed composable content blocks (a title, a back-arrow icon, a styled section header, two
 * button labels and a dialog title and text), each reading its string from ResourceIds when
 * composed. Keeping them as values of one object means the same lambda instances are passed every
 * time.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.monica.content.ResourceIds

internal object MasterPasswordLockingComposables {
    val lambda1: @Composable () -> Unit = { Text(stringResource(ResourceIds.lockingSettingsTitle)) }
    /**
     * The localized content description lets accessibility services announce the icon.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.back),
        )
    }
    /**
     * Padding sits on the Text itself, so the 18dp and 16dp spacing goes with the header wherever
     * it is placed.
     */
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.lockingSectionHeader),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
        )
    }
    /**
     * The RowScope receiver fits these labels to row-based slots such as Material 3 button
     * content.
     */
    val lambda4: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.confirmButtonLabel)) }
    val lambda5: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.dismissButtonLabel)) }
    val lambda6: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogTitle)) }
    val lambda7: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogText)) }
}
