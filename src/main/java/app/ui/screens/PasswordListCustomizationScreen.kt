/*
 * Builds the page-adjustment settings screen from SettingsViewModel's settings state. It has
 * switches that write list options straight back through the view model, a card for choosing and
 * ordering the fields shown on password cards, and a drag-reorderable list of bottom-navigation
 * tabs. Tab order is kept in local state seeded from the settings once, changed on each drag step,
 * and saved through setTabOrder at every step. Switch positions are read from the collected
 * settings, so they follow whatever the view model stores.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import navigation.NavItem
import navigation.labelResId
import raltatix.ru.monica.R
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import raltatix.ru.monica.data.Tier

/** Page adjustment: the fields and quick filters the password list shows and the tabs of the bottom navigation. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun passwordListCustomizationScreen(viewModel: SettingsViewModel, onNavigateBack: () -> Unit) {
    // Collected once for the whole screen. Every switch and the field card read their values from
    // this snapshot.
    val settings by viewModel.settingsState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.page_adjustment)) },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = CustomColorSingletons.lambda2) }
            )
        }
    ) { padding ->
        val listState = rememberLazyListState()
        // Seeded from the settings only on first composition. After that, drags change it locally
        // and the saved order is not read again.
        val tabOrder = remember { mutableStateOf(settings.bottomNavOrder) }
        // Rows that are not tabs have no tab key and take no part in the move.
        val reorderState = rememberReorderableLazyListState(listState) { from, to ->
            val order = tabOrder.value.toMutableList()
            // Tabs are found by name, which matches the keys given to the tab rows below.
            val fromIndex = order.indexOfFirst { it.name == from.key }
            val toIndex = order.indexOfFirst { it.name == to.key }
            if (fromIndex >= 0 && toIndex >= 0) {
                // Removes the dragged tab and inserts it at the target index. With order [A, B,
                // C], moving A onto C gives removeAt(0) → [B, C], then add(2, A) → [B, C, A].
                order.add(toIndex, order.removeAt(fromIndex))
                // Local state is updated first so the list redraws at once. The same order is then
                // saved through the view model.
                tabOrder.value = order
                viewModel.setTabOrder(order)
            }
        }
        LazyColumn(Modifier.padding(padding), state = listState) {
            item { SectionTitle(R.string.page_adjustment_list_fields) }
            item {
                // The switch's checked state comes from the settings snapshot, and each change
                // goes straight to the view model.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.page_adjustment_show_username)) },
                    trailingContent = { Switch(settings.passwordListShowUsername, viewModel::updatePasswordListShowUsername) }
                )
            }
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.category_filter_quick)) },
                    trailingContent = { Switch(settings.passwordListQuickFiltersEnabled, ListQuickFiltersToggle(viewModel)) }
                )
            }
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.category_filter_folders)) },
                    trailingContent = { Switch(settings.passwordListCategoryQuickFiltersEnabled, CategoryQuickFiltersToggle(viewModel)) }
                )
            }
            item {
                // The fields currently chosen for password cards, in their saved order.
                val shown = Tier.listOf(settings.passwordCardDisplayFields)
                // Chosen fields come first, then the rest in enum order. With WEBSITE and USERNAME
                // chosen, this gives WEBSITE, USERNAME, EMAIL, PHONE, NOTES. It is remembered
                // without keys, so it reflects the settings as they were when the item was first
                // composed.
                val itemList = remember { mutableStateOf(shown + (Tier.entries - shown.toSet())) }
                // Starts with exactly the chosen fields. It is a state list, so changes made by
                // the card recompose it.
                val selected = remember { shown.toMutableStateList() }
                // One card item per Tier in enum order, each with the icon and title from
                // fieldIconAndTitle.
                val cards = Tier.entries.map { fieldIconAndTitle(it).let { (icon, title) -> PageCardItem(it, icon, stringResource(title)) } }
                Card(Modifier.padding(horizontal = 16.dp)) { PageCardContent(itemList, selected, viewModel, cards).drawCardContent() }
            }
            item { SectionTitle(R.string.page_adjustment_bottom_nav_tabs) }
            // Keyed by tab name, the same key that ReorderableItem and the move callback use, so a
            // drag maps to the right entry in tabOrder.
            items(tabOrder.value, key = { it.name }) { tab ->
                ReorderableItem(reorderState, key = tab.name) {
                    // NavItem.valueOf throws if a tab's name has no NavItem constant of the same
                    // name.
                    val label = stringResource(NavItem.valueOf(tab.name).labelResId())
                    // A drag can start only from the handle in leadingContent. The switch sets the
                    // tab's visibility without changing its place in the order.
                    ListItem(
                        headlineContent = { Text(label) },
                        leadingContent = {
                            Icon(Icons.Default.DragHandle, stringResource(R.string.page_adjustment_move_tab, label), Modifier.draggableHandle())
                        },
                        trailingContent = { Switch(settings.bottomNavVisibility.isVisible(tab), { viewModel.updateBottomNavVisibility(tab, it) }) }
                    )
                }
            }
        }
    }
}

/**
 * Exhaustive over Tier, so a new Tier value needs its icon and title added here before the code
 * compiles.
 */
private fun fieldIconAndTitle(tier: Tier) = when (tier) {
    Tier.USERNAME -> Icons.Default.Person to R.string.field_username
    Tier.WEBSITE -> Icons.Default.Language to R.string.field_website
    Tier.EMAIL -> Icons.Default.Email to R.string.email
    Tier.PHONE -> Icons.Default.Phone to R.string.phone
    Tier.NOTES -> Icons.Default.Description to R.string.notes
}

@Composable
private fun SectionTitle(textRes: Int) {
    // All section headings share this style: small title type in the primary color, with the
    // list's 16 dp side inset.
    Text(stringResource(textRes), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}
