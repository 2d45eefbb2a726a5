package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.j1_2

class ComposeLambda100 {
  @Composable
  fun renderContent() {
    // Null description: accessibility services treat this icon as decorative.
    Icon(j1_2.a(a_2.a.a()), null)
  }

  companion object {
    val instance: ComposeLambda100 = ComposeLambda100()
  }
}
