/*
 * Shows a value on one truncated line. An empty or whitespace-only value is shown as a dash.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * 统一的值显示行，空白时显示破折号
 */
@Composable
private fun EntryValueText(value: String) {
    Text(text = value.ifBlank { "—" }, maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis)
}
