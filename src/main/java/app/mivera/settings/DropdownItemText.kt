/*
 * Renders one DropdownOption's displayName as plain Text for a single menu row.
 */
package app.mivera.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 单个选项的文字。
 */
internal class DropdownItemText(
    private val option: DropdownOption,
) {
    @Composable
    fun content() {
        Text(option.displayName)
    }
}
