/*
 * Shows a check icon only when the category equals BILLING_ADDRESSES and leaves the slot empty for
 * every other value. invoke delegates to Content, so the object works as a composable lambda.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.CheckCircleOutline

/**
 * 選択中のカテゴリが ItemCategory.BILLING_ADDRESSES のときのみアイコンを表示する。
 */
internal class BillingAddressesTabIcon(
    private val category: ItemCategory
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        if (category == ItemCategory.BILLING_ADDRESSES) {
            // The null description keeps this decorative icon out of accessibility announcements.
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
