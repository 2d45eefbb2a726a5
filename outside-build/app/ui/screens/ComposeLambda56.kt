package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.W0_2

class ComposeLambda56 {
  @Composable
  fun renderContent() {
    // Null description: accessibility services treat this icon as decorative.
    Icon(W0_2.a(a_2.a.a()), null)
  }

  companion object {
    val instance: ComposeLambda56 = ComposeLambda56()
  }
}
