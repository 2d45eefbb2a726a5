package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import i0.h_2
import k0.F_2

internal class WebDavTrailingIcon(
    private val entry: database.FileSourceEntry,
    private val isError: Boolean,
) {

    @Composable
    fun renderTrailingIcon() {
        // Directories always show a trailing icon, even when in error. Files show one only on
        // error; otherwise nothing is drawn.
        if (entry.isDirectory) {
            Icon(
                h_2.a(Icons.AutoMirrored.a_4),
                null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.V,
            )
        } else if (isError) {
            Icon(
                F_2.a(Icons.Default),
                null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.c0,
            )
        }
    }
}
