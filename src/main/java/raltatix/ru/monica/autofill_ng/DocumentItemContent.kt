/*
 * Renders one document row in a lazy list from the pair at the given index, with CardTexts
 * supplying the text and DocumentSelectAction holding the tap.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import display.CardTexts
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.DocumentData

class DocumentItemContent(
    private val items: List<Pair<SecureItem, DocumentData>>,
    private val onSelect: (SecureItem, DocumentData) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index at or past items.size throws IndexOutOfBoundsException here.
        val (item, data) = items[index]
        AutofillItemCard(
            title = CardTexts.documentTitle(item, data),
            subtitle = CardTexts.documentSubtitle(data),
            detail = CardTexts.documentDetail(data),
            onClick = DocumentSelectAction(onSelect, item, data)
        )
    }
}
