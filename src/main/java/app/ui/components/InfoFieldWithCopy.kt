/*
 * Provides two read-only rows for showing values: a label above a value with a copy button, and a
 * password variant that adds a show/hide toggle. Both copy through copyToClipboard. It puts the
 * text on the clipboard and then asks scheduleClipboardClear to wipe it after the user's chosen
 * delay, so every copy from these rows is subject to auto-clear.
 */
package app.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A labelled value with a button that copies copyValue to the clipboard. */
@Composable
fun infoFieldWithCopy(label: String, value: String, copyValue: String = value, context: Context) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
        // Copies copyValue, which defaults to value but can differ from the text on screen. The
        // label is also used as the clip's label.
        IconButton(onClick = { copyToClipboard(context, label, copyValue) }) {
            Icon(Icons.Default.ContentCopy, contentDescription = label)
        }
    }
}

/** Like infoFieldWithCopy, with the value masked until visible is set. */
@Composable
fun passwordField(label: String, value: String, visible: Boolean, onToggleVisibility: () -> Unit, context: Context) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Masking keeps the length, so a 6-character password shows as six dots.
            Text(if (visible) value else "•".repeat(value.length), style = MaterialTheme.typography.bodyLarge)
        }
        // The visible flag is owned by the caller. This button only reports the tap, and the row
        // changes once visible comes back flipped.
        IconButton(onClick = onToggleVisibility) {
            Icon(if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility, contentDescription = null)
        }
        // Copies the real value even while the display is masked.
        IconButton(onClick = { copyToClipboard(context, label, value) }) {
            Icon(Icons.Default.ContentCopy, contentDescription = label)
        }
    }
}

/**
 * The clip is set first, and then the clear is scheduled with the same value. The later clear
 * removes the clip only if it still holds that exact text.
 */
private fun copyToClipboard(context: Context, label: String, value: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, value))
    scheduleClipboardClear(context, value)
}
