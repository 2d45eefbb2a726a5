/*
 * Draws the DeleteSweep icon with a null description, so screen readers treat it as decorative;
 * the result matches TimelineLambda11.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.DeleteSweep

internal object TimelineLambda20 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.DeleteSweep,
            null,
        )
    }
}
