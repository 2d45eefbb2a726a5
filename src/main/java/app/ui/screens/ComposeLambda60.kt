/*
 * Renders one text label for the fifth option, its string resolved from resources during
 * composition.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda60 {
  @Composable
  fun renderContent() {
    Text(text = stringResource(ResourceIds.fifthOptionLabel))
  }

  companion object {
    val instance: ComposeLambda60 = ComposeLambda60()
  }
}
