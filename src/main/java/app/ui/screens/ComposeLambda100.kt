package app.ui.screens

import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ComposeLambda100 {
  @Composable
  fun renderContent() {
    // Null description: accessibility services treat this icon as decorative.
    Icon(Icons.Default.Keyboard, null)
  }

  companion object {
    val instance: ComposeLambda100 = ComposeLambda100()
  }
}
