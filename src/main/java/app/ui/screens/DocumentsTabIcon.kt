/*
 * Draws the check icon only while the category is DOCUMENTS and emits nothing for other
 * categories. The object works as a composable lambda because invoke delegates to Content.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CheckCircleOutline

/**
 * 選択中のカテゴリが ItemCategory.DOCUMENTS のときのみアイコンを表示する。
 */
internal class DocumentsTabIcon(
    private val category: ItemCategory
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        if (category == ItemCategory.DOCUMENTS) {
            // With a null contentDescription, accessibility services ignore the icon.
            Icon(
                imageVector = Icons.Default.CheckCircleOutline,
                contentDescription = null
            )
        }
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
