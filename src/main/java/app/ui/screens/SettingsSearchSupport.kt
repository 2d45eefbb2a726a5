/*
 * Supplies a search text field for settings screens and a check for whether any of several texts
 * contains a query. The field keeps no state of its own and only reports edits through
 * onQueryChange, so the caller must store the query and pass it back in.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

@Composable
fun SettingsSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and full width and the 16dp and 8dp padding are
    // chained after it.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.extraLarge,
        placeholder = { Text(text = stringResource(ResourceIds.searchHint)) },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        // The clear button is only shown while there is text to clear
        trailingIcon = if (query.isNotEmpty()) {
            {
                // Clearing sends an empty string through the same callback, so the caller sees it
                // as an ordinary edit.
                IconButton(onClick = { onQueryChange("") }) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            }
        } else {
            // Passing null instead of an empty lambda removes the trailing icon slot entirely.
            null
        },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.12f),
            unfocusedIndicatorColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.4f),
            focusedIndicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f)
        )
    )
}

// A blank query matches everything; otherwise any non-blank text containing it, ignoring case
fun containsQuery(query: String, vararg texts: String?): Boolean {
    // Trimming first means a query of only spaces counts as blank, and " wifi " still matches
    // "WiFi settings".
    val normalizedQuery = query.trim()
    if (normalizedQuery.isEmpty()) return true
    // This returns true at the first matching text, so "blue" matches "Bluetooth". When no texts
    // are passed, any returns false, so a non-blank query matches nothing.
    return texts.any { text ->
        val safeText = text ?: return@any false
        safeText.isNotBlank() && safeText.contains(normalizedQuery, ignoreCase = true)
    }
}
