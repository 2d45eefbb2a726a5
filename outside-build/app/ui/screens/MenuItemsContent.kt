/*
 * Emits one dropdown row for each LoginType entry, in declaration order. Each row has a title, a
 * leading icon and, only on the entry matching selected, a trailing mark. Picking a row reports
 * its enum name and closes the shared menu state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import h0.a_2
import k0.G_2
import raltatix.ru.monica.data.LoginType

internal class MenuItemsContent(
    private val selected: String,
    private val onSelect: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    /**
     * Reports the choice first, then clears expanded, so onSelect runs while the menu is still
     * marked open.
     */
    private fun selectOption(type: LoginType) {
        onSelect.invoke(type.name)
        setMenuExpanded(expanded, false)
    }

    @Composable
    private fun ColumnScope.drawMenuItems() {
        // The check is an exact string match, so an empty or unmatched selected leaves every row
        // unmarked.
        LoginType.entries.forEach { type ->
            DropdownMenuItem(
                text = ItemTitleContent(type),
                onClick = { selectOption(type) },
                leadingIcon = ItemSubtitleContent(type),
                // Only the currently selected entry gets a trailing mark
                trailingIcon = selected
                    .takeIf { entry -> entry == type.name }
                    ?.let { _: String -> @Composable { Icon(G_2.a(a_2.a.a()), contentDescription = null) } }
            )
        }
    }

    @Composable
    override fun invoke(receiver: ColumnScope) = receiver.drawMenuItems()
}
