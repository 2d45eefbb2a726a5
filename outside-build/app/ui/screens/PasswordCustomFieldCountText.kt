/*
 * Renders the number of custom fields in a password duplicate group, followed by a fixed label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import raltatix.ru.monica.data.dedup.PasswordDuplicateGroup

class PasswordCustomFieldCountText(
    private val d: PasswordDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun content() {
        Text(text = "${d.customFields.size} 个自定义字段")
    }
}
