/*
 * Holds two fixed pieces of composable content as object fields, so every use gets the same lambda
 * instance instead of a new one per call.
 */
package app.autofill.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object PasswordListSingletons {
    /**
     * Row content for a button: an add icon at 20 dp, an 8 dp gap, then the label from the
     * resource id.
     */
    val buttonLambda: @Composable RowScope.() -> Unit =
        {
            // Icon followed by the button label
            Icon(Icons.Default.Add, null, Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(stringResource(ResourceIds.passwordListButtonLabel))
        }

    /**
     * A list item that only adds 16 dp of vertical space.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit =
        {
            // Vertical spacing item
            Spacer(Modifier.height(16.dp))
        }
}
