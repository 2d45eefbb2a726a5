/*
 * Draws the trailing arrow of an exposed dropdown, shown open or closed from the shared expanded
 * state.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The opt-in is required because ExposedDropdownMenuDefaults is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownOptionIcon(expanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(
        expanded = KeepassWebDavBrowserUi.isDropdownExpanded(expanded)
    )
}
