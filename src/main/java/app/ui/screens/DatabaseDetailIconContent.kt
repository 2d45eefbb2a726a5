/*
 * Picks the eye icon from toggleState: VisibilityOff when it is true and Visibility when it is
 * false, with no contentDescription. It reads the same state that the toggle button flips, so each
 * flip recomposes it.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class DatabaseDetailIconContent(private val toggleState: MutableState<Boolean>) {
    @Composable
    fun drawIcon() {
        Icon(
            imageVector = if (toggleState.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
            contentDescription = null
        )
    }
}
