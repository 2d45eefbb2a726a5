/*
 * Captures an item so a later suspend call runs extractContent on its itemContent.
 */
package app.ui.screens

import raltatix.ru.monica.data.SecureItem

class ExtractLambda(
    private val item: SecureItem
) {
    suspend operator fun invoke() = extractContent(item.itemContent)
}
