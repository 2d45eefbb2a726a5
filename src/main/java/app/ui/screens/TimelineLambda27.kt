/*
 * Draws the Delete icon at its default size with no content description, which leaves it
 * decorative.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Delete

internal object TimelineLambda27 {
    @Composable
    fun render() { Icon(Icons.Default.Delete, null)
    }
}
