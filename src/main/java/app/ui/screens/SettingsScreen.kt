/*
 * Builds the app's settings list: a search field, the paid-feature card, then one labeled row per
 * destination, filtered by the current query. Most rows just call a navigation callback supplied
 * by the caller. The language row and the clear-data row instead set local flags that put a dialog
 * on screen. The language dialog hands the chosen language to an apply action run in the screen's
 * coroutine scope. The clear-data dialog turns its six checkboxes into the six Boolean arguments
 * of onClearAllData. Every callback defaults to doing nothing, so a caller wires up only the rows
 * it supports.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import activation.PlusBilling
import app.monica.content.ResourceIds
import app.ui.components.MonicaPlusCard
import app.vault2.SettingsViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppLanguage

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBack: (() -> Unit)?,
    onNavigateToTheme: () -> Unit = {},
    onNavigateToCategoryManagement: () -> Unit = {},
    onNavigateToAutofill: () -> Unit = {},
    onNavigateToWebDav: () -> Unit = {},
    onNavigateToSecurityAnalysis: () -> Unit = {},
    onNavigateToDuplicateFinder: () -> Unit = {},
    onNavigateToTimeline: () -> Unit = {},
    onNavigateToTrash: () -> Unit = {},
    onNavigateToPasskeyManagement: () -> Unit = {},
    onNavigateToPinsLinks: () -> Unit = {},
    onNavigateToCardWallet: () -> Unit = {},
    onNavigateToGeneratorHistory: () -> Unit = {},
    onNavigateToLogDebug: () -> Unit = {},
    onNavigateToBackupRestore: () -> Unit = {},
    onNavigateToLocalKeychain: () -> Unit = {},
    onNavigateToRepositories: () -> Unit = {},
    onNavigateToPageAdjustment: () -> Unit = {},
    onNavigateToIconSettings: () -> Unit = {},
    onNavigateToPlus: () -> Unit = {},
    onNavigateToPermissions: () -> Unit = {},
    onNavigateToExtensions: () -> Unit = {},
    onNavigateToSecuritySettings: () -> Unit = {},
    onClearAllData: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit = { _, _, _, _, _, _ -> },
    onNavigateToExportData: () -> Unit = {},
    onNavigateToImportData: () -> Unit = {},
    onNavigateToMiveraSettings: () -> Unit = {},
    onNavigateToChangeMasterPassword: () -> Unit = {},
    onNavigateToSecurityQuestions: () -> Unit = {},
) {
    // The search text, kept across recompositions. Every recomposition it triggers rebuilds and
    // refilters the row list below.
    var query by remember { mutableStateOf("") }
    var showClearDialog by remember { mutableStateOf(false) }
    var showLanguageDialog by remember { mutableStateOf(false) }
    // Context and scope are captured here because the language change runs later, in a coroutine
    // started from a plain click lambda, where LocalContext cannot be read.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Pairs of label and click action, in display order. Labels are resolved for the current
    // locale before filtering, so a search matches the text the user sees. A row stays only if
    // containsQuery accepts the query against its label. The language and clear-data rows open
    // dialogs here instead of navigating.
    val rows = listOf(
        stringResource(ResourceIds.appearanceTitle) to onNavigateToTheme,
        stringResource(R.string.page_adjustment) to onNavigateToPageAdjustment,
        stringResource(ResourceIds.languageTitle) to { showLanguageDialog = true },
        stringResource(R.string.settings_category_management) to onNavigateToCategoryManagement,
        stringResource(ResourceIds.autofillSettingsTitle) to onNavigateToAutofill,
        stringResource(ResourceIds.webDavSettingsTitle) to onNavigateToWebDav,
        stringResource(ResourceIds.lockingSettingsTitle) to onNavigateToSecuritySettings,
        stringResource(R.string.change_password_title) to onNavigateToChangeMasterPassword,
        stringResource(R.string.security_questions_title) to onNavigateToSecurityQuestions,
        stringResource(R.string.security_analysis_title) to onNavigateToSecurityAnalysis,
        stringResource(R.string.duplicate_finder_title) to onNavigateToDuplicateFinder,
        stringResource(R.string.timeline_title) to onNavigateToTimeline,
        stringResource(ResourceIds.trashSettingsTitle) to onNavigateToTrash,
        stringResource(ResourceIds.passkeySettingsTitle) to onNavigateToPasskeyManagement,
        stringResource(R.string.settings_card_wallet) to onNavigateToCardWallet,
        stringResource(R.string.settings_generator_history) to onNavigateToGeneratorHistory,
        stringResource(ResourceIds.debugLogsViewTitle) to onNavigateToLogDebug,
        stringResource(ResourceIds.permission_management_title) to onNavigateToPermissions,
        stringResource(ResourceIds.extensionsSettingsTitle) to onNavigateToExtensions,
        stringResource(ResourceIds.backup_title) to onNavigateToBackupRestore,
        stringResource(R.string.exportDataTitle) to onNavigateToExportData,
        stringResource(R.string.importTitle) to onNavigateToImportData,
        stringResource(R.string.mivera) to onNavigateToMiveraSettings,
        stringResource(R.string.settings_local_keychain) to onNavigateToLocalKeychain,
        stringResource(R.string.settings_repositories) to onNavigateToRepositories,
        stringResource(R.string.icon_settings_title) to onNavigateToIconSettings,
        stringResource(R.string.settings_clear_all_data) to { showClearDialog = true }
    ).filter { containsQuery(query, it.first) }
    Scaffold(
        // In the main screen's Settings tab (no back), the tab's own bar stands in for this one.
        topBar = {
            if (onBack != null) TopAppBar(
                title = { Text(stringResource(ResourceIds.screenTitle)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(ResourceIds.navigateBack))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // The search field is the list's first item, so it scrolls away with the rows, and
            // every keystroke refilters them.
            item { SettingsSearchField(query = query, onQueryChange = { query = it }) }
            // The card's look depends on PlusBilling.isPaid(); a tap goes to onNavigateToPlus
            // whether or not the user has paid.
            item { MonicaPlusCard(isPlus = PlusBilling.isPaid(), onClick = onNavigateToPlus) }
            // Each pair is destructured into its label and its action, and the whole row is the
            // click target.
            items(rows) { (label, onClick) ->
                ListItem(headlineContent = { Text(label) }, modifier = Modifier.clickable(onClick = onClick))
            }
        }
    }
    if (showLanguageDialog) {
        // The dialog closes first. The apply action then runs in the screen's coroutine scope,
        // using the view model and the context captured above.
        LanguageDialog(viewModel, onDismiss = { showLanguageDialog = false }) { language ->
            showLanguageDialog = false
            scope.launch { ApplyAndRecreateAction(viewModel, language, context)() }
        }
    }
    if (showClearDialog) {
        // flags arrives in the order of the dialog's labels: passwords, TOTP, notes, documents,
        // bank cards, generator history. flags[0] to flags[5] therefore map to the callback's
        // parameters in that order. The dialog is closed before the callback runs.
        ClearAllDataDialog(
            onDismiss = { showClearDialog = false },
            onConfirm = { flags ->
                showClearDialog = false
                onClearAllData(flags[0], flags[1], flags[2], flags[3], flags[4], flags[5])
            }
        )
    }
}

@Composable
private fun LanguageDialog(viewModel: SettingsViewModel, onDismiss: () -> Unit, onSelect: (AppLanguage) -> Unit) {
    // Collected here so the radio mark follows the view model's current language, including
    // changes made elsewhere.
    val current = viewModel.settingsState.collectAsState().value.language
    // There is no separate confirm step: tapping a row selects that language at once. The only
    // button, placed in the confirm slot, cancels.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(ResourceIds.languageTitle)) },
        text = {
            Column {
                // One row per AppLanguage entry, in declaration order. The radio button has no
                // click handler of its own, so the row's clickable receives every tap.
                AppLanguage.entries.forEach { language ->
                    Row(Modifier.clickable { onSelect(language) },
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = language == current, onClick = null)
                        Text(stringResource(getLanguageDisplayNameRes(language)))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(ResourceIds.cancel)) } }
    )
}

@Composable
private fun ClearAllDataDialog(onDismiss: () -> Unit, onConfirm: (List<Boolean>) -> Unit) {
    // labels and checked are parallel lists of six. An index means the same category in both lists
    // and in the flags sent on confirm.
    val labels = listOf(
        R.string.settings_clear_passwords, R.string.settings_clear_totp, R.string.settings_clear_notes,
        R.string.settings_clear_documents, R.string.settings_clear_bank_cards, R.string.settings_generator_history
    )
    // All boxes start unchecked. The state is remembered only while the dialog is in composition,
    // and closing removes the dialog from composition, so each opening starts with every box
    // unchecked.
    val checked = remember { mutableStateListOf(false, false, false, false, false, false) }
    // Confirm sends a copy of the six flags even when none is checked; in that case the callback
    // receives six false values, and what happens then is up to the caller.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.settings_clear_all_data)) },
        text = {
            Column {
                labels.forEachIndexed { index, label ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Only the checkbox toggles; tapping the label text does nothing.
                        Checkbox(checked = checked[index], onCheckedChange = { checked[index] = it })
                        Text(stringResource(label))
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(checked.toList()) }) { Text(stringResource(ResourceIds.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(ResourceIds.cancel)) } }
    )
}

/**
 * A general settings row with an icon, a title and a subtitle. The icon has no content
 * description, so accessibility services read only the two texts.
 */
@Composable
fun SettingsItem(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = { Icon(icon, contentDescription = null) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
