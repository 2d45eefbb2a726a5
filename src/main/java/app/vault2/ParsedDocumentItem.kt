/*
 * Pairs a SecureItem with a DocumentData value in one data class.
 */
package app.vault2

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.DocumentData

data class ParsedDocumentItem(
    val item: SecureItem,
    val documentData: DocumentData
)
