/*
 * Draws the DeleteSweep icon with a null content description, so accessibility services treat it
 * as decorative and skip it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.DeleteSweep

internal object TimelineLambda11 {
    @Composable
    fun render() {
        Icon(
            Icons.Default.DeleteSweep,
            null,
        )
    }
}
