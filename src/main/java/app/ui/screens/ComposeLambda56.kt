/*
 * Draws only the home icon with a null content description, so it is treated as decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ComposeLambda56 {
  @Composable
  fun renderContent() {
    Icon(Icons.Default.Home, null)
  }

  companion object {
    val instance: ComposeLambda56 = ComposeLambda56()
  }
}
