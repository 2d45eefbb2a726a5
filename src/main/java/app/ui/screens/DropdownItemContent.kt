/*
 * Draws the one entry of the header dropdown menu: a settings icon next to the action label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class DropdownItemContent(private val onAction: () -> Unit, private val menuExpanded: MutableState<Boolean>) {
  @Composable
  operator fun invoke(menuScope: ColumnScope) {
    // A click clears the shared expanded flag before it runs onAction, so the menu is already set
    // to close while the action runs, even if the action throws.
    DropdownMenuItem(text = {
      Text(text = stringResource(ResourceIds.menuActionLabel))
    }, onClick = {
      menuExpanded.value = false
      onAction.invoke()
    }, leadingIcon = {
      Icon(imageVector = Icons.Default.Settings, contentDescription = null)
    })
  }
}
