/*
 * Shows a 16dp icon chosen by comparing the label with three strings in turn: eqA gives Email, eqB
 * gives Phone, eqC gives Key, and anything else gives Lock.
 */
package app.ui.screens

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun TemplateIconSlot(label: String, eqA: String, eqB: String, eqC: String) {
    Icon(
        if (label == eqA) Icons.Default.Email else if (label == eqB) Icons.Default.Phone else if (label == eqC) Icons.Default.Key else Icons.Default.Lock,
        null,
        Modifier.size(16.dp)
    )
}
