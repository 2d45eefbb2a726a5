/*
 * Shows the items in the settings view model's TOTP state as clickable list rows and hands the
 * tapped SecureItem to onTotpSelected. The back and add icons only call their callbacks. The list
 * recomposes whenever totpState emits, so an item added elsewhere appears without any refresh call
 * here.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem

/**
 * Picks one of the stored authenticators, for binding it to a password entry; the add action
 * opens a new one instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TotpPickerScreen(
    settingsViewModel: SettingsViewModel,
    onNavigateBack: () -> Unit,
    onTotpSelected: (SecureItem) -> Unit,
    onAddNew: () -> Unit,
) {
    // Collected as Compose state; its elements are narrowed to SecureItem below before display.
    val items by settingsViewModel.totpState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(ResourceIds.bindingTarget)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = onAddNew) { Icon(Icons.Default.Add, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Elements that are not SecureItem are dropped. Ids serve as lazy-list keys, so each
            // id in the list must be unique.
            items(items.filterIsInstance<SecureItem>(), key = { it.id }) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    modifier = Modifier.clickable { onTotpSelected(item) },
                )
            }
        }
    }
}
