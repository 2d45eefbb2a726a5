/*
 * Holds the five lists LoadAutofillPickerDataAction reads in one pass, keeping suggested passwords
 * apart from the full password list.
 */
package raltatix.ru.monica.autofill_ng

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

internal data class AutofillPickerLoadedData(
    val suggestedPasswords: List<PasswordEntry>,
    val allPasswords: List<PasswordEntry>,
    val allBankCards: List<SecureItem>,
    val allDocuments: List<SecureItem>,
    val allBillingAddresses: List<SecureItem>
)
