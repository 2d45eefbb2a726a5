/*
 * Reads the picker's data in one pass: suggested passwords by id, then all passwords, bank cards,
 * documents and billing addresses, awaiting each source in turn before returning the five lists
 * together.
 */
package raltatix.ru.monica.autofill_ng

import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import kotlinx.coroutines.flow.first
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordEntry

// Loads the suggested passwords first, then snapshots every list shown by the picker.
internal class LoadAutofillPickerDataAction(
    private val suggestionIds: List<Long>,
    private val repository: PasswordSyncRepository,
    private val itemRepository: ItemRepository
) {
    suspend operator fun invoke(): AutofillPickerLoadedData {
        // With no suggestion ids the repository is never asked and the suggested list is empty.
        val suggestedPasswords = if (suggestionIds.isEmpty()) emptyList() else repository.getEntriesByIds(suggestionIds)
        // first() takes the flow's first emission and stops collecting, so each list is a snapshot
        // that won't follow later changes.
        val allPasswords = repository.observeAllEntries().first()
        val allBankCards = itemRepository.observeItemsByType(EntryType.BANK_CARD).first()
        val allDocuments = itemRepository.observeItemsByType(EntryType.DOCUMENT).first()
        val allBillingAddresses = itemRepository.observeItemsByType(EntryType.BILLING_ADDRESS).first()
        return AutofillPickerLoadedData(
            suggestedPasswords = suggestedPasswords,
            allPasswords = allPasswords,
            allBankCards = allBankCards,
            allDocuments = allDocuments,
            allBillingAddresses = allBillingAddresses
        )
    }
}
