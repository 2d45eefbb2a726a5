/*
 * Renders a plus-icon button that runs the onClick callback given at construction; the icon has no
 * content description, so the button carries no spoken label of its own.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class IconButtonContent(
    private val onClick: () -> Unit
) {

  @Composable
  operator fun invoke() {
    IconButton(
                                    onClick = onClick
    ) {
                                        Icon(
                                            imageVector = Icons.Default.Add,
                                            contentDescription = null
                                        )
                                    }
  }

}
