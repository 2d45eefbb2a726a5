/*
 * Holds four composable lambdas for a document detail screen: a back-arrow icon, confirm and
 * dismiss texts for row slots, and a dialog title, all taken from string resources.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import app.monica.content.ResourceIds
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource

internal object DocumentDetailComposables {
    /**
     * The icon's content description comes from a string resource, so it follows the app's locale.
     */
    val lambda1: @Composable () -> Unit = { Icon(
        Icons.Default.ArrowBack,
        stringResource(ResourceIds.documentDetailIconDescription))}
    /**
     * The confirm text takes the error colour from MaterialTheme, which sets it apart from the
     * dismiss text below, drawn in the default colour.
     */
    val lambda2: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.documentDetailConfirm), color = MaterialTheme.colorScheme.error)}
    val lambda3: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.documentDetailDismiss))}
    val lambda4: @Composable () -> Unit = { Text(stringResource(ResourceIds.documentDetailDialogTitle))}
}
