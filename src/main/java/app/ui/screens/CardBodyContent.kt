/*
 * Builds the padded column inside the quick-action preview card: a title, a description chosen by
 * the current add-button mode, and then either a lock icon for direct-password mode or a scrolling
 * row of chips for the given field types. The mode is read from settingsState through
 * getAdjustmentSettingsState on each composition, so the preview follows that state.
 * LazyItemContent reaches this through cardContent with the card's ColumnScope.
 */
package app.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.FieldType
import raltatix.ru.monica.data.QuickActionType

internal class CardBodyContent(
    private val fieldTypes: List<raltatix.ru.monica.data.FieldType>,
    private val settingsState: State<*>
) {

  private fun unitAction() {}

  @Composable
  fun cardContent(scope: ColumnScope) {
    with(scope) {
      Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        Text(text = stringResource(ResourceIds.quick_action_preview_title), color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.titleSmall)
        // Any mode other than DIRECT_PASSWORD, not only EXPANDABLE_MENU, gets the expandable-menu
        // description below.
        val selected = getAdjustmentSettingsState(settingsState).addButtonBehaviorMode
        val title = if (selected == QuickActionType.DIRECT_PASSWORD) stringResource(ResourceIds.direct_password_description) else stringResource(ResourceIds.expandable_menu_description)
        // Alpha 0.86 dims the description slightly against the title, though both use
        // onPrimaryContainer.
        Text(text = title, color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.86f), style = MaterialTheme.typography.bodySmall)
        // Direct-password mode shows only a lock icon on a faint rounded surface; otherwise one
        // chip per field type appears in fieldTypes order, all marked selected, and the row
        // scrolls sideways when they overflow. With no field types and a non-direct mode, nothing
        // follows the description.
        if (getAdjustmentSettingsState(settingsState).addButtonBehaviorMode == QuickActionType.DIRECT_PASSWORD) Surface(shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.12f), contentColor = MaterialTheme.colorScheme.onPrimaryContainer) { Icon(imageVector = Icons.Default.Lock, contentDescription = null) }
        else if (fieldTypes.isNotEmpty()) Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
          // Chips only preview the menu entries; clicking them does nothing.
          for (type in fieldTypes) { FilterChip(selected = true, onClick = { unitAction() }, label = { ImageLabelContent(type)() }, leadingIcon = { ItemIconContent(type)() }) }
        }
      }
    }
  }

  @Composable
  operator fun invoke(scope: ColumnScope) {
    cardContent(scope)
  }

}
