package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import h0.a_2
import k0.d0_2

class ComposeLambda52 {
  @Composable
  fun renderContent() {
    // Tint overrides the LocalContentColor default; the description lets screen readers announce
    // this icon.
    Icon(d0_2.a(a_2.a.a()), stringResource(ResourceIds.statusIconDescription), tint = MaterialTheme.colorScheme.E())
  }

  companion object {
    val instance: ComposeLambda52 = ComposeLambda52()
  }
}
