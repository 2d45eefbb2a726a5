/*
 * Renders one text label for the fourth option, its string resolved from resources during
 * composition.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda59 {
  @Composable
  fun renderContent() {
    Text(text = stringResource(ResourceIds.fourthOptionLabel))
  }

  companion object {
    val instance: ComposeLambda59 = ComposeLambda59()
  }
}
