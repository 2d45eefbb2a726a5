/*
 * Fills a top-bar row with an item-type selector pinned to Wi-Fi, a 4 dp gap, and a button that
 * flips a shared menu flag. The selector sends each other type to its callback and is disabled
 * when readOnly. The button hands the same MutableState to LeadingIconLambda, so its arrow follows
 * the flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ItemType
import app.ui.components.ItemTypeSelector

private class TopBarLambda(
    private val onPasswordSelected: () -> Unit,
    private val onSshKeySelected: (() -> Unit)?,
    private val onBarcodeSelected: () -> Unit,
    private val readOnly: Boolean,
    private val menuExpanded: MutableState<Boolean>
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        ItemTypeSelector(
            selected = ItemType.WIFI,
            onSelected = { option ->
                when (option) {
                    ItemType.PASSWORD -> onPasswordSelected()
                    // Wi-Fi is already the selected type, so picking it again does nothing.
                    ItemType.WIFI -> Unit
                    // A null onSshKeySelected makes this choice do nothing.
                    ItemType.SSH_KEY -> onSshKeySelected?.invoke()
                    ItemType.BARCODE -> onBarcodeSelected()
                }
            },
            enabled = !readOnly
        )
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(
            onClick = { menuExpanded.value = !menuExpanded.value },
            content = LeadingIconLambda(menuExpanded = menuExpanded)
        )
    }
}
