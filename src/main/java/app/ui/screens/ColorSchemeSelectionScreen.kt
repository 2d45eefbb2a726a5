/*
 * Shows one list holding the theme-mode choices, the colour-scheme choices and a link to the
 * custom colour screen. Each row reads the current choice from the view model's settings flow and
 * writes a new one back through the view model.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.ThemeMode
import raltatix.ru.monica.R
import raltatix.ru.monica.data.ColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorSchemeSelectionScreen(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigateToCustomColors: () -> Unit
) {
    // Collected as state, so every settings change recomposes the list and moves the radio
    // selections.
    val settings by viewModel.settingsState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableLambdas2.iconLambda as @Composable () -> Unit,
                navigationIcon = { IconButton(onClick = onBack, content = ComposableLambdas2.titleLambda as @Composable () -> Unit) }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The theme mode MainActivity reads: follow the system, or always light or dark.
            items(ThemeMode.values()) { mode ->
                ListItem(
                    headlineContent = { Text(stringResource(listOf(R.string.theme_mode_system, R.string.theme_mode_light, R.string.theme_mode_dark)[mode.ordinal])) },
                    leadingContent = { RadioButton(selected = settings.themeMode == mode, onClick = null) },
                    modifier = Modifier.clickable { viewModel.setThemeMode(mode) }
                )
            }
            // Both the radio button and the row call updateColorScheme, while the theme-mode rows
            // above leave the radio's onClick null and rely on the row click alone. Those mode
            // labels are picked by ordinal from a three-item list, so ThemeMode must keep the
            // order system, light, dark and have no more than three entries.
            items(ColorScheme.entries) { scheme ->
                ListItem(
                    headlineContent = { Text(scheme.name) },
                    leadingContent = {
                        RadioButton(selected = settings.colorScheme == scheme, onClick = { viewModel.updateColorScheme(scheme) })
                    },
                    modifier = Modifier.clickable { viewModel.updateColorScheme(scheme) }
                )
            }
            // A single row with no radio: it only navigates to the custom colour screen and
            // changes no setting here.
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.settings_custom_colors)) },
                    modifier = Modifier.clickable(onClick = onNavigateToCustomColors)
                )
            }
        }
    }
}
