/*
 * Shows a check icon just when the category is BANK_CARDS and draws nothing otherwise. The
 * instance can be passed as a composable lambda because invoke calls Content.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CheckCircleOutline

/**
 * 選択中のカテゴリが ItemCategory.BANK_CARDS のときのみアイコンを表示する。
 */
internal class BankCardsTabIcon(
    private val category: ItemCategory
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        if (category == ItemCategory.BANK_CARDS) {
            // No contentDescription, so screen readers treat the icon as decorative.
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
