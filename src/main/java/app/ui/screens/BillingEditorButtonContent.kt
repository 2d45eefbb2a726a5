/*
 * Fills the row inside the autofill button. While isAutoFilling is true, an 18 dp spinner takes
 * the place of the 18 dp icon, so the leading slot keeps its size. An 8 dp gap and the autofill
 * label follow.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Content of the autofill OutlinedButton in BillingAddressEditorDialog.
 * Draws a progress indicator while autofilling (otherwise an icon), a spacer, and the button label.
 */
internal class BillingEditorButtonContent(
    private val isAutoFilling: Boolean
) {
    @Composable
    fun drawContent(rowScope: RowScope) {
        // isAutoFilling is fixed when the instance is built, so switching between spinner and icon
        // needs a new instance built with the new flag.
        if (isAutoFilling) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp
            )
        } else {
            // The icon has no content description; the label in the same row names the action.
            Icon(
                imageVector = Icons.Default.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.autofillLabel))
    }
}
