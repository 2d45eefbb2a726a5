/*
 * Shows a small 16 dp check icon only when the type string names the SSO login type. Any other
 * value leaves the slot empty.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline

internal class SsoIconContent(
    private val type: String
) : @Composable () -> Unit {
    @Composable
    private fun drawSsoIcon() {
        // The match ignores case, so "sso" also shows the icon, while an empty or different string
        // draws nothing.
        if (type.equals("SSO", ignoreCase = true)) {
            Icon(
                Icons.Default.CheckCircleOutline,
                null,
                Modifier.size(16.dp)
            )
        }
    }

    @Composable
    override fun invoke() {
        drawSsoIcon()
    }
}
