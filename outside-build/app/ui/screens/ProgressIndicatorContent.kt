/*
 * Shows the display name that getStyleDisplayName returns for the given ProgressStyle as a single
 * Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.ProgressStyle

internal class ProgressIndicatorContent(
    private val style: ProgressStyle
) {

  @Composable
  operator fun invoke() {
    Text(
                                    text = getStyleDisplayName(style)
    )
  }

}
