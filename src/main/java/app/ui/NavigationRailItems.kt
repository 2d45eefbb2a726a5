/*
 * Lays out a vertically scrolling column of rail items, one per NavItem, and shows as selected the
 * item whose key equals selectedItem's key. Tapping an item stores its key in selectedState
 * through setSelectedTab.
 */
package app.ui

import navigation.NavItem
import navigation.labelResId
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class NavigationRailItems(
    private val topPadding: Dp,
    private val bottomPadding: Dp,
    private val items: List<NavItem>,
    private val selectedItem: NavItem,
    private val selectedState: MutableState<String>
) {

    @Composable
    fun ColumnScope.RenderRailItems() {
        // The scroll position is remembered across recompositions, so a long list keeps its offset
        // when the column scrolls past the available height.
        val scrollState = rememberScrollState()
        // The top and bottom padding each add 8.dp to the caller's values; for example, a 24.dp
        // top value gives 32.dp. Items sit 4.dp apart.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(top = topPadding + 8.dp, bottom = bottomPadding + 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            items.forEach { tab: NavItem ->
                val label = stringResource(tab.labelResId())
                // onClick is remembered per state and tab to keep a stable lambda, and
                // alwaysShowLabel keeps the labels visible on unselected items too.
                NavigationRailItem(
                    selected = tab.key == selectedItem.key,
                    onClick = remember(selectedState, tab) {
                        { selectRailTab(tab, selectedState) }
                    },
                    icon = { RailItemLabel(tab, label).RenderLabel() },
                    label = { RailItemText(label).RenderSubtitle() },
                    alwaysShowLabel = true
                )
            }
        }
    }

    private fun selectRailTab(tab: NavItem, selectedState: MutableState<String>) {
        setSelectedTab(selectedState, tab.key)
    }
}
