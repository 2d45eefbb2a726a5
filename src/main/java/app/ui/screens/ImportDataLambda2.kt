/*
 * Draws the default ArrowBack icon, with its content description read from the
 * navigationIconDescription string resource so accessibility services can announce it; reached
 * through ImportDataComposables.lambda2.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.ArrowBack

object ImportDataLambda2 {
    @Composable
    fun Content() {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.navigationIconDescription)
        )
    }
}
