/*
 * Shows Close while the flag is true and Check while it is false, the reverse of the mapping in
 * StatusTextSection.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close

@Composable
fun ToggleIcon(showDBDropdown: MutableState<Boolean>) {
    Icon(
        imageVector = if (showDBDropdown.value) Icons.Filled.Close else Icons.Filled.Check,
        contentDescription = null
    )
}
