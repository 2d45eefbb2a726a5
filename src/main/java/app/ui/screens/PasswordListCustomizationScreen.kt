package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import navigation.NavItem
import navigation.labelResId
import raltatix.ru.monica.R
import raltatix.ru.monica.data.ItemCategory

/** Page adjustment: the fields and quick filters the password list shows and the tabs of the bottom navigation. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun passwordListCustomizationScreen(viewModel: SettingsViewModel, onNavigateBack: () -> Unit) {
    val settings by viewModel.settingsState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.page_adjustment)) },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = CustomColorSingletons.lambda2) }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { SectionTitle(R.string.page_adjustment_list_fields) }
            item {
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
            item { SectionTitle(R.string.page_adjustment_bottom_nav_tabs) }
            items(ItemCategory.entries) { tab ->
                ListItem(
                    headlineContent = { Text(stringResource(NavItem.valueOf(tab.name).labelResId())) },
                    trailingContent = { Switch(settings.bottomNavVisibility.isVisible(tab), { viewModel.updateBottomNavVisibility(tab, it) }) }
                )
            }
        }
    }
}

@Composable
private fun SectionTitle(textRes: Int) {
    Text(stringResource(textRes), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}
