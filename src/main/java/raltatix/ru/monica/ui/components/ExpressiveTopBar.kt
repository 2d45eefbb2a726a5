/*
 * Draws one row whose content depends only on the caller's isSearchExpanded flag and searchQuery.
 * The bar keeps no state of its own, so typing, clearing and collapsing take effect only once the
 * caller passes the new values back in.
 */
package raltatix.ru.monica.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.ui.components.ExpressiveTopBarLambdas

/**
 * A list screen's top bar: the title with the screen's actions, or, while search is expanded, the
 * search field (clear empties the query, the arrow collapses search). The field reports its bounds.
 */
@Composable
fun ExpressiveTopBar(
    title: String,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    isSearchExpanded: Boolean,
    onSearchExpandedChange: (Boolean) -> Unit,
    searchHint: String,
    onSearchBarBoundsChanged: (Rect) -> Unit = {},
    actions: @Composable RowScope.() -> Unit = ExpressiveTopBarLambdas.emptyActions,
) {
    // Full width, with more padding at the start than at the end, so the title sits 16dp from the
    // edge while the trailing icon buttons sit closer to it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The two branches replace each other completely: while searching, neither the title nor
        // the caller's actions are composed.
        if (isSearchExpanded) {
            // weight(1f) gives the field all the width the close button leaves.
            // onGloballyPositioned passes the field's window-relative bounds to the caller
            // whenever its position is reported, and the default callback ignores them.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                placeholder = { Text(searchHint) },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                trailingIcon = if (searchQuery.isNotEmpty()) {
                    { IconButton(onClick = { onSearchQueryChange("") }, content = ExpressiveTopBarLambdas.firstIcon) }
                } else null,
                singleLine = true,
                modifier = Modifier.weight(1f).onGloballyPositioned { onSearchBarBoundsChanged(it.boundsInWindow()) },
            )
            // This only collapses the search. The query is left as it is, so it shows again on the
            // next expansion unless the caller clears it.
            IconButton(onClick = { onSearchExpandedChange(false) }, content = ExpressiveTopBarLambdas.secondIcon)
        } else {
            Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            actions()
        }
    }
}
