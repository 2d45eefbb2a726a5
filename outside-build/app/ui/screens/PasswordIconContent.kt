package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.a_2
import k0.G_2

internal class PasswordIconContent(
    private val type: String
) : @Composable () -> Unit {
    @Composable
    private fun drawPasswordIcon() {
        // Case-insensitive, so "password" also matches; any other type leaves the icon slot empty.
        if (type.equals("PASSWORD", ignoreCase = true)) {
            // A null content description makes the icon decorative.
            Icon(
                G_2.a(a_2.a.a()),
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
