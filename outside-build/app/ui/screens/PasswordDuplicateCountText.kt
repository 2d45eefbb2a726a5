/*
 * Renders the size of a password group's duplicates list, followed by a fixed label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import raltatix.ru.monica.data.dedup.PasswordDuplicateGroup

class PasswordDuplicateCountText(
    private val d: PasswordDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun content() {
        Text(text = "${d.duplicates.size} 个副本")
    }
}
