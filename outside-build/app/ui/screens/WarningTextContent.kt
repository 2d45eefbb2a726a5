package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.W_2

private class WarningTextContent(
    private val text: String
) {

    @Composable
    fun content() {
        // The copy title doubles as the accessibility description.
        Icon(
            W_2.a(Icons.Default),
            contentDescription = text
        )
    }

}
