/*
 * Binds one document item and its parsed data to a selection callback, so invoking it later passes
 * both unchanged.
 */
package raltatix.ru.monica.autofill_ng

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.DocumentData

internal class DocumentSelectAction(
    private val onSelect: (SecureItem, DocumentData) -> Unit,
    private val item: SecureItem,
    private val data: DocumentData,
) : Function0<Unit> {
    override fun invoke() {
        this.onSelect.invoke(this.item, this.data)
    }
}
