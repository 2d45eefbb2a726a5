/*
 * Holds one reusable composable lambda that resolves sharedFieldPlaceholder through stringResource
 * and displays it in Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda35 {

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.sharedFieldPlaceholder))
    }
}
