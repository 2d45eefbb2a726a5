/*
 * Draws the text of one dropdown entry, with the label for its provider type taken from
 * getFilterLabel.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import raltatix.ru.monica.autofill_ng.AutofillPreferences

internal class BrowserItemLambda(
    private val type: AutofillPreferences.ProviderType
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val text: String = getFilterLabel(this.type)
        Text(text)
    }
}
