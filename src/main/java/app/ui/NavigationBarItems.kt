/*
 * Emits one bottom bar item per NavItem inside a RowScope and marks as selected the one whose key
 * matches selectedItem. Tapping an item writes its key into selectedState through setSelectedTab.
 */
package app.ui

import navigation.NavItem
import navigation.labelResId
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

internal class NavigationBarItems(
    private val items: List<NavItem>,
    private val selectedItem: NavItem,
    private val selectedState: MutableState<String>
) {

    @Composable
    fun RowScope.RenderItems() {
        items.forEach { tab: NavItem ->
            val label = stringResource(tab.labelResId())
            // The click lambda is remembered per state and tab, so the same instance is kept
            // across recompositions unless one of them changes. Selection compares keys, not item
            // identity.
            NavigationBarItem(
                selected = tab.key == selectedItem.key,
                onClick = remember(selectedState, tab) {
                    { selectTab(tab, selectedState) }
                },
                icon = { NavItemLabel(tab, label).RenderLabel() },
                label = { NavItemText(label).RenderSubtitle() }
            )
        }
    }

    private fun selectTab(tab: NavItem, selectedState: MutableState<String>) {
        setSelectedTab(selectedState, tab.key)
    }
}
