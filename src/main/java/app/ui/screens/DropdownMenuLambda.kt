/*
 * Fills the provider dropdown with one item per ProviderType entry, in declaration order. Picking
 * an item first clears the shared expanded flag, then launches SelectBrowserCoroutine in the given
 * scope to store the type.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.autofill_ng.AutofillPreferences

internal class DropdownMenuLambda(
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences,
    private val selected: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    private fun selectProvider(
        scope: CoroutineScope,
        selected: MutableState<Boolean>,
        preferences: AutofillPreferences,
        type: AutofillPreferences.ProviderType
    ) {
        // Closing runs synchronously before the launch, so the menu hides even while the stored
        // write is still pending.
        setDropdownExpanded(selected, false)
        scope.launch(block = SelectBrowserCoroutine(preferences, type))
    }

    @Composable
    override fun invoke(menuScope: ColumnScope) {
        for (type in AutofillPreferences.ProviderType.entries) {
            val textFn = BrowserItemLambda(type)
            // selected is not a key, so a new selected alone keeps the old handler.
            val scopePreferencesState = remember(this.scope, this.preferences, type) {
                { selectProvider(this.scope, this.selected, this.preferences, type) }
            }
            DropdownMenuItem(
                { textFn() },
                scopePreferencesState
            )
        }
    }
}
