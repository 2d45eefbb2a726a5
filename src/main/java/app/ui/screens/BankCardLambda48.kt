/*
 * Draws a back-arrow icon that screen readers announce, unlike the decorative icons with null
 * descriptions.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.ArrowBack
import app.monica.content.ResourceIds

internal object BankCardLambda48 {
    @Composable
    fun Content() {
        // The description is resolved from ResourceIds.pickerIconDescription, so it follows the
        // current locale.
        Icon(Icons.Default.ArrowBack, stringResource(ResourceIds.pickerIconDescription))
    }
}
