/*
 * Draws only an outlined check-circle icon; the null content description leaves it out of
 * accessibility announcements.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ComposeLambda99 {
  @Composable
  fun renderContent() {
    Icon(Icons.Default.CheckCircleOutline, null)
  }

  companion object {
    val instance: ComposeLambda99 = ComposeLambda99()
  }
}
