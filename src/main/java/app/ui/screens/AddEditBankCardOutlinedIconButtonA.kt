/*
 * Supplies Row-based button content: a decorative paste icon, an 8 dp gap, then text read from
 * ResourceIds.bankCardActionLabel when composed.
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
 * The RowScope receiver makes this fit a button's content slot, and the text alone names the
 * button to accessibility services.
 */
val AddEditBankCardOutlinedIconButtonA: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.ContentPaste, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(ResourceIds.bankCardActionLabel))
}
