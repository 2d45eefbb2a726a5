/*
 * Shows a clear-search button only while the query has visible text. Pressing the button empties
 * the shared query state.
 */
package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun AppSelectorContent(query: androidx.compose.runtime.MutableState<String>) {
    val searchQuery = query.value
    // A query of only whitespace counts as blank, so no button appears for it.
    if (searchQuery.isNotBlank()) {
        IconButton(
            onClick = { query.value = "" },
            content = app.ui.components.AppSelectorSingletons.clearSearchButtonContent
        )
    }
}
