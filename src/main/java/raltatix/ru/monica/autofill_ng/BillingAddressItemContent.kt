/*
 * Renders one billing address row in a lazy list from the pair at the given index; unlike the
 * other row types, its detail line comes from billingAddressSummary rather than CardTexts.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import display.CardTexts
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BillingAddressData

class BillingAddressItemContent(
    private val items: List<Pair<SecureItem, BillingAddressData>>,
    private val onSelect: (SecureItem, BillingAddressData) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index at or past items.size throws IndexOutOfBoundsException here.
        val (item, data) = items[index]
        AutofillItemCard(
            title = CardTexts.billingTitle(item, data),
            subtitle = CardTexts.billingSubtitle(data),
            detail = billingAddressSummary(data),
            onClick = ItemSelectionAction(onSelect, item, data)
        )
    }
}
