/*
 * Shows the given label as plain Text, used for segmented-button captions.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LabelTextContent(
    private val label: String
) {

  @Composable
  operator fun invoke() {
    Text(label)
  }

}
