/*
 * Draws a single row of an options list with an icon, a title and a subtitle, plus a trailing
 * check mark when isSelected. The whole row reports taps through onClick.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** One choice of an options sheet: icon, title and subtitle, with a check on the selected one. */
@Composable
fun SettingsOptionItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Passing null as trailingContent means an unselected row has no trailing content at all, not
    // just a hidden check.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(icon, contentDescription = null) },
        trailingContent = if (isSelected) { { Icon(Icons.Filled.Check, contentDescription = null) } } else null,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
