package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import h0.a_2
import k0.G_2

class ComposeLambda99 {
  @Composable
  fun renderContent() {
    // Null description marks this icon decorative, so screen readers skip it.
    Icon(G_2.a(a_2.a.a()), null)
  }

  companion object {
    val instance: ComposeLambda99 = ComposeLambda99()
  }
}
