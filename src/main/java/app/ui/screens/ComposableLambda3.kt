/*
 * Content shows the localized option label. Instance has a RowScope receiver, so it can only run
 * inside a Row, such as a button's content, where it lays out an edit icon, a gap and the dialog
 * action label.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableLambda3 {
    @Composable
    fun Content() {
        Text(text = stringResource(ResourceIds.optionLabel))
    }

    /**
     * The 8dp spacer keeps the icon off the label, and the icon needs no description because the
     * label names the action.
     */
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Create, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.dialogActionLabel))
    }
}
