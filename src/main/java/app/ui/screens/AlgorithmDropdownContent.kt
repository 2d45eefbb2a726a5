/*
 * Fills the algorithm dropdown with two fixed choices, ED25519 and RSA. Each choice first marks
 * the menu collapsed through writeAlgorithmMenuExpanded. It then passes onSelect the same string
 * shown as the item's text, so the name stored matches the label the user saw.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class AlgorithmDropdownContent(
    private val onSelect: (String) -> Unit,
    private val menuState: MutableState<Boolean>
) {

    private fun selectEd25519(
        onSelect: (String) -> Unit,
        menuState: MutableState<Boolean>
    ) {
        writeAlgorithmMenuExpanded(menuState, false)
        // "ED25519" matches the default the entry loader writes when the stored algorithm is
        // blank.
        onSelect("ED25519")
    }

    private fun selectRsa(
        onSelect: (String) -> Unit,
        menuState: MutableState<Boolean>
    ) {
        writeAlgorithmMenuExpanded(menuState, false)
        onSelect("RSA")
    }

    @Composable
    fun dropdownContent(scope: ColumnScope) {
        DropdownMenuItem(
            text = { Text("ED25519") },
            onClick = { selectEd25519(onSelect, menuState) }
        )
        DropdownMenuItem(
            text = { Text("RSA") },
            onClick = { selectRsa(onSelect, menuState) }
        )
    }

}
