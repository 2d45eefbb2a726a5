/*
 * Renders the size of a mixed group's duplicates list, followed by a fixed label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import raltatix.ru.monica.data.dedup.MixedDuplicateGroup

class SecureItemCopyCountText(
    private val d: MixedDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun content() {
        Text(text = "${d.duplicates.size} 个副本")
    }
}
