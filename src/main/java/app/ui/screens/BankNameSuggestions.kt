/*
 * Two pieces of the bank name field's suggestion list. A trailing icon flips the expanded and
 * opened flags together. A card lists the names a SuggestionSource matches for the current text,
 * and picking one writes it back into the shared bankNameState that the field also shows.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import suggestions.SuggestionSource

/** Opens or closes the bank name suggestions; [openedState] keeps that the list was asked for. */
@Composable
internal fun BankNameTrailingIcon(expanded: Boolean, expandedState: MutableState<Boolean>, openedState: MutableState<Boolean>) {
    // Both flags are set from the expanded value passed in, not read back from their states, so
    // they always land on the same new value.
    IconButton(onClick = {
        expandedState.value = !expanded
        openedState.value = !expanded
    }) {
        // The arrow points up while the list is open and down while it is closed.
        Icon(if (expanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown, contentDescription = null)
    }
}

/** The bank names that match the typed text; picking one fills the field. */
@Composable
internal fun BankNameSuggestions(suggestionSource: SuggestionSource, bankNameState: MutableState<String>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column {
            // The source is queried again on each recomposition with the current text. Picking a
            // name changes bankNameState, so the list is then rebuilt against the picked name.
            suggestionSource.suggestionsFor(bankNameState.value).forEach { name ->
                DropdownMenuItem(text = { Text(name) }, onClick = { bankNameState.value = name })
            }
        }
    }
}
