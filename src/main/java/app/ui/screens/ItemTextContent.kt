/*
 * Shows the current item's title, or a localized bank-card heading while the state holds null;
 * reading the MutableState makes the text update once an item is set.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.SecureItem

private class ItemTextContent(private val item: MutableState<SecureItem?>) {
    @Composable
    fun renderItemText() {
        Text(text = item.value?.title ?: stringResource(ResourceIds.bankCardDetailTitle))
    }
}
