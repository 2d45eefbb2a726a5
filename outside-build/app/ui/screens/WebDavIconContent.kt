package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import k0.E0_2
import k0.a1_2

internal class WebDavIconContent(
    private val entry: database.FileSourceEntry,
    private val isError: Boolean,
    private val isActive: Boolean,
) {

    @Composable
    fun renderIcon() {
        // Directories and files get different icons. Tint priority is error, then directory, then
        // active. Directory and active tints are the same colour.
        Icon(
            if (entry.isDirectory) E0_2.a(Icons.Default) else a1_2.a(Icons.Default),
            null,
            modifier = Modifier.size(20.dp),
            tint = if (isError) {
                MaterialTheme.colorScheme.c0
            } else if (entry.isDirectory) {
                MaterialTheme.colorScheme.V
            } else if (isActive) {
                MaterialTheme.colorScheme.V
            } else {
                MaterialTheme.colorScheme.b0
            },
        )
    }
}
