/*
 * Draws a check icon only while the given category is ALL; for any other category it emits
 * nothing, so the tab shows no icon. invoke forwards to Content, so an instance fits a composable
 * slot.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CheckCircleOutline

/**
 * 選択中のカテゴリが ItemCategory.ALL のときのみアイコンを表示する。
 */
internal class AllTabIcon(
    private val category: ItemCategory
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        if (category == ItemCategory.ALL) {
            // A null contentDescription marks the icon decorative, so accessibility services skip
            // it.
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
