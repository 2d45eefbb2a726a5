/*
 * Supplies Row-based button content: a home icon, an 8 dp gap, then a label, with both the icon
 * and the text using ResourceIds.bankCardLabel.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

val AddEditBankCardOutlinedLabelButton: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Home, contentDescription = stringResource(ResourceIds.bankCardLabel))
    Spacer(Modifier.width(8.dp))
    Text(stringResource(ResourceIds.bankCardLabel))
}
