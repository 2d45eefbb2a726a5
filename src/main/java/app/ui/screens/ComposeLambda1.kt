/*
 * Renders a single text label, read from string resources, as content that must be called inside a
 * row scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

class ComposeLambda1 {
  @Composable
  fun RowScope.renderContent() {
    Text(text = stringResource(ResourceIds.textButtonLabel))
  }

  companion object {
    /**
     * Shared instance, created once when the class loads.
     */
    val instance: ComposeLambda1 = ComposeLambda1()
  }
}
