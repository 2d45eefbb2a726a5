/*
 * Pairs each secure item with its decoded document data, keeping the list order.
 */
package app.vault2

import raltatix.ru.monica.data.SecureItem

class DocumentListBuilder(
    private val items: List<SecureItem>,
    private val viewModel: DocumentViewModel,
) {
    /**
     * Items whose data does not decode get the view model's default document data.
     */
    fun build() = items.map { item ->
        ParsedDocumentItem(
            item = item,
            data = viewModel.decodeDocumentData(item.itemData) ?: viewModel.defaultDocumentData(),
        )
    }
}
