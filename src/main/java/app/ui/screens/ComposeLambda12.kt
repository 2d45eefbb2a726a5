/*
 * Renders a single body text line, its string looked up from resources each time the content is
 * composed.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda12 {
  @Composable
  fun renderContent() {
    Text(text = stringResource(ResourceIds.bodyText))
  }

  companion object {
    val instance: ComposeLambda12 = ComposeLambda12()
  }
}
