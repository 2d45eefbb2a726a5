/*
 * Shows the header dropdown menu while the shared menuExpanded flag is true and fills it with the
 * single action entry. The same flag is cleared here on dismiss and by the entry on click, so both
 * paths close the menu.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

class HeaderBarContent(private val menuExpanded: MutableState<Boolean>, private val onAction: () -> Unit) {
  @Composable
  operator fun invoke() {
    // Modifier order matters here. The shadow is drawn in the rounded shape, clip keeps the
    // background inside the 20 dp corners, and the faint border is drawn last on top. The width is
    // held between 220 and 260 dp.
    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = {
      menuExpanded.value = false
    }, modifier =
            Modifier.widthIn(220.dp, 260.dp)
                    .shadow(elevation = 10.dp, shape = RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .border(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.28F), RoundedCornerShape(20.dp)), offset = DpOffset(48.dp, 6.dp)) {
      // Passes the menu's ColumnScope as this to the entry, which draws the single menu item.
      DropdownItemContent(onAction = onAction, menuExpanded = menuExpanded).invoke(this)
    }
  }
}
