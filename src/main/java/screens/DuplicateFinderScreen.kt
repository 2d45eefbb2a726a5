/*
 * Lists duplicate groups from a prepared DedupUiState: one card per group, headed by its total
 * count, with a line for each active item. The screen only reads the state and offers a back
 * button, so any change to the groups comes from the caller.
 */
package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.R
import viewmodel.DedupUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DuplicateFinderScreen(uiState: DedupUiState, onBack: () -> Unit) {
    // The Scaffold's content padding is applied to the list, so the first card starts below the
    // top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.duplicate_finder_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(ResourceIds.navigateBack))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(uiState.groups) { group ->
                Card(Modifier.padding(8.dp)) {
                    Text(stringResource(R.string.duplicate_finder_group, group.totalCount), Modifier.padding(8.dp), style = MaterialTheme.typography.titleSmall)
                    // Each id is shown by its title from uiState.titles, or as the raw id when the
                    // map has no entry for it.
                    group.activeItemIds.forEach { id ->
                        Text(uiState.titles[id] ?: id, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
                    }
                }
            }
        }
    }
}
