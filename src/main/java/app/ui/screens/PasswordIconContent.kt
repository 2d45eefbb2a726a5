/*
 * Shows a small 16 dp check icon only when the type string names the password login type. Any
 * other value leaves the slot empty.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PasswordIconContent(
    private val type: String
) : @Composable () -> Unit {
    @Composable
    private fun drawPasswordIcon() {
        // The match ignores case, so "password" and "Password" both show the icon, while an empty
        // or different string draws nothing.
        if (type.equals("PASSWORD", ignoreCase = true)) {
            Icon(
                Icons.Default.CheckCircleOutline,
                null,
                Modifier.size(16.dp)
            )
        }
    }

    @Composable
    override fun invoke() {
        drawPasswordIcon()
    }
}
