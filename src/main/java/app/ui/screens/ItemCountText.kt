/*
 * Shows a small line in the secondary text color giving the number of templates.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ItemCountText(
    private val templates: List<String>
) {
    @Composable
    fun renderCount(scope: LazyItemScope) {
        with(scope) {
            // templates.size is the format argument to the templateCount string, so a list of 3
            // yields that string filled in with 3.
            val text = stringResource(ResourceIds.templateCount, templates.size)
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
