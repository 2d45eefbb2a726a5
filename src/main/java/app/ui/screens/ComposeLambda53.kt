/*
 * Lays out an add icon, a 4 dp gap and a text label from resources in a row scope, where their
 * order sets left-to-right placement.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

class ComposeLambda53 {
  @Composable
  fun RowScope.renderContent() {
    // The icon is fixed at 18 dp, and its null description marks it decorative, leaving the text
    // to carry the meaning.
    Icon(Icons.Default.Add, null, Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(text = stringResource(ResourceIds.iconTextButtonLabel))
  }

  companion object {
    val instance: ComposeLambda53 = ComposeLambda53()
  }
}
