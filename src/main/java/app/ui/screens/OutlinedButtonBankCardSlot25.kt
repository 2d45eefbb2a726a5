/*
 * Supplies row content for an outlined button: an edit icon, an 8 dp gap, then a label, with both
 * strings resolved from resources.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Edit
import app.monica.content.ResourceIds

object OutlinedButtonBankCardSlot25 {
    /**
     * Declared as a RowScope extension, so it can only be called with a RowScope receiver, such as
     * a Material button's content lambda, which places the children side by side in call order.
     */
    @Composable
    fun RowScope.content() {
        Icon(Icons.Default.Edit, stringResource(ResourceIds.outlinedButtonIconDescription))
        // The spacer keeps the icon and label from touching.
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
}
