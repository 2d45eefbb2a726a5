/*
 * Row-based button content showing only the text from ResourceIds.qrScannerTextButtonText, looked
 * up from resources when composed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

val TextButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.qrScannerTextButtonText))
}
