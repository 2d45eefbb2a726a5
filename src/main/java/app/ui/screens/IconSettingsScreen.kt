/*
 * Builds the icon settings screen from SettingsViewModel's settings state. iconSettingsScreen
 * collects settingsState once and passes that same State, along with the view model, to
 * IconSettingsCardContent and RadioOptionList. Those read the current AppSettings from the State
 * and write changes back through the view model. ExpandableSettingsCard wraps the display mode
 * choices in a card that folds open and shut.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vault2.SettingsViewModel
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.IconDisplayMode

/** The settings the icon settings cards read; each read of its value is the current snapshot. */
internal typealias CardSettingsState = State<AppSettings>

/**
 * Returns the current value. A read during composition subscribes the caller, so later settings
 * changes recompose it.
 */
internal fun getIconSettingsSnapshot(state: CardSettingsState): AppSettings = state.value

/**
 * Returns the stored icon display mode unchanged.
 */
internal fun AppSettings.selectedMode(): IconDisplayMode = iconDisplayMode

/**
 * Icon settings: the icon pack card with its switch for icons on cards, and the icon a card shows
 * when no icon matches its entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun iconSettingsScreen(viewModel: SettingsViewModel, onNavigateBack: () -> Unit) {
    val state = viewModel.settingsState.collectAsState()
    // Pairs each offered display mode with its localized label; only these three modes are listed.
    val options = listOf(
        IconDisplayMode.DEFAULT_ICON to stringResource(R.string.icon_display_mode_default),
        IconDisplayMode.WEBSITE_OR_TITLE_INITIAL to stringResource(R.string.icon_display_mode_initial),
        IconDisplayMode.HIDE to stringResource(R.string.icon_display_mode_hide),
    )
    // The back arrow comes from IconSettingsButtonContent, which is built with onNavigateBack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.icon_settings_title)) },
                navigationIcon = { IconSettingsButtonContent(onNavigateBack).iconButtonContent() }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Both cards receive the same collected State, so a change made through either one
            // shows up in both after the next emission.
            Card(Modifier.fillMaxWidth()) { IconSettingsCardContent(viewModel, state).cardContent(this) }
            ExpandableSettingsCard(stringResource(R.string.icon_display_mode_title)) {
                RadioOptionList(options, viewModel, state).optionsContent(this)
            }
        }
    }
}

/** A card whose title row opens and closes the content below it. */
@Composable
internal fun ExpandableSettingsCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    // rememberSaveable keeps the open or closed state across configuration changes, and each card
    // starts closed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth()) {
        // The whole title row toggles the card. The transparent container colour lets the card's
        // own colour show through.
        ListItem(
            headlineContent = { Text(title) },
            trailingContent = { ExpandableSectionIcon(expanded).Content() },
            modifier = Modifier.clickable { expanded = !expanded },
            colors = ListItemDefaults.colors(containerColor = Color.Transparent)
        )
        // The content is composed only while the card is expanded, with enter and exit animations.
        AnimatedVisibility(expanded) { AnimatedVisibilityContent(content).animatedContent(this) }
    }
}
