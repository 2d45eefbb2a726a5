/*
 * Shows one localized string in default text style, with no modifier and no state.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TextContentEight {
    @Composable
    fun Content() { Text(stringResource(ResourceIds.textContentEightLabel)) }
}
