package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import h0.a_2
import k0.J_2

class ComposeLambda101 {
  @Composable
  fun renderContent() {
    // Description lets screen readers announce the icon, resolved in the current locale.
    Icon(J_2.a(a_2.a.a()), stringResource(ResourceIds.actionIconDescription))
  }

  companion object {
    val instance: ComposeLambda101 = ComposeLambda101()
  }
}
