package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import h0.a_2
import k0.e_2

class ComposeLambda54 {
  @Composable
  fun RowScope.renderContent() {
    // No description, because the text label already names the action for screen readers.
    Icon(e_2.a(a_2.a.a()), null)
    Spacer(Modifier.width(8.dp))
    Text(text = stringResource(ResourceIds.outlinedButtonLabel))
  }

  companion object {
    val instance: ComposeLambda54 = ComposeLambda54()
  }
}
