/*
 * Composable slot drawing a back arrow that flips in right-to-left layouts, described by the
 * string from ResourceIds.qrScannerTextButtonText.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

val IconLambda: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(ResourceIds.qrScannerTextButtonText)
    )
}
