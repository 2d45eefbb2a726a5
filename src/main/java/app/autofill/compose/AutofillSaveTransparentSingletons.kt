/*
 * Holds one button-content lambda as a single object property. It reuses the icon, 8.dp spacer and
 * text layout of the error-tinted block button, but with the outlined icon and no explicit colors.
 */
package app.autofill.compose

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.outlined.Block
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

object AutofillSaveTransparentSingletons {

    /**
     * Icon and text take the enclosing content color.
     */
    val transparentLambda1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Block, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.textButtonLabel))
    }
}
