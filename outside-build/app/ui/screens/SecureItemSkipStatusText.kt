/*
 * Shows one of two fixed labels, chosen by whether the mixed group is marked skipped.
 */
package app.ui.screens

import androidx.compose.material3.Text
import raltatix.ru.monica.data.dedup.MixedDuplicateGroup

class SecureItemSkipStatusText(
    private val d: MixedDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun content() {
        Text(text = if (d.isSkipped) "跳过" else "写入")
    }
}
