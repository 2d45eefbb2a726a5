/*
 * Renders the toggle section's body by forwarding the held entry, context and two-string callback
 * to ToggleRow.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordToggleContent(
    private val entry: PasswordEntry,
    private val context: Context,
    private val visible: (String, String) -> Unit,
) {
    @Composable
    fun drawContent() {
        ToggleRow(entry, context, visible)
    }
}
