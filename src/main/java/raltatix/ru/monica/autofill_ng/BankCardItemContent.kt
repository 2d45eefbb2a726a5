/*
 * Renders one bank card row in a lazy list, taking the pair at the given index and passing
 * CardTexts strings and a BankCardSelectAction to AutofillItemCard.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import display.CardTexts
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData

class BankCardItemContent(
    private val items: List<Pair<SecureItem, BankCardData>>,
    private val onSelect: (SecureItem, BankCardData) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index at or past items.size throws IndexOutOfBoundsException, so it must stay below
        // the list size.
        val (item, data) = items[index]
        AutofillItemCard(
            title = CardTexts.bankCardTitle(item, data),
            subtitle = CardTexts.bankCardSubtitle(data),
            detail = CardTexts.bankCardDetail(data),
            onClick = BankCardSelectAction(onSelect, item, data)
        )
    }
}
