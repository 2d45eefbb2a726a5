package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import k0.G_2

/**
 * 選択中のカテゴリが ItemCategory.DOCUMENTS のときのみアイコンを表示する。
 */
internal class DocumentsTabIcon(
    private val category: ItemCategory
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        // For every other category nothing is drawn, so the icon appears only while selected.
        if (category == ItemCategory.DOCUMENTS) {
            Icon(
                imageVector = G_2.a(Icons.Default),
                contentDescription = null
            )
        }
    }

    @Composable
    override fun invoke() {
        Content()
    }
}
