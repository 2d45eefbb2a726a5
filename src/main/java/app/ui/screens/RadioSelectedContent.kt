/*
 * Draws a radio button checked when option equals selectedOption; its null onClick leaves it
 * without click handling, so it only reflects the choice.
 */
package app.ui.screens

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.ProgressStyle

internal class RadioSelectedContent(
    private val option: ProgressStyle,
    private val selectedOption: ProgressStyle
) {

  @Composable
  operator fun invoke() {
    RadioButton(
                                    selected = option == selectedOption,
                                    onClick = null
    )
  }

}
