/*
 * Supplies row content for a text button: a delete icon, a 4 dp gap, then a label, with both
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
import androidx.compose.material.icons.filled.Delete
import app.monica.content.ResourceIds

object TextButtonBankCardSlot26 {
    /**
     * Declared as a RowScope extension, so it can only be called with a RowScope receiver, such as
     * a Material button's content lambda, which places the children side by side in call order.
     */
    @Composable
    fun RowScope.content() {
        Icon(Icons.Default.Delete, stringResource(ResourceIds.textButtonIconDescription))
        // The gap here is 4 dp, half the spacing used in the outlined-button slot.
        Spacer(Modifier.width(4.dp))
        Text(stringResource(ResourceIds.textButtonLabel))
    }
}
