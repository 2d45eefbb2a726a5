/*
 * Draws the same content as AddEditBankCardOutlinedIconButtonA: a decorative paste icon, an 8 dp
 * gap, then text from ResourceIds.bankCardActionLabel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Being a separate value, this can change without affecting the A variant, and it still needs a
 * RowScope receiver such as a button's content slot.
 */
val AddEditBankCardOutlinedIconButtonB: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.ContentPaste, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(ResourceIds.bankCardActionLabel))
}
