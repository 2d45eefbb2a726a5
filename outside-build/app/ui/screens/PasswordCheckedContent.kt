/*
 * Passes the held password entry to CheckedContent to draw the body of the checked section.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.PasswordEntry

internal class PasswordCheckedContent(
    private val settings: PasswordEntry,
) {
    @Composable
    fun drawContent() {
        CheckedContent(settings)
    }
}
